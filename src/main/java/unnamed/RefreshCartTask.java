/*
 * Rebuilds the cart list from the view's current result. An empty or null group list shows the
 * empty-state layout and hides the toolbar, pay bar and floating view. Otherwise the groups are
 * flattened into one row list of shop headers and items, the total text is reset, and a new
 * CartAdapter is set on the list view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopCartView;

import java.util.ArrayList;

public final class RefreshCartTask implements Runnable {
	private WeShopCartView view;

	public RefreshCartTask(WeShopCartView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// 当购物车没有数据的情况
		if (WeShopCartView.getResult(this.view).status.success && (WeShopCartView.getResult(this.view).groups.size() == 0)) {
			this.view.findViewById(R.id.rlEmptyView).setVisibility(View.VISIBLE);
			this.view.findViewById(R.id.rl_cartTopToolbar).setVisibility(View.GONE);
			this.view.findViewById(R.id.llWeShopPay).setVisibility(View.GONE);
			this.view.findViewById(R.id.rlFudongBlurView).setVisibility(View.GONE);
			return;
		}
		// Null groups, when the check above did not return, give the same empty layout.
		if (WeShopCartView.getResult(this.view).groups == null) {
			this.view.findViewById(R.id.rlEmptyView).setVisibility(View.VISIBLE);
			this.view.findViewById(R.id.rl_cartTopToolbar).setVisibility(View.GONE);
			this.view.findViewById(R.id.llWeShopPay).setVisibility(View.GONE);
			this.view.findViewById(R.id.rlFudongBlurView).setVisibility(View.GONE);
			return;
		}
		// 将数据存到列表中
		final ArrayList<CartGroup> mTempGroups = WeShopCartView.getResult(this.view).groups;
		// A fresh row list replaces the old one, so rows from an earlier result never carry over.
		WeShopCartView.setRows(this.view, new ArrayList());

		// Two shops with 3 and 1 items give 6 rows, headers included; a single shop with 3 items
		// gives just its 3 item rows.
		for (int i = 0; i < mTempGroups.size(); i++) {
			CartItem groupItem = new CartItem();
			groupItem.shopName = mTempGroups.get(i).shopName;
			groupItem.shopId = mTempGroups.get(i).shopId;
			groupItem.shopIcon = mTempGroups.get(i).shopIcon;
			
			if (WeShopCartView.getResult(this.view).groups.size() != 1)// 如果只有一个商家就不显示店铺名
				WeShopCartView.getRows(this.view).add(groupItem);// 加入商家名项

			for (int j = 0; j < mTempGroups.get(i).items.size(); j++)// 得到的j为该商家名下的所有商品
				WeShopCartView.getRows(this.view).add((CartItem) mTempGroups.get(i).items.get(j));
		}

		// 显示总价
		WeShopCartView.getTotalView(this.view).setText("0.00");
		
		// 设置商家体与商品体adapter
		WeShopCartView.setAdapter(new CartAdapter(this.view, WeShopCartView.getActivity(this.view), WeShopCartView.getRows(this.view)));
		
		// 显示购物车数据
		WeShopCartView.getListView(this.view).setAdapter(WeShopCartView.getAdapter());
	}
}
