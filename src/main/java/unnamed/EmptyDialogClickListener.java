/*
 * Dialog button listener that does nothing, so the button only closes the dialog; the view passed
 * to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener(WeShopReceiverAddressAddView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
