/*
 * Finishes the alarm activity when the dialog button it is attached to is clicked, whatever the
 * button index is.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2951893.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener 
{
	private AlarmAlert alarm;
	
	public AlarmDismissListener(AlarmAlert alarm) 
	{
		this.alarm = alarm;
	}
	
    public final void onClick(DialogInterface dialog,int which) 
    {
        alarm.finish();
    }
}
