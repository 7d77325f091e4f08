/*
 * Builds the confirmation screen for a cart order. bind turns each shop group into two list rows
 * and fills the per-group lists groupItems and remarks, which the adapter and listeners later read
 * by group index. The total starts at the goods total and grows by each group's charged freight
 * while the rows are built, and is then shown after the cart's currency. Listeners and the result
 * callback reach the view's fields only through the static accessors. bind has to run first, since
 * those accessors read the cart and activity that it stores.
 */
package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.CartAddressClickListener;
import unnamed.CartGroup;
import unnamed.CartItemAdapter;
import unnamed.CartListItem;
import unnamed.CartPayClickListener;
import unnamed.CartShippingItem;
import unnamed.CartSubmitClickListener;
import unnamed.DismissDialogListener2;
import unnamed.FreightInfo;
import unnamed.LoadingDialog;
import unnamed.OrderCartResultListener;
import unnamed.OrderConfirmResult;
import unnamed.OrderRemark;
import unnamed.ReceiverInfo;

/**
 * The confirmation of an order from the cart: the receiver (tap to pick another, or to add the
 * first), each shop's goods with their freight to the receiver and coupons, and its subtotal with
 * a remark to the seller; the total, and submit. Another receiver's freight is asked for anew.
 */
public class WeShopOrderCartView extends LinearLayout {
	/** Per group: its freight (a CartShippingItem), then its coupons. */
	public final ArrayList groupItems = new ArrayList();
	/** Per group: the remark to its seller. */
	public final ArrayList remarks = new ArrayList();
	private BaseActivity activity;
	private OrderConfirmResult cart;
	private ProgressDialog progressDialog;
	/**
	 * Bound to the thread that builds the view, and handed to listeners through getUiHandler.
	 */
	private final Handler handler = new Handler();
	private final TextView nameView;
	private final TextView addressView;
	private final View emptyView;
	private final TextView totalView;
	/**
	 * Set from the cart's receiver in bind and changed later through setAddressId; it stays 0 when
	 * the cart has no receiver.
	 */
	private long addressId;
	/**
	 * Starts equal to addressId in bind and is moved apart from it only through
	 * setShippingAddressId.
	 */
	private long receiverId;
	/**
	 * The goods total plus every charged freight, kept apart from cart.goodsTotal so that the
	 * accessors can reset it or add to it.
	 */
	private double total;
	/**
	 * Starts empty, so appendCommentParam can concatenate without a null check.
	 */
	private String commentParams = "";

