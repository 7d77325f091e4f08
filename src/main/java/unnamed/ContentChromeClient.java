/*
 * WebChromeClient for the content view that turns page file-upload requests into a system chooser
 * and JavaScript alerts into native dialogs. Each openFileChooser overload stores the page's
 * callback in the content view's mUploadMessage and starts a GET_CONTENT chooser with request code
 * 1, the code that lets the returned result be matched to the stored callback. The two- and
 * three-argument overloads ask for images and replace any pending callback. The one-argument
 * overload accepts any type but only starts when no callback is pending.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2951893.MyApplication;
import cn.zhui.client2951893.MyWebChromeClient;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.ContentShowView;

public final class ContentChromeClient extends MyWebChromeClient {
    public ContentChromeClient(ContentShowView contentView, WebChromeClient defaultVideoPoster) {
            super(defaultVideoPoster);
            this.contentView = contentView;
    }
    private ContentShowView contentView = null;
    @Override
	public final void openFileChooser(ValueCallback<Uri> uploadMsg,String acceptType,String capture){
            contentView.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            contentView.context.startActivityForResult(
                            Intent.createChooser(i,contentView.context.getString(R.string.view_msg_select)),
                            1);

    }
    @Override
	public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            contentView.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            contentView.context.startActivityForResult(
                            Intent.createChooser(i, contentView.context.getString(R.string.view_msg_select)),
                            1);
    }
    
    @Override
	public final void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // While an earlier callback is still pending, a new request is dropped and the earlier
            // callback stays in place.
            if (contentView.mUploadMessage == null) {
                    contentView.mUploadMessage = uploadMsg;
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("*/*");
                    contentView.context.startActivityForResult(
                                    Intent.createChooser(i, contentView.context.getString(R.string.view_common_selectfile)),
                                    1);
            }
    }

    /**
     * Shows the message in a non-cancelable dialog on the application's current activity, cancels
     * the JsResult at once without waiting for the button, and returns true so the WebView shows
     * no dialog of its own.
     */
    @Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
            .setTitle(R.string.dialog_whitecollar_alert_title)
            .setMessage(message)
            .setNegativeButton(R.string.dialog_whitecollar_callofficer_cancel, new AlertButtonListener(this));
            builder.setCancelable(false);
            builder.create();
            builder.show();
            result.cancel();
            return true;
    }
}
