package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopOrderDetailPage;

/**
 * Button handler that only dismisses the dialog; the page argument is not stored.
 */
public final class DismissOrderDialogListener
  implements DialogInterface.OnClickListener
{
  public DismissOrderDialogListener(WeShopOrderDetailPage paramWeShopOrderDetailPage) {}
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
