/*
 * Fetches the content page's data off the UI thread and hands the outcome back through the view's
 * handler. The loading flag makes a run do nothing while another load is under way. Page 1 starts
 * a fresh webcontent buffer, NoOptimize and NightMode are read from preferences on each run, and a
 * pending refresh is sent once and then reset to "0".
 */
package unnamed;

import cn.zhui.client2951893.view.ContentShowView;

public final class LoadContentTask implements Runnable {
	final ContentShowView contentView;
	
	public LoadContentTask(ContentShowView contentView) {
		this.contentView = contentView;
	}
	
	@Override
	public final void run() {
		try {
			
			if (!this.contentView.loading) {
				ApiClient.debug("ZhuiDebug", "screenwidth"
						+ this.contentView.screenwidth + ":");
				this.contentView.loading = true;
				if (this.contentView.CurrentPage == 1) {
					this.contentView.webcontent = new StringBuilder();
				}
				int noOptimize = this.contentView.p.getInt(
						"NoOptimize", 0);
				this.contentView.NightMode = this.contentView.p.getBoolean(
						"NightMode", false);
				
				// 获取ContentshowInfo
				this.contentView.contentshowInfo = 
					ApiClient.getContentShowInfo(this.contentView.context, 
							this.contentView.ai.zid, 
							this.contentView.ai.actionId, 
							this.contentView.url,
							this.contentView.ai.actionParam, 
							this.contentView.CurrentPage,
							noOptimize, 
							this.contentView.NavID, 
							this.contentView.Refresh,
							this.contentView.screenwidth, 
							this.contentView.ai, 
							this.contentView.Refresh == "1" ? true : false);
				
				this.contentView.Refresh = "0";
				this.contentView.progressDialog.dismiss();
				ApiClient.debug("ZhuiDebug", "EndLoadingHtml");

				ResultInfo result = 
					this.contentView.contentshowInfo.result;
				if (!result.success) {
					this.contentView.progressDialog.dismiss();
					this.contentView
							.GetActionDialog(
									this.contentView.context, 
									result);
				} else {
					// UI work for the loaded content runs on the handler's thread; loading is
					// cleared only here and in the catch block.
					this.contentView.mHandler.post(new ContentLoadedRunnable(this));
					this.contentView.loading = false;
				}
			}
		} catch (Exception e) {
			// Any exception, including one from the fetch, clears loading so a later run can
			// start, and the error is shown through the handler.
			e.printStackTrace();

			this.contentView.loading = false;
			this.contentView.progressDialog.dismiss();
			this.contentView.mHandler
					.post(new ShowLoadErrorRunnable(this, e));

		}
	}
}
