/*
 * Starts a share for the tapped option. Unless the option needs WeChat and WeChat is known to be
 * missing, it opens a loading dialog and runs ShareRequestRunnable on a new thread; otherwise it
 * shows a not-installed message.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
   final ShareActivity activity;

   public ShareItemClickListener(ShareActivity activity) {
      this.activity = activity;
   }

   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // share types 1 and 2 go through WeChat, which then has to be installed
      if((((ShareItem)ShareActivity.shareItemsOf(this.activity).get(position)).type != 1 && ((ShareItem)ShareActivity.shareItemsOf(this.activity).get(position)).type != 2) || MyApplication.wxApi == null || MyApplication.wxApi.isWXAppInstalled()) {
         // The dialog is stored on the activity so the request thread can dismiss it later.
         ShareActivity.setLoadingDialog(this.activity, LoadingDialog.create(this.activity));
         ShareActivity.loadingDialogOf(this.activity).show();
         (new Thread(new ShareRequestRunnable(this, position))).start();
      } else {
         ShareActivity.showMessage(this.activity, this.activity, this.activity.getString(R.string.wx_not_installed));
      }

   }
}
