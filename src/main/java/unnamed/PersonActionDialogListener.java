/*
 * Handles a tap in the person page's action dialog: indices below the ResultInfo's action count
 * launch that action, the index equal to the count starts the page's load task on a new thread
 * unless noRetry is set, and any other index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2951893.view.PersonDetailPageView;

/**
 * 联系人Action Dialog事件
 */
public final class PersonActionDialogListener implements 
DialogInterface.OnClickListener {
	private PersonDetailPageView pageView;
	private ResultInfo info;
	private Context context;
	private CharSequence[] options;
	
	public PersonActionDialogListener(PersonDetailPageView pageView, ResultInfo info,
			Context context, CharSequence[] options) {
		this.pageView = pageView;
		this.info = info;
		this.context = context;
		this.options = options;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		if (which < this.info.actions.size()) {
			ActionLauncher.launch(this.context, 
					(ActionItem) this.info.actions.get(which), 
					null);
			
		} else if (which == this.info.actions.size() &&
				!this.info.noRetry) {
			new Thread(PersonDetailPageView.getLoadTask(this.pageView)).start();
		} else {
			
			@SuppressWarnings("unused")
			CharSequence[] c = this.options;
		}
	}
}
