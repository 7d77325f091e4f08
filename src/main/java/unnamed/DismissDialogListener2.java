/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the constructor's
 * argument is unused.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopOrderCartView;

public final class DismissDialogListener2
  implements DialogInterface.OnClickListener
{
  public DismissDialogListener2(WeShopOrderCartView weShopOrderCartView) {}
  
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
