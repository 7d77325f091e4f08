/*
 * On a dialog button click, opens the main activity with the fields of the stored notice and then
 * finishes the alarm activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2951893.AlarmAlert;
import cn.zhui.client2951893.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener 
{
	private ZhuiNotice zhuiInfo;
	private AlarmAlert alarm;
	
	public AlarmOpenListener(AlarmAlert alarm, ZhuiNotice zhuiInfo) 
	{
		this.alarm = alarm;
		this.zhuiInfo = zhuiInfo;
	}

	public final void onClick(DialogInterface dialog, int which) 
	{
		Intent mainIntent = new Intent(alarm, main.class);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		Bundle bundle = new Bundle();
		// These keys are the names the receiving activity has to read back; each notice field goes
		// in with the type it is read with.
		bundle.putInt("SCID", zhuiInfo.scid);
		bundle.putInt("SoftID", zhuiInfo.softId);
		bundle.putLong("NewLastID", zhuiInfo.newLastId);
		bundle.putString("NewContent", zhuiInfo.newContent);
		bundle.putInt("ZhuiType", zhuiInfo.zhuiType);
		bundle.putInt("ZhuiID", zhuiInfo.zhuiId);
		mainIntent.putExtras(bundle);

		alarm.startActivity(mainIntent);
		// Finishing after startActivity leaves the main activity showing in place of the alarm.
		alarm.finish();
	}
}
