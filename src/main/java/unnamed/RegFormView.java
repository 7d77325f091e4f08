/*
 * Builds the registration screen by inflating the reg layout into itself. It finds the username,
 * password, phone and email fields and wires the submit view to RegSubmitListener, which reads
 * them on click. It also sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.RegActivity;

public final class RegFormView extends RelativeLayout {
   final RegActivity activity;

   public RegFormView(RegActivity activity, Context context) {
      super(context);
      this.activity = activity;
      // The layout must be inflated before the findViewById calls below, or they return null.
      inflate(context, R.layout.reg, this);
      EditText usernameText = (EditText)this.findViewById(R.id.reg_username);
      EditText passwordText = (EditText)this.findViewById(R.id.reg_password);
      EditText phoneText = (EditText)this.findViewById(R.id.reg_phone);
      EditText emailText = (EditText)this.findViewById(R.id.reg_email);
      TextView submitButton = (TextView)this.findViewById(R.id.reg_submit);
      submitButton.setOnClickListener(new RegSubmitListener(this, activity, usernameText, passwordText, phoneText, emailText));
      activity.setHeaderTitle(this.getResources().getString(R.string.reg_title), null);
   }
}
