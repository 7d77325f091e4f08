package cn.zhui.client2951893.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2951893.BaseActivity;
import unnamed.ShopCartResult;

/** Shell of the cart view, which the cart issue joins, so that ShopCartTask builds: it shows nothing yet. */
public class WeShopCartView extends LinearLayout {
	public WeShopCartView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ShopCartResult result) {
	}
}
