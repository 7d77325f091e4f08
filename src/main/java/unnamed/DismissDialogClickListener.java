/*
 * Closes the dialog whose button was pressed; the page view passed to the constructor is neither
 * kept nor used.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.view.WeShopUserInfoView;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    public DismissDialogClickListener(WeShopUserInfoView weShopUserInfoView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
