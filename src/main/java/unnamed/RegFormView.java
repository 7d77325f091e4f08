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
      inflate(context, 2130903227, this);
      EditText usernameText = (EditText)this.findViewById(2131362680);
      EditText passwordText = (EditText)this.findViewById(2131362681);
      EditText phoneText = (EditText)this.findViewById(2131362682);
      EditText emailText = (EditText)this.findViewById(2131362683);
      TextView submitButton = (TextView)this.findViewById(2131362684);
      submitButton.setOnClickListener(new RegSubmitListener(this, activity, usernameText, passwordText, phoneText, emailText));
      activity.setHeaderTitle(this.getResources().getString(2131165628), null);
   }
}
