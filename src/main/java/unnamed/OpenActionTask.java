/*
 * Loads the current user's info off the main thread and then opens the given action with it. The
 * constructor shows a loading dialog at once, and doInBackground fetches the user info through
 * ApiClient. On the main thread, onPostExecute reports a failure or the server's status message.
 * On success it either starts BaseActivity with the action's details or, for a negative openMode,
 * adds a user-info view to the given layout. The dialog is dismissed after each of these outcomes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.WeShopUserInfoView;

public final class OpenActionTask extends AsyncTask {
    /**
     * Cast to Activity, and to BaseActivity when embedding, in onPostExecute, so it must be an
     * activity.
     */
    private Context context = null;
    private InnerItem innerItem = null;
    private LoadingDialog loadingDialog = null;

    @Override
    protected Object doInBackground(Object[] params) {
        return loadUserInfo();
    }

    @Override
    protected void onPostExecute(Object result) {
        UserInfoResult res = (UserInfoResult)result;
        // null means the fetch threw, since loadUserInfo swallows the exception, or that the fetch
        // returned no result.
        if (res == null) {
            ActionLauncher.showMessage(
                (Activity)context, context
                    .getString(R.string.view_common_failure), null);
        } else if (res.status.success) {
            if (openMode >= 0) {
                intent = new Intent(context, BaseActivity.class);
                intent.putExtra("UserInfo", userInfo);
                intent.putExtra("PlusParams", plusParams);
                intent.putExtra("ActionItem", actionItem);
                intent.putExtra("ZID", actionItem.zid);
                intent.putExtra("ActionID", actionItem.actionId);
                intent.putExtra("SourceID", actionItem.sourceId);
                intent.putExtra("ActionParam", actionItem.actionParam);
                intent.putExtra("InnerItem", innerItem);
                // When keepHistory is false, NO_HISTORY keeps the opened activity off the back
                // stack once the user leaves it.
                if (!actionItem.keepHistory) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);// 不在历史记录中保存
                }

                if (openMode == 0) {
                    context.startActivity(intent);
                } else if (openMode == 1) {
                    ((Activity)context).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
                }
            } else {
                // For a negative openMode, the user info is shown inside the given layout instead
                // of in a new activity.
                WeShopUserInfoView view = new WeShopUserInfoView(context);
                view.setLayoutParams(layoutParams);
                view.bindUserInfo((BaseActivity)context, userInfo, plusParams);
                layout.addView(view);
            }
        } else {
            ActionLauncher.showMessage((Activity)context, res.status.message,
                res.status);
        }
        loadingDialog.dismiss();
        super.onPostExecute(result);

    }

    /**
     * 0 starts the activity, 1 starts it for a result with REQUEST_PAGE, and a negative value
     * embeds a view in the layout.
     */
    private int openMode;
    /**
     * Written by loadUserInfo on the background thread and read by onPostExecute afterwards.
     */
    private UserInfoResult userInfo;
    private ActionItem actionItem;
    private LayoutRelative layout;
    private String plusParams;
    private Intent intent;
    /**
     * Used only when the user-info view is embedded into the layout.
     */
    private android.widget.RelativeLayout.LayoutParams layoutParams;

    public OpenActionTask(Context context, ActionItem actionItem,
        String plusParams, int openmode, InnerItem innerItem,
        LayoutRelative layout, android.widget.RelativeLayout.LayoutParams param) {
        this.context = context;
        this.actionItem = actionItem;
        openMode = openmode;
        this.innerItem = innerItem;
        this.layout = layout;
        layoutParams = param;
        this.plusParams = plusParams;
        // The dialog is shown here, at construction, so it is already visible while the fetch runs
        // and is dismissed in onPostExecute.
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    /**
     * The exception is printed and swallowed, so the caller sees only whatever userInfo holds,
     * which is null if it was never set.
     */
    private UserInfoResult loadUserInfo() {
        try {
            userInfo = ApiClient.getUserInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }
}