	/**
	 * Only inflates the layout and keeps the views; nothing is filled until bind runs.
	 */
	public WeShopOrderCartView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_order_cart, this);
		nameView = (TextView) findViewById(R.id.order_receiver_name);
		addressView = (TextView) findViewById(R.id.order_receiver_address);
		emptyView = findViewById(R.id.order_receiver_empty);
		totalView = (TextView) findViewById(R.id.order_total);
	}

	/**
	 * groupItems and remarks are fields that only grow here, so their index i matches group i only
	 * on the first call.
	 */
	public void bind(BaseActivity activity, OrderConfirmResult cart) {
		this.activity = activity;
		this.cart = cart;
		progressDialog = LoadingDialog.create(activity);
		ArrayList rows = new ArrayList();
		// showFreight adds each group's charged freight on top of this starting value.
		total = cart.goodsTotal;
		for (int i = 0; i < cart.groups.size(); i++) {
			CartGroup group = (CartGroup) cart.groups.get(i);
			CartListItem goods = new CartListItem();
			goods.shopName = group.shopName;
			goods.quantity = group.quantity;
			// Both rows of a group carry its index, which is also its position in groupItems and
			// remarks, because all three are filled in the same loop.
			goods.groupId = i;
			goods.shipping = new CartShippingItem(this);
			goods.shipping.goodsId = (int) group.shopId;
			// Needs activity, which is set above, because showFreight reads a string resource from
			// it when the freight is not charged.
			showFreight(goods.shipping, group.freight);
			goods.hasCoupons = group.coupons.size() > 0;
			// Both flags become 1 when the group has discount text and 0 when that text is empty.
			goods.discountLabelFlag = goods.discountFlag = group.discount.length() > 0 ? 1 : 0;
			goods.discountLabel = group.discountLabel;
			goods.discount = group.discount;
			// The list is a copy of the coupons with the shipping item put in front, so index 0 is
			// the freight and coupons start at 1.
			ArrayList items = new ArrayList(group.coupons);
			items.add(0, goods.shipping);
			groupItems.add(items);
			CartListItem label = new CartListItem();
			label.label = group.label;
			label.subtotal = group.subtotal;
			label.groupId = i;
			// Goods row first, then the label row, so group i sits at rows 2i and 2i+1; for
			// example, group 1 is at rows 2 and 3.
			rows.add(goods);
			rows.add(label);
			OrderRemark remark = new OrderRemark(this);
			remark.type = (int) group.shopId;
			remarks.add(remark);
		}
		CartItemAdapter adapter = new CartItemAdapter(this, rows, activity);
		((ListView) findViewById(R.id.order_cart_list)).setAdapter(adapter);
		// The callback is given the adapter as well as this view.
		activity.addActivityResultCallback(new OrderCartResultListener(this, adapter));
		findViewById(R.id.order_receiver).setOnClickListener(new CartPayClickListener(this));
		findViewById(R.id.order_addresses).setOnClickListener(new CartAddressClickListener(this));
		findViewById(R.id.order_submit).setOnClickListener(new CartSubmitClickListener(this));
		ReceiverInfo receiver = cart.receiverAddress;
		// With no receiver, the name and address are hidden and the empty prompt shows in their
		// place.
		nameView.setVisibility(receiver != null ? VISIBLE : GONE);
		addressView.setVisibility(receiver != null ? VISIBLE : GONE);
		emptyView.setVisibility(receiver != null ? GONE : VISIBLE);
		if (receiver != null) {
			nameView.setText(activity.getString(R.string.order_receiver) + " " + receiver.receiverName + "  " + receiver.mobileNumber);
			addressView.setText(receiver.address);
			addressId = receiverId = receiver.addressId;
		}
		// For example, goods at 100 and one group with a charged freight of 12.5 show as the
		// currency followed by 112.50.
		totalView.setText(getCurrencySymbol(this) + String.format("%.2f", total));
	}

	/** The freight as the group's row shows it; one that costs counts in the total. */
	private void showFreight(CartShippingItem shipping, FreightInfo freight) {
		// With code 1, the freight's own text labels the row and its formatted amount fills the
		// amount. With any other code, the row gets the generic freight label and the freight's
		// text as the amount, and the total does not change.
		shipping.freightText = freight.code == 1 ? freight.text : activity.getString(R.string.order_freight);
		shipping.amountText = freight.code == 1 ? freight.amount.format() : freight.text;
		if (freight.code == 1) {
			// amount.value must be a decimal string, because Double.parseDouble throws
			// NumberFormatException otherwise, and that exception escapes bind.
			total += Double.parseDouble(freight.amount.value);
		}
	}

	/** The group's coupons, one line each, into the row's layout. */
	public void showCoupons(List items, LinearLayout layout) {
		// Cleared first, so calling this again for the same layout does not stack the lines.
		layout.removeAllViews();
		// Starts at 1 to skip the shipping item that bind put at index 0; a group without coupons
		// leaves the layout empty.
		for (int i = 1; i < items.size(); i++) {
			TextView coupon = new TextView(getContext());
			coupon.setText(String.valueOf(items.get(i)));
			coupon.setTextColor(getResources().getColor(R.color.header));
			layout.addView(coupon);
		}
	}

	public static void showMessage(WeShopOrderCartView v, BaseActivity activity, String message) {
		// Pressing OK goes to DismissDialogListener2, which is given this view.
		new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener2(v)).show();
	}

	public static BaseActivity getActivity(WeShopOrderCartView v) {
		return v.activity;
	}

	public static OrderConfirmResult getCart(WeShopOrderCartView v) {
		return v.cart;
	}

	public static ProgressDialog getProgressDialog(WeShopOrderCartView v) {
		return v.progressDialog;
	}

	public static Handler getUiHandler(WeShopOrderCartView v) {
		return v.handler;
	}

	public static String getCartId(WeShopOrderCartView v) {
		return v.cart.cartId;
	}

	/** The receiver whose freight was asked for, whom the order goes to. */
	public static long getReceiverId(WeShopOrderCartView v) {
		return v.receiverId;
	}

	public static void setShippingAddressId(WeShopOrderCartView v, long id) {
		v.receiverId = id;
	}

	/** The receiver shown. */
	public static long getAddressId(WeShopOrderCartView v) {
		return v.addressId;
	}

	public static void setAddressId(WeShopOrderCartView v, long id) {
		v.addressId = id;
	}

	public static String getAddress(WeShopOrderCartView v) {
		ReceiverInfo receiver = v.cart.receiverAddress;
		// Uses the full address when it is non-empty and otherwise falls back to the short
		// address.
		return receiver.fullAddress.length() > 0 ? receiver.fullAddress : receiver.address;
	}

	public static String getZipCode(WeShopOrderCartView v) {
		return v.cart.receiverAddress.postCode;
	}

	public static void appendCommentParam(WeShopOrderCartView v, String param) {
		v.commentParams += param;
	}

	/** The remarks that the submit collected ("&sellerComment_<shop>=<text>" each), taken once. */
	public static String getCommentParams(WeShopOrderCartView v) {
		String params = v.commentParams;
		v.commentParams = "";
		return params;
	}

	public static String getCurrencySymbol(WeShopOrderCartView v) {
		return v.cart.currency;
	}

	public static double getGoodsTotal(WeShopOrderCartView v) {
		return v.cart.goodsTotal;
	}

	public static double getTotal(WeShopOrderCartView v) {
		return v.total;
	}

	/**
	 * setTotal and addToTotal change only the number; the caller shows it again through
	 * getTotalView.
	 */
	public static void setTotal(WeShopOrderCartView v, double total) {
		v.total = total;
	}

	public static void addToTotal(WeShopOrderCartView v, double amount) {
		v.total += amount;
	}

	public static TextView getTotalView(WeShopOrderCartView v) {
		return v.totalView;
	}

	public static TextView getNameView(WeShopOrderCartView v) {
		return v.nameView;
	}

	public static TextView getAddressView(WeShopOrderCartView v) {
		return v.addressView;
	}

	public static View getEmptyView(WeShopOrderCartView v) {
		return v.emptyView;
	}
}
