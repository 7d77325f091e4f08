/*
 * Builds the receiver-address form in the hosting activity and, when the intent's "IsModify" flag
 * is set, fills every field from the passed ReceiverInfo. The three region buttons share one click
 * listener, and the save button has its own. A result callback registered on the activity receives
 * what the city picker returns. These listeners reach the view's state only through the static
 * accessors, which take the view as their first argument. selectedCities is written through
 * setSelectedCities and read back through getSelectedCities, so it carries the picked regions
 * between the picker's result and the save.
 */
package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import unnamed.AddressSaveClickListener;
import unnamed.CityPickResultListener;
import unnamed.EmptyDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;
import unnamed.SaveAddressClickListener;

/**
 * The form of a new address, or of an address to change ("IsModify" with its "ReceiverInfo"): the
 * region picked with the city picker, the street, the receiver's name and mobile, the post code
 * and whether it is the default.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Created once in the constructor and public, so the listeners can show and dismiss it.
	 */
	public Dialog progressDialog;
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final boolean modify;
	/**
	 * In add mode a fresh ReceiverInfo is made here, so the form always has an object to hold its
	 * values.
	 */
	private final ReceiverInfo receiverInfo;
	/**
	 * Null until setSelectedCities stores a list.
	 */
	private ArrayList selectedCities;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
		// The view must be built by a BaseActivity, or this cast throws ClassCastException.
		activity = (BaseActivity) context;
		// The layout has to be inflated before any of the findViewById lookups below.
		inflate(context, R.layout.weshop_address_add, this);
		progressDialog = LoadingDialog.create(context);
		Intent intent = activity.getIntent();
		modify = intent.getBooleanExtra("IsModify", false);
		receiverInfo = modify ? (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo") : new ReceiverInfo();
		activity.setHeaderTitle(activity.getString(modify ? R.string.address_edit_title : R.string.address_add_title), null);
		if (modify) {
			// With a limit of 4, the rest of the string stays in one piece: "A B C rest of it"
			// gives A, B, C and "rest of it". Only the first three pieces are shown.
			String[] region = receiverInfo.fullAddress.split(" ", 4);
			TextView[] buttons = {getProvinceButton(this), getCityButton(this), getDistrictButton(this)};
			// Bounded by both lengths. A fullAddress of "A B" fills only the province and city
			// buttons, and the district keeps its layout text.
			for (int i = 0; i < buttons.length && i < region.length; i++) {
				buttons[i].setText(region[i]);
			}
			getAddressInput(this).setText(receiverInfo.address);
			getNameInput(this).setText(receiverInfo.receiverName);
			getMobileInput(this).setText(receiverInfo.mobileNumber);
			getPostCodeInput(this).setText(receiverInfo.postCode);
			((CheckBox) findViewById(R.id.address_default)).setChecked(receiverInfo.isDefault);
		}
		// One listener instance serves all three region buttons.
		AddressSaveClickListener pick = new AddressSaveClickListener(this);
		getProvinceButton(this).setOnClickListener(pick);
		getCityButton(this).setOnClickListener(pick);
		getDistrictButton(this).setOnClickListener(pick);
		findViewById(R.id.address_save).setOnClickListener(new SaveAddressClickListener(this));
		// Registered on the activity, because the picker's answer arrives as an activity result.
		activity.addActivityResultCallback(new CityPickResultListener(this));
	}

	/**
	 * A tip dialog with a single OK button, whose listener is given this view.
	 */
	public static void showMessage(WeShopReceiverAddressAddView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, new EmptyDialogClickListener(v)).show();
	}

	/**
	 * Looks the view up again on each call, with no caching. Callers that need an EditText cast
	 * the result further.
	 */
	private static TextView input(WeShopReceiverAddressAddView v, int id) {
		return (TextView) v.findViewById(id);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView v) {
		return v.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView v) {
		return v.receiverInfo;
	}

	public static boolean isModify(WeShopReceiverAddressAddView v) {
		return v.modify;
	}

	/**
	 * Reads the checkbox at call time, so it reflects the user's latest tap.
	 */
	public static boolean isDefaultAddress(WeShopReceiverAddressAddView v) {
		return ((CheckBox) v.findViewById(R.id.address_default)).isChecked();
	}

	public static ArrayList getSelectedCities(WeShopReceiverAddressAddView v) {
		return v.selectedCities;
	}

	public static void setSelectedCities(WeShopReceiverAddressAddView v, ArrayList cities) {
		v.selectedCities = cities;
	}

	public static TextView getProvinceButton(WeShopReceiverAddressAddView v) {
		return input(v, R.id.address_province);
	}

	public static TextView getCityButton(WeShopReceiverAddressAddView v) {
		return input(v, R.id.address_city);
	}

	public static TextView getDistrictButton(WeShopReceiverAddressAddView v) {
		return input(v, R.id.address_district);
	}

	public static EditText getAddressInput(WeShopReceiverAddressAddView v) {
		return (EditText) input(v, R.id.address_street);
	}

	public static EditText getNameInput(WeShopReceiverAddressAddView v) {
		return (EditText) input(v, R.id.address_name);
	}

	public static EditText getMobileInput(WeShopReceiverAddressAddView v) {
		return (EditText) input(v, R.id.address_mobile);
	}

	public static EditText getPostCodeInput(WeShopReceiverAddressAddView v) {
		return (EditText) input(v, R.id.address_postcode);
	}
}
