/*
 * Builds the user info screen from the login preferences. It shows the stored username and the
 * password, or a not-stored notice when the password is empty. It wires the login view to
 * LogoutClickListener with the stored login string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
   final UserInfoActivity activity;

   public UserInfoView(UserInfoActivity activity, Context context) {
      super(context);
      this.activity = activity;
      inflate(context, R.layout.user_info, this);
      activity.setHeaderTitle(this.getResources().getString(R.string.user_info), null);
      SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
      String username = prefs.getString("username", "");
      String password = prefs.getString("password", "");
      ((TextView)this.findViewById(R.id.ui_username)).setText(activity.getString(R.string.username_label) + "：" + username);
      TextView passwordView = (TextView)this.findViewById(R.id.ui_password);
      StringBuilder builder = new StringBuilder();
      String shownPassword;
      // After registration or either logout path the stored password is empty or absent, so the
      // not-stored notice is what usually appears.
      if("".equals(password)) {
         shownPassword = activity.getString(R.string.password_not_stored);
      } else {
         shownPassword = password;
      }

      passwordView.setText(builder.append(activity.getString(R.string.password_label)).append("：").append(shownPassword).toString());
      TextView loginView = (TextView)this.findViewById(R.id.ui_login);
      SharedPreferences loginPrefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
      String loginStr = loginPrefs.getString("loginstr", "");
      // With no login string the view is relabelled as a login prompt; otherwise it keeps its
      // layout text. In both cases the listener below picks the dialog from that same string.
      if(loginStr.equals("")) {
         loginView.setText(this.getResources().getString(R.string.userinfo_login));
      }

      loginView.setOnClickListener(new LogoutClickListener(this, activity, loginStr));
   }
}
