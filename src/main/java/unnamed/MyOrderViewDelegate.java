/*
 * Passes an order through to the my-order view to be shown.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopMyOrderView;

public class MyOrderViewDelegate
{

	public final WeShopMyOrderView view;

	public MyOrderViewDelegate(WeShopMyOrderView weShopMyOrderView)
	{
		view = weShopMyOrderView;
	}

	public void bindOrder(MyOrder order)
	{
		view.showOrder(order);
	}
}
