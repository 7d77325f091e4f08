/*
 * Turns a tap in an action dialog built from a ResultInfo into work: an index below the action
 * count launches that ActionItem, the index equal to the count reloads the commodity page on a new
 * thread unless noRetry is set, and any other index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2951893.view.CommodityDetailPageView;

/**
 * 商品Action Dialog事件
 */
public final class CommodityActionDialogListener 
	implements DialogInterface.OnClickListener {
	private CommodityDetailPageView pageView;
	private ResultInfo info;
	private Context context;
	private CharSequence[] options;
	
	public CommodityActionDialogListener(CommodityDetailPageView pageView, ResultInfo info,
			Context context, CharSequence[] options) {
		this.pageView = pageView;
		this.info = info;
		this.context = context;
		this.options = options;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// With three actions, indices 0 to 2 launch an action and index 3 retries the load.
		if (which < this.info.actions.size()) {
			ActionLauncher.launch(this.context, (ActionItem) this.info.actions.get(which), 
					null);
		} else if (which == this.info.actions.size() &&
				!this.info.noRetry) {
			new Thread(CommodityDetailPageView
					.getLoadTask(this.pageView)).start();
		} else {
			// 取消. 暂时什么都不做
			@SuppressWarnings("unused")
			CharSequence[] c = this.options;
		}
	}
}
