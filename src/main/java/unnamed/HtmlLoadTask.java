/*
 * Runnable that loads a CListGridView's current page. It marks the view busy, fetches the page
 * through ApiClient.loadList with the view's activity, action item, page index and extra params,
 * and stores the page on the view. A failure reported in the result is posted to the view's
 * handler as a ResultPostTask, and success calls showContent. An exception dismisses the loading
 * dialog, clears busy and posts an ErrorDialogTask2.
 */
package unnamed;

import cn.zhui.client2951893.view.CListGridView;

public final class HtmlLoadTask implements Runnable {

    /**
     * Package-visible so that ResultPostTask, ErrorDialogTask2 and the dialog listeners can reach
     * the view.
     */
    final CListGridView view;

    public HtmlLoadTask(CListGridView gridView) {
        view = gridView;
    }

    public final void run() {
    	CListGridView.setBusy(view, true);
        try {

        	PageInfo pageInfo = ApiClient.loadList(CListGridView.getActivity(view), CListGridView.getActionItem(view), "", CListGridView.getPageIndex(view), 0, CListGridView.getExtraParams(view));
        	CListGridView.setResult(view, pageInfo);
        	CListGridView.setLoaded(view, false);

        	if (!CListGridView.getPageInfo(view).result.success)
        	{
            	final ResultInfo resultInfo = CListGridView.getPageInfo(view).result;
            	final String message = CListGridView.getPageInfo(view).result.message;
            	// The failure is shown by posting to the view's handler rather than from inside
            	// this run method.
            	CListGridView.getHandler(view).post(new ResultPostTask(this, resultInfo, message));
            }
        	else
        	{
        		CListGridView.showContent(view);
        	}

        } catch (Exception e) {
        	CListGridView.getLoadingDialog(view).dismiss();
        	CListGridView.setBusy(view, false);
        	CListGridView.getHandler(view).post(new ErrorDialogTask2(this, e));
        }
    }
}
