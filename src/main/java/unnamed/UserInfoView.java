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
      inflate(context, 2130903064, this);
      activity.setHeaderTitle(this.getResources().getString(2131165352), null);
      SharedPreferences prefs = activity.getSharedPreferences("login", 0);
      String username = prefs.getString("username", "");
      String password = prefs.getString("password", "");
      ((TextView)this.findViewById(2131361883)).setText(activity.getString(2131165353) + "：" + username);
      TextView passwordView = (TextView)this.findViewById(2131361884);
      StringBuilder builder = new StringBuilder();
      String shownPassword;
      if("".equals(password)) {
         shownPassword = activity.getString(2131165406);
      } else {
         shownPassword = password;
      }

      passwordView.setText(builder.append(activity.getString(2131165355)).append("：").append(shownPassword).toString());
      TextView loginView = (TextView)this.findViewById(2131361885);
      SharedPreferences loginPrefs = activity.getSharedPreferences("login", 0);
      String loginStr = loginPrefs.getString("loginstr", "");
      if(loginStr.equals("")) {
         loginView.setText(this.getResources().getString(2131165229));
      }

      loginView.setOnClickListener(new LogoutClickListener(this, activity, loginStr));
   }
}
