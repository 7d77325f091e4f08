/*
 * Shows one receiver address, with an edit button and a delete button, each with its own listener
 * holding this view. The constructor registers an AddressResultListener on the activity and then
 * calls that same listener once with the activity's own intent. The initial address is therefore
 * filled in by the same path that later shows an edited one. Listeners read and replace the shown
 * address through getReceiverInfo and setReceiverInfo, and reach the text fields through the
 * static getters.
 */
package cn.zhui.client2951893.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.AddressResultListener;
import unnamed.DeleteAddressClickListener;
import unnamed.EditAddressClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/** One receiver address, with the buttons to edit it and to make it the default. */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final Dialog progressDialog;
	/**
	 * Not final and null until setReceiverInfo stores an address.
	 */
	private ReceiverInfo receiverInfo;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		// The context must be a BaseActivity, or this cast fails.
		activity = (BaseActivity) context;
		inflate(context, R.layout.weshop_address_detail, this);
		progressDialog = LoadingDialog.create(context);
		activity.setHeaderTitle(activity.getString(R.string.address_detail_title), null);
		findViewById(R.id.address_edit).setOnClickListener(new EditAddressClickListener(this));
		findViewById(R.id.address_delete).setOnClickListener(new DeleteAddressClickListener(this));
		// The listener is registered first and then invoked directly, so it handles both the
		// startup intent and later results.
		AddressResultListener listener = new AddressResultListener(this);
		activity.addActivityResultCallback(listener);
		// the address of the extra shows as an edit's result does
		listener.onActivityResult(BaseActivity.REQUEST_PAGE, 10001, activity.getIntent());
	}

	/**
	 * A fresh lookup by id on each call.
	 */
	private static TextView text(WeShopReceiverAddressDetailView v, int id) {
		return (TextView) v.findViewById(id);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
		return v.activity;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressDetailView v) {
		return v.progressDialog;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView v) {
		return v.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView v) {
		return v.receiverInfo;
	}

	public static void setReceiverInfo(WeShopReceiverAddressDetailView v, ReceiverInfo info) {
		v.receiverInfo = info;
	}

	public static TextView getProvinceText(WeShopReceiverAddressDetailView v) {
		return text(v, R.id.detail_province);
	}

	public static TextView getCityText(WeShopReceiverAddressDetailView v) {
		return text(v, R.id.detail_city);
	}

	public static TextView getDistrictText(WeShopReceiverAddressDetailView v) {
		return text(v, R.id.detail_district);
	}

	public static TextView getAddressText(WeShopReceiverAddressDetailView v) {
		return text(v, R.id.detail_address);
	}

	public static TextView getNameText(WeShopReceiverAddressDetailView v) {
		return text(v, R.id.detail_name);
	}

	public static TextView getMobileText(WeShopReceiverAddressDetailView v) {
		return text(v, R.id.detail_mobile);
	}

	public static TextView getPostCodeText(WeShopReceiverAddressDetailView v) {
		return text(v, R.id.detail_postcode);
	}
}
