/*
 * Runs one share request on a background thread for the chosen option. A sharing flag on the
 * activity keeps requests from overlapping: it is set first and cleared on any failure. The URL
 * carries the serialized action item, title, share type, image URL and description, and the
 * response is parsed into the activity's share result. On success a BaseActivity form screen opens
 * with that result and the share activity finishes. Otherwise the loading dialog is dismissed and
 * a message is posted to the UI handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestRunnable implements Runnable {
   final ShareItemClickListener owner;
   private int position;

   ShareRequestRunnable(ShareItemClickListener listener, int position) {
      this.owner = listener;
      this.position = position;
   }

   public final void run() {
      try {
         if(!ShareActivity.isSharing(this.owner.activity)) {
            ShareActivity.setSharing(this.owner.activity, true);
            ShareActivity activity = this.owner.activity;
            Context context = this.owner.activity.getBaseContext();
            String actionItem = ShareActivity.actionItemOf(this.owner.activity).serialize();
            String title = ShareActivity.titleOf(this.owner.activity);
            int shareType = ((ShareItem)ShareActivity.shareItemsOf(this.owner.activity).get(this.position)).type;
            String imageUrl = ShareActivity.imageUrlOf(this.owner.activity);
            String description = ShareActivity.descriptionOf(this.owner.activity);
            // Every value except the numeric share type is URL-encoded. A null title, image URL or
            // description makes encode throw, which lands in the catch below.
            String url = UrlBuilder.baseUrl(context, "") + "/content/share2aiidnew." + UrlBuilder.extension + "?" + "ActionItem" + "=" + URLEncoder.encode(actionItem) + "&" + "title" + "=" + URLEncoder.encode(title) + "&" + "sharetype" + "=" + shareType + "&" + "imgurl" + "=" + URLEncoder.encode(imageUrl) + "&" + "description" + "=" + URLEncoder.encode(description) + UrlBuilder.commonParams(context);
            ShareActivity.setShareResult(activity, new ActionData(HttpClient.request(context, url, 0, true, false)));
            if(ShareActivity.shareResultOf(this.owner.activity).result.success) {
               Intent intent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
               ActionItem item = new ActionItem();
               // The item carries only the FORM action type; the returned form data goes in the
               // ApiFormShowList extra, alongside the share type.
               item.actionType = ActionLauncher.FORM;
               intent.putExtra("ActionItem", item);
               intent.putExtra("ApiFormShowList", ShareActivity.shareResultOf(this.owner.activity));
               intent.putExtra("ShareType", ((ShareItem)ShareActivity.shareItemsOf(this.owner.activity).get(this.position)).type);
               this.owner.activity.startActivity(intent);
               ShareActivity.loadingDialogOf(this.owner.activity).dismiss();
               this.owner.activity.finish();
            } else {
               ShareActivity.loadingDialogOf(this.owner.activity).dismiss();
               ShareActivity.setSharing(this.owner.activity, false);
               ShareActivity.handlerOf(this.owner.activity).post(new ShareSuccessRunnable(this));
            }
         }
      } catch (Exception e) {
         // Any failure, including a malformed response, resets the flag so the user can tap again,
         // then reports the exception on the UI thread.
         ShareActivity.loadingDialogOf(this.owner.activity).dismiss();
         ShareActivity.setSharing(this.owner.activity, false);
         ShareActivity.handlerOf(this.owner.activity).post(new ShareErrorRunnable(this, e));
         e.printStackTrace();
      }

   }
}
