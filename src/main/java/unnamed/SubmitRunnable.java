/*
 * Sends the evaluation on a background thread, either through ApiClient or as a query-string
 * request to the order-finish URL, and posts one runnable to the view's handler that shows an
 * error or closes the activity. The parent field is package-private so those runnables reach the
 * view through parent.parent.
 */
package unnamed;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopEvaluationView;

import org.json.JSONObject;

import java.net.URLEncoder;

final class SubmitRunnable implements Runnable {
	final SubmitClickListener parent;
	private String content;
	
	SubmitRunnable(SubmitClickListener listener, String picIds) {
		parent = listener;
		content = picIds;
	}

	public final void run() {
		try {
			String eval = WeShopEvaluationView.getEvalInput(parent.view).getText().toString();
			// Empty text with pictures is replaced by the eval_no_comment string; empty text
			// without pictures is sent empty.
			if (eval.equals("") && !content.equals("")) eval = WeShopEvaluationView.getActivity(parent.view).getString(R.string.eval_no_comment);
			if (parent.actionItem.useApi){
				EvaluateResult result = ApiClient.submitComment(WeShopEvaluationView.getActivity(parent.view), 0L, eval, 0L, 0L, 0L, content, WeShopEvaluationView.getOrderParams(parent.view));
				if (!result.status.success) {
					WeShopEvaluationView.getHandler(parent.view).post(new ShowResultRunnable(this, result));
				} else {
					WeShopEvaluationView.getHandler(parent.view).post(new FinishSuccessRunnable(this));
				}
			} else {
				BaseActivity activity = WeShopEvaluationView.getActivity(parent.view);
				// The order params go in as they are after the "?", while the text and picture ids
				// are URL-encoded.
				String body = WeShopEvaluationView.getOrderParams(parent.view);
				String url = UrlBuilder.baseUrl(activity, "");
		    	
		    	StringBuilder request = new StringBuilder();
				request.append(url);
				request.append("/weshop/order/WsOrderFinish.");
				request.append(UrlBuilder.extension);
				request.append("?");
				request.append(body);
				request.append("&msg=");
				request.append(URLEncoder.encode(eval));
				request.append("&PicIds=");
				request.append(URLEncoder.encode(content));
				request.append(UrlBuilder.commonParams(activity));
				String itemUrl = request.toString();
				// Only the StatusInfo object of the JSON reply decides success.
				ResultInfo res= new ResultInfo(new JSONObject(HttpClient.request(activity, itemUrl, 0, true, false)).optJSONObject("StatusInfo"));
				if (!res.success) {
					WeShopEvaluationView.getHandler(parent.view).post(new ShowWebResultRunnable(this, res));
				} else {
					WeShopEvaluationView.getHandler(parent.view).post(new FinishOkRunnable(this));
				}
			}
		} catch (Exception e) {
			WeShopEvaluationView.getHandler(parent.view).post(new ShowErrorRunnable2(this, e));
		}
	}

}
