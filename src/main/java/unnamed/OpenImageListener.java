/*
 * Dialog button handler that opens ImageViewerActivity for the source id given at construction,
 * passed as the "SourceID" extra.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2951893.ImageViewerActivity;

final class OpenImageListener implements DialogInterface.OnClickListener {
	private Activity activity;
    /**
     * Forwarded unchanged to the viewer; a null id becomes a null extra.
     */
    private String sourceId;    
    OpenImageListener(Activity activity,String sourceId){
    	this.activity = activity;
        this.sourceId = sourceId;
    }   	    
    @Override
	public final void onClick(DialogInterface dialog,int which){
		Intent intent = new Intent(activity,ImageViewerActivity.class);
		intent.putExtra("SourceID",sourceId);
		activity.startActivity(intent);
	}
}
