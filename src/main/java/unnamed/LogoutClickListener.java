package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2951893.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
   final UserInfoView owner;
   private String loginStr;

   LogoutClickListener(UserInfoView view, UserInfoActivity activity, String loginStr) {
      this.owner = view;
      this.loginStr = loginStr;
   }

   public final void onClick(View view) {
      if(!this.loginStr.equals("")) {
         (new AlertDialog.Builder(this.owner.activity)).setIcon(2130837662).setTitle(2131165224).setMessage(2131165378).setPositiveButton(2131165221, new LogoutConfirmListener(this)).setNegativeButton(2131165222, new LogoutCancelListener(this)).show();
      } else {
         (new AlertDialog.Builder(this.owner.activity)).setIcon(2130837662).setTitle(2131165224).setMessage(this.owner.activity.getString(2131165695)).setPositiveButton(2131165228, new LoginPositiveListener(this)).setNeutralButton(2131165267, new LoginNeutralListener(this)).setNegativeButton(2131165268, new LoginNegativeListener(this)).show();
      }

   }
}
