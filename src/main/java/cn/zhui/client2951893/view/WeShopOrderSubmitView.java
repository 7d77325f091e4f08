/*
 * Shows the confirmation of a single-item order. bind fills in the receiver, the first item of the
 * first group, the freight and the total, and hooks up the receiver and submit taps. It registers
 * the view as a ChangeCallback. onChange then removes the view from its parent and starts a new
 * OrderConfirmTask built from the screen's ActionItem extra. Listeners reach the activity, the
 * order and the progress dialog through the static accessors.
 */
package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CartGroup;
import unnamed.CartItem;
import unnamed.ChangeCallback;
import unnamed.LoadingDialog;
import unnamed.OrderConfirmResult;
import unnamed.OrderConfirmTask;
import unnamed.ReceiverInfo;
import unnamed.SubmitClickListener2;
import unnamed.SubmitOrderClickListener;

/**
 * The confirmation of a buy-now order: the receiver (tap to manage the addresses), the item with
 * its specification, count and price, the freight and the total, and submit. Back from another
 * screen, the confirmation loads again, with the receiver as it is now.
 */
public class WeShopOrderSubmitView extends LinearLayout implements ChangeCallback {
	private BaseActivity activity;
	private OrderConfirmResult orderInfo;
	private ProgressDialog progressDialog;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_order_submit, this);
	}

	/**
	 * Expects at least one group holding at least one item; only the first of each is shown.
	 */
	public void bind(BaseActivity activity, OrderConfirmResult info) {
		this.activity = activity;
		orderInfo = info;
		progressDialog = LoadingDialog.create(activity);
		activity.setHeaderTitle(activity.getString(R.string.order_confirm_title), null);
		ReceiverInfo receiver = info.receiverAddress;
		TextView name = (TextView) findViewById(R.id.order_receiver_name);
		TextView address = (TextView) findViewById(R.id.order_receiver_address);
		name.setVisibility(receiver != null ? VISIBLE : GONE);
		address.setVisibility(receiver != null ? VISIBLE : GONE);
		findViewById(R.id.order_receiver_empty).setVisibility(receiver != null ? GONE : VISIBLE);
		if (receiver != null) {
			name.setText(activity.getString(R.string.order_receiver) + " " + receiver.receiverName + "  " + receiver.mobileNumber);
			address.setText(receiver.address);
		}
		CartGroup group = (CartGroup) info.groups.get(0);
		CartItem item = (CartItem) group.items.get(0);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, 0, 0), (ImageView) findViewById(R.id.goods_image), null, 0, 0, null, 0);
		((TextView) findViewById(R.id.goods_name)).setText(item.name);
		((TextView) findViewById(R.id.goods_spec)).setText(item.spec);
		((TextView) findViewById(R.id.quantity)).setText(activity.getString(R.string.order_quantity) + item.count);
		((TextView) findViewById(R.id.goods_price)).setText(info.currency + String.format("%.2f", item.price));
		// With freight code 1, the formatted amount is appended to the text and its value is added
		// to the total; with any other code, only the text shows. For example, goods at 50 with a
		// freight value of "8" give a total of 58.00.
		double total = info.goodsTotal;
		String freight = group.freight.text;
		if (group.freight.code == 1) {
			freight += " " + group.freight.amount.format();
			// A value that is not a number makes Double.parseDouble throw NumberFormatException,
			// and that exception escapes bind.
			total += Double.parseDouble(group.freight.amount.value);
		}
		((TextView) findViewById(R.id.order_freight)).setText(activity.getString(R.string.order_freight) + ": " + freight);
		((TextView) findViewById(R.id.order_total)).setText(info.currency + String.format("%.2f", total));
		findViewById(R.id.order_receiver).setOnClickListener(new SubmitClickListener2(this));
		findViewById(R.id.order_submit).setOnClickListener(new SubmitOrderClickListener(this));
		// Registered last, once the view is filled, so onChange always has a bound activity.
		activity.addCallback(this);
	}

	/** Back from another screen: the order is confirmed anew in this one's place. */
	public void onChange() {
		ViewGroup parent = (ViewGroup) getParent();
		// Returns when the view is already detached, so a second change does not start a second
		// task.
		if (parent == null) {
			return;
		}
		// Removed before the task starts, so the rebuilt confirmation does not sit next to this
		// one.
		parent.removeView(this);
		ActionItem item = (ActionItem) activity.getIntent().getSerializableExtra("ActionItem");
		// The new confirmation goes into the activity's sliding layout at full width and height,
		// since -1 is match_parent.
		new OrderConfirmTask(activity, item, -1, null, activity.slidingLayout, new RelativeLayout.LayoutParams(-1, -1)).execute();
	}

	public static void showMessage(WeShopOrderSubmitView v, BaseActivity activity, String message) {
		// Unlike the cart view's dialog, OK has no listener here, so pressing it only closes the
		// dialog.
		new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView v) {
		return v.activity;
	}

	public static OrderConfirmResult getOrderInfo(WeShopOrderSubmitView v) {
		return v.orderInfo;
	}

	public static ProgressDialog getProgressDialog(WeShopOrderSubmitView v) {
		return v.progressDialog;
	}
}
