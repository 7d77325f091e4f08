/*
 * Shows one order's detail. The constructor inflates the layout, registers a result callback and
 * starts OrderDetailLoader on a new thread. onDetailLoaded reads the detail stored through
 * setDetail and, on the UI thread, fills the summary, the goods list and one button for each
 * action. The detail therefore has to be set before onDetailLoaded is called.
 */
package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.DismissOrderDialogListener;
import unnamed.OrderActionClickListener;
import unnamed.OrderActionClickListener2;
import unnamed.OrderDetail;
import unnamed.OrderDetailAdapter;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailResultListener;
import unnamed.OrderSecondActionListener;

/**
 * An order's detail, for the order that the screen's page info names: its status and total, the
 * goods with their prices, the receiver, delivery and remark, and the order's actions as buttons.
 * It loads again when a child screen closes with 60235.
 */
public class WeShopOrderDetailPage extends LinearLayout {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	/**
	 * Created with the view, started in the constructor and handed out through getLoader.
	 */
	private final OrderDetailLoader loader = new OrderDetailLoader(this);
	private final TextView summaryView;
	private final ListView listView;
	private final LinearLayout actionsView;
	/**
	 * Null until setDetail stores the loaded detail.
	 */
	private OrderDetail detail;

	public WeShopOrderDetailPage(Context context) {
		super(context);
		activity = (BaseActivity) context;
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_order_detail, this);
		summaryView = (TextView) findViewById(R.id.order_summary);
		listView = (ListView) findViewById(R.id.order_goods);
		actionsView = (LinearLayout) findViewById(R.id.order_actions);
		// Registered before the load starts.
		activity.addActivityResultCallback(new OrderDetailResultListener(this));
		// Started last, once every final view field has been found, so a result cannot arrive
		// before the views that it fills exist.
		new Thread(loader).start();
	}

	/** The detail came (on the loader's thread): shows it on the UI thread. */
	public void onDetailLoaded() {
		handler.post(new Runnable() {
			public void run() {
				summaryView.setText(detail.statusText + "    " + detail.totalPrice.format());
				listView.setAdapter(new OrderDetailAdapter(WeShopOrderDetailPage.this, activity, detail));
				// Cleared first, so a second load replaces the buttons instead of adding to them.
				actionsView.removeAllViews();
				for (int i = 0; i < detail.actions.size(); i++) {
					ActionItem action = (ActionItem) detail.actions.get(i);
					Button button = new Button(activity);
					button.setText(action.title);
					// The first action gets OrderActionClickListener with its item, the second
					// gets OrderSecondActionListener without one, and every later action gets
					// OrderActionClickListener2 with its item. Three actions, for example, give
					// one button of each kind.
					button.setOnClickListener(i == 0 ? new OrderActionClickListener(WeShopOrderDetailPage.this, action)
							: i == 1 ? new OrderSecondActionListener(WeShopOrderDetailPage.this) : new OrderActionClickListener2(WeShopOrderDetailPage.this, action));
					// Width 0 with weight 1 shares the row evenly among the buttons, and -2 is
					// wrap_content for the height.
					actionsView.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
				}
				// Hidden when there are no actions, so an empty bar takes no space.
				actionsView.setVisibility(detail.actions.isEmpty() ? GONE : VISIBLE);
			}
		});
	}

	public static void showMessage(WeShopOrderDetailPage p, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, new DismissOrderDialogListener(p)).show();
	}

	public static BaseActivity getActivity(WeShopOrderDetailPage p) {
		return p.activity;
	}

	public static void setDetail(WeShopOrderDetailPage p, OrderDetail detail) {
		p.detail = detail;
	}

	public static OrderDetail getDetail(WeShopOrderDetailPage p) {
		return p.detail;
	}

	public static Handler getUiHandler(WeShopOrderDetailPage p) {
		return p.handler;
	}

	public static OrderDetailLoader getLoader(WeShopOrderDetailPage p) {
		return p.loader;
	}
}
