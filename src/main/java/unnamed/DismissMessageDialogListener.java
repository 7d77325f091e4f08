package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopMessageLastListView;

public final class DismissMessageDialogListener
  implements DialogInterface.OnClickListener
{
  public DismissMessageDialogListener(WeShopMessageLastListView paramWeShopMessageLastListView) {}
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
