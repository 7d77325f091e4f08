/*
 * Reads and trims the four registration fields on click. When both username and password are
 * non-empty, it starts a thread running RegRequestRunnable with all four; otherwise the click does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2951893.RegActivity;

final class RegSubmitListener implements View.OnClickListener {
   final RegFormView owner;
   private EditText usernameField;
   private EditText passwordField;
   private EditText phoneField;
   private EditText emailField;

   RegSubmitListener(RegFormView view, RegActivity activity, EditText usernameField, EditText passwordField, EditText phoneField, EditText emailField) {
      this.owner = view;
      this.usernameField = usernameField;
      this.passwordField = passwordField;
      this.phoneField = phoneField;
      this.emailField = emailField;
   }

   public final void onClick(View view) {
      String username = this.usernameField.getText().toString().trim();
      String password = this.passwordField.getText().toString().trim();
      String phone = this.phoneField.getText().toString().trim();
      String email = this.emailField.getText().toString().trim();
      // Whitespace-only input counts as empty after trimming. An empty phone or email is still
      // passed on, and the request leaves it out of the URL.
      if(username != null && password != null && !username.equals("") && !password.equals("")) {
         (new Thread(new RegRequestRunnable(this, username, password, phone, email))).start();
      }

   }
}
