/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the constructor's
 * argument is unused.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopMessageLastListView;

public final class DismissMessageDialogListener
  implements DialogInterface.OnClickListener
{
  public DismissMessageDialogListener(WeShopMessageLastListView weShopMessageLastListView) {}
  
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
