/*
 * Handles payment results delivered as messages on the UI thread. Only message code 1 is acted on:
 * the progress indicator is hidden and the result string is parsed. The activity then either
 * finishes with the pay item's result code or shows a dialog.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2951893.PaylistActivity;

public final class PayResultHandler extends Handler {
   private PaylistActivity activity;

   public PayResultHandler(PaylistActivity activity) {
      this.activity = activity;
   }

   public final void handleMessage(Message message) {
      try {
         String result = (String)message.obj;
         switch(message.what) {
         case 1:
            this.activity.hideProgress();
            int start;
            String status;
            try {
               // Example: for a result containing resultStatus={9000}; the status is the text
               // after the key up to and including the next closing brace, here {9000}.
               String key = "resultStatus" + '=';
               start = result.indexOf(key) + key.length();
               status = result.substring(start, result.indexOf("}", start) + 1);
               PayStatusParser parser = new PayStatusParser(result);
               // A check result of 1 from PayStatusParser against the pay info's verify key counts
               // as failure before the status is read.
               if(parser.check(PaylistActivity.payInfoOf(this.activity).verifyKey) == 1) {
                  ApiClient.showDialog(this.activity, this.activity.getString(R.string.app_tip), this.activity.getResources().getString(R.string.pay_fail), android.R.drawable.ic_dialog_alert);
               } else if(status.equals("{9000}")) {
                  this.activity.setResult(this.activity.payItem.resultCode);
                  this.activity.finish();
               } else {
                  String title = this.activity.getString(R.string.app_tip);
                  Resources resources = this.activity.getResources();
                  // the status code between the braces selects the error text
                  String code = status.substring(1, -1 + status.length());
                  String text = this.activity.getString(resources.getIdentifier("alpay_error_" + code, "string", this.activity.getPackageName()));
                  ApiClient.showDialog(this.activity, title, text, R.drawable.ic_dialog_infomation);
               }
               break;
            } catch (Exception e) {
               e.printStackTrace();
               ApiClient.showDialog(this.activity, this.activity.getString(R.string.app_tip), result, R.drawable.ic_dialog_infomation);
            }
         // After a caught parsing error, control falls through into default and on to the
         // superclass call, as it does for any other message code.
         default:
         }

         super.handleMessage(message);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
