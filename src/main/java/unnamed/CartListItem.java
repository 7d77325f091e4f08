package unnamed;

/**
 * A row of an order's confirmation from the cart: a shop's goods (no label: name, pieces, its
 * freight, coupons and discount), or the shop's label row with its subtotal and the remark to
 * the seller.
 */
public final class CartListItem {
	public String label;
	public double subtotal;
	public String shopName;
	public int quantity;
	/** The group's freight, which a new receiver recalculates. */
	public CartShippingItem shipping;
	public boolean hasCoupons;
	public int groupId;
	public int discountLabelFlag;
	public String discountLabel;
	public int discountFlag;
	public String discount;
}
