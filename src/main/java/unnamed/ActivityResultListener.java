/*
 * Delivers the file picker's result for request code 1 to the inner web view's pending upload
 * callback. A successful result passes the picked Uri; a cancel or a missing intent passes null.
 * The callback is then cleared so a later chooser request can store a new one.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import cn.zhui.client2951893.view.InnerWebView;

public final class ActivityResultListener implements ActivityResultCallback {
    public ActivityResultListener(InnerWebView innerView) {
            this.innerView = innerView;
    }
     private InnerWebView innerView = null;

     @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
            if (requestCode == 1) {
                    if (null == innerView.mUploadMessage) return;
                    Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                                    : intent.getData();
                    innerView.mUploadMessage.onReceiveValue(result);
                    innerView.mUploadMessage = null;
            }
    }
}
