/*
 * A dialog button listener whose click does nothing. The activity passed to the constructor is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.BaseActivity;

public final class NoOpClickListener implements DialogInterface.OnClickListener
{
	public NoOpClickListener(BaseActivity baseActivity) 
	{
	}
	
	public final void onClick(DialogInterface dialog, int which) 
    {
    }
}
