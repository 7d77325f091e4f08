/*
 * Shows the user center. The constructor wires each order-status button, the feed, the options and
 * the scroll view's touch handling to their own listeners. bindUserInfo fills the avatar, name,
 * subtitle and three server fields from a UserInfoResult. refresh fetches the info again on a
 * background thread and posts the outcome to the UI thread, either rebinding with the stored flag
 * or showing an alert. slidePanel moves the header by changing its top margin, and its callers
 * reach the pull state and refresh hint through the getters.
 */
package cn.zhui.client2951893.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.PullScrollView;
import cn.zhui.client2951893.component.RoundImageView;
import unnamed.ApiClient;
import unnamed.DismissDialogClickListener;
import unnamed.DynamicItem;
import unnamed.UserHomepageClickListener;
import unnamed.UserInfoAvatarLoader;
import unnamed.UserInfoFilter3ClickListener;
import unnamed.UserInfoFilter4ClickListener;
import unnamed.UserInfoFilter5ClickListener;
import unnamed.UserInfoFilter6ClickListener;
import unnamed.UserInfoFilter8ClickListener;
import unnamed.UserInfoFirstFieldClickListener;
import unnamed.UserInfoFourthFieldClickListener;
import unnamed.UserInfoOptionClickListener;
import unnamed.UserInfoPanelTouchListener;
import unnamed.UserInfoRefreshClickListener;
import unnamed.UserInfoResult;
import unnamed.UserInfoSecondFieldClickListener;
import unnamed.UserInfoThirdFieldClickListener;

/**
 * The user center ("me"): the user with avatar and home page, the fields that the server gives,
 * the order shortcuts by status, the friends' feed and the options. Pulling it down reloads it.
 */
public class WeShopUserInfoView extends LinearLayout {
	private final BaseActivity activity;
	private final PullScrollView scrollView;
	private final View headerView;
	private final View refreshHint;
	/**
	 * Stored by bindUserInfo and passed back on refresh, so a reload keeps it.
	 */
	private String hideAccountFlag;
	private int currentAction;

	public WeShopUserInfoView(Context context) {
		super(context);
		activity = (BaseActivity) context;
		inflate(context, R.layout.weshop_user_info, this);
		scrollView = (PullScrollView) findViewById(R.id.ui_scroll);
		headerView = findViewById(R.id.ui_header);
		refreshHint = findViewById(R.id.ui_refresh_hint);
		scrollView.setOnTouchListener(new UserInfoPanelTouchListener(this));
		findViewById(R.id.ui_orders_3).setOnClickListener(new UserInfoFilter3ClickListener(this));
		findViewById(R.id.ui_orders_4).setOnClickListener(new UserInfoFilter4ClickListener(this));
		findViewById(R.id.ui_orders_5).setOnClickListener(new UserInfoFilter5ClickListener(this));
		findViewById(R.id.ui_orders_6).setOnClickListener(new UserInfoFilter6ClickListener(this));
		findViewById(R.id.ui_orders_8).setOnClickListener(new UserInfoFilter8ClickListener(this));
		findViewById(R.id.ui_feed).setOnClickListener(new UserInfoRefreshClickListener(this));
		findViewById(R.id.ui_options).setOnClickListener(new UserInfoOptionClickListener(this));
	}

	/** Shows the user and the fields of the info; the flag says whether the options hide the account. */
	public void bindUserInfo(BaseActivity activity, UserInfoResult userInfo, String plusParams) {
		// Stored first, so that refresh can hand it back later.
		hideAccountFlag = plusParams;
		DynamicItem info = userInfo.info;
		RoundImageView avatar = (RoundImageView) findViewById(R.id.ui_avatar);
		// Posted, so the avatar loads after the current message finishes.
		post(new UserInfoAvatarLoader(this, info, avatar));
		avatar.setOnClickListener(new UserHomepageClickListener(this, info));
		// Both the avatar and the name open the home page, each through its own listener instance.
		bind(R.id.ui_name, info.user.name).setOnClickListener(new UserHomepageClickListener(this, info));
		bind(R.id.ui_subtitle, info.subtitle);
		bind(R.id.ui_field1, info.firstField.title).setOnClickListener(new UserInfoFirstFieldClickListener(this, info));
		bind(R.id.ui_field2, info.secondField.title).setOnClickListener(new UserInfoSecondFieldClickListener(this, info));
		// This text view gets the fourth-field listener, not the second-field one.
		bind(R.id.ui_field2_text, info.secondField.text).setOnClickListener(new UserInfoFourthFieldClickListener(this, info));
		bind(R.id.ui_field3, info.thirdField.title).setOnClickListener(new UserInfoThirdFieldClickListener(this, info));
	}

	/**
	 * Returns the view so the caller can attach a listener in the same expression.
	 */
	private TextView bind(int id, String text) {
		TextView view = (TextView) findViewById(id);
		view.setText(text);
		return view;
	}

	/** Loads the user center again; a failure shows its message. */
	public static void refresh(final WeShopUserInfoView v) {
		// The hint is hidden before the load starts.
		v.refreshHint.setVisibility(GONE);
		new Thread(new Runnable() {
			public void run() {
				UserInfoResult result = null;
				try {
					// Any exception leaves result null, which the UI step reports as a failure.
					result = ApiClient.getUserInfo(v.activity);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A final copy, so the posted runnable can read it.
				final UserInfoResult loaded = result;
				v.post(new Runnable() {
					public void run() {
						// Rebinds only on a non-null result whose status reports success.
						if (loaded != null && loaded.status.success) {
							v.bindUserInfo(v.activity, loaded, v.hideAccountFlag);
						} else {
							// With no result the generic failure text is shown. Otherwise the
							// server's own message is shown.
							String message = loaded != null ? loaded.status.message : v.activity.getString(R.string.view_common_failure);
							new AlertDialog.Builder(v.activity).setTitle(R.string.app_tip).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogClickListener(v)).show();
						}
					}
				});
			}
		}).start();
	}

	/** Moves the header by dy. */
	public static void slidePanel(WeShopUserInfoView v, int dy) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.headerView.getLayoutParams();
		// A positive dy moves the header down and a negative dy moves it up: a topMargin of 0 with
		// dy -20 becomes -20.
		params.topMargin += dy;
		v.headerView.setLayoutParams(params);
	}

	public static BaseActivity getActivity(WeShopUserInfoView v) {
		return v.activity;
	}

	public static void setCurrentAction(WeShopUserInfoView v, int action) {
		v.currentAction = action;
	}

	public static String getHideAccountFlag(WeShopUserInfoView v) {
		return v.hideAccountFlag;
	}

	public static PullScrollView getPullState(WeShopUserInfoView v) {
		return v.scrollView;
	}

	public static View getHeaderView(WeShopUserInfoView v) {
		return v.headerView;
	}

	public static View getRefreshHint(WeShopUserInfoView v) {
		return v.refreshHint;
	}
}
