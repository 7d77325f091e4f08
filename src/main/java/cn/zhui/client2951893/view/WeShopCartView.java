package cn.zhui.client2951893.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CartAdapter;
import unnamed.CartResultListener;
import unnamed.LoadCartTask;
import unnamed.LoadingDialog;
import unnamed.OrderConfirmResult;
import unnamed.RefreshCartTask;
import unnamed.ShopCartResult;

/**
 * The user's cart: the lines of each shop, under its name when there are two shops or more; the
 * total of the lines selected, and the settle button that opens their order's confirmation
 * (request 60123). An order submitted there, or a product opened from a line, loads the cart again.
 */
public class WeShopCartView extends RelativeLayout {
	private static CartAdapter adapter;
	private BaseActivity activity;
	private ShopCartResult result;
	private ArrayList rows = new ArrayList();
	private boolean productOpened;
	private final ListView listView;
	private final TextView totalView;
	private final ImageView selectAllView;

	public WeShopCartView(Context context) {
		super(context);
		inflate(context, R.layout.weshop_cart, this);
		listView = (ListView) findViewById(R.id.cart_list);
		totalView = (TextView) findViewById(R.id.cart_total);
		selectAllView = (ImageView) findViewById(R.id.cart_select_all);
		findViewById(R.id.rl_cartTopToolbar).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				adapter.selectAll();
			}
		});
		findViewById(R.id.cart_settle).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				settle(adapter.selectedIds());
			}
		});
	}

	public void bind(BaseActivity activity, ShopCartResult result) {
		this.activity = activity;
		this.result = result;
		activity.setHeaderTitle(activity.getString(R.string.detail_cart), null);
		((TextView) findViewById(R.id.cart_total_label)).setText(activity.getString(R.string.cart_total) + result.currency);
		activity.addActivityResultCallback(new CartResultListener(this));
		refreshCart(this);
	}

	/** Confirms the order of the lines that the ids name, and opens it. */
	private void settle(final String ids) {
		final LoadingDialog dialog = LoadingDialog.create(activity);
		dialog.show();
		new Thread(new Runnable() {
			public void run() {
				OrderConfirmResult order = null;
				try {
					order = ApiClient.getOrderCart(activity, ids);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final OrderConfirmResult confirmed = order;
				BaseActivity.getHandler(activity).post(new Runnable() {
					public void run() {
						dialog.dismiss();
						if (confirmed == null || !confirmed.status.success) {
							ActionLauncher.showFailure(activity, confirmed != null ? confirmed.status : null);
							return;
						}
						ActionItem item = new ActionItem();
						item.title = activity.getString(R.string.order_confirm_title);
						activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("OrderCartInfo", confirmed).putExtra("ActionItem", item), 60123);
					}
				});
			}
		}).start();
	}

	/** Loads the cart again. */
	public static void loadCart(WeShopCartView v) {
		new Thread(new LoadCartTask(v)).start();
	}

	public static void setResult(WeShopCartView v, ShopCartResult result) {
		v.result = result;
	}

	/** Whether a line's product was opened, so that the cart loads again on return. */
	public static void setProductOpened(WeShopCartView v, boolean opened) {
		v.productOpened = opened;
	}

	public static void setRows(WeShopCartView v, ArrayList rows) {
		v.rows = rows;
	}

	public static void setAdapter(CartAdapter cartAdapter) {
		adapter = cartAdapter;
	}

	public static CartAdapter getAdapter() {
		return adapter;
	}

	public static boolean isProductOpened(WeShopCartView v) {
		return v.productOpened;
	}

	public static BaseActivity getActivity(WeShopCartView v) {
		return v.activity;
	}

	/** The select-all check. */
	public static ImageView getSelectAllView(WeShopCartView v) {
		return v.selectAllView;
	}

	/** The cart came: its rows show on the UI thread. */
	public static void refreshCart(WeShopCartView v) {
		BaseActivity.getHandler(v.activity).post(new RefreshCartTask(v));
	}

	public static ShopCartResult getResult(WeShopCartView v) {
		return v.result;
	}

	public static ArrayList getRows(WeShopCartView v) {
		return v.rows;
	}

	public static TextView getTotalView(WeShopCartView v) {
		return v.totalView;
	}

	public static ListView getListView(WeShopCartView v) {
		return v.listView;
	}
}
