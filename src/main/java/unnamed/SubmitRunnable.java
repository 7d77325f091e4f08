package unnamed;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.WeShopEvaluationView;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * Submits the evaluation either through ApiClient or a direct request to WsOrderFinish. Every
 * outcome is posted to the view's handler.
 */
final class SubmitRunnable implements Runnable {
	final SubmitClickListener parent;
	private String content;
	
	SubmitRunnable(SubmitClickListener p1, String arg) {
		parent = p1;
		content = arg;
	}

	public final void run() {
		try {
			String eval = WeShopEvaluationView.getEvalInput(parent.view).getText().toString();
			// Pictures without text get a default comment. No text and no pictures stays empty.
			if (eval.equals("") && !content.equals("")) eval = WeShopEvaluationView.getActivity(parent.view).getString(R.string.eval_no_comment);
			if (parent.actionItem.useApi){
				EvaluateResult result = ApiClient.submitComment(WeShopEvaluationView.getActivity(parent.view), 0L, eval, 0L, 0L, 0L, content, WeShopEvaluationView.getOrderParams(parent.view));
				if (!result.status.success) {
					WeShopEvaluationView.getHandler(parent.view).post(new ShowResultRunnable(this, result));
				} else {
					WeShopEvaluationView.getHandler(parent.view).post(new FinishSuccessRunnable(this));
				}
			} else {
				BaseActivity _this = WeShopEvaluationView.getActivity(parent.view);
				String body = WeShopEvaluationView.getOrderParams(parent.view);
				String picids = content;
				String url = UrlBuilder.baseUrl(_this, "");
		    	
		    	StringBuilder _api = new StringBuilder();
				_api.append(url);
				_api.append("/weshop/order/WsOrderFinish.");
				_api.append(UrlBuilder.extension);
				_api.append("?");
				// Order params are appended as they are; msg and PicIds are URL-encoded.
				_api.append(body);
				_api.append("&msg=");
				_api.append(URLEncoder.encode(eval));
				_api.append("&PicIds=");
				_api.append(URLEncoder.encode(picids));
				_api.append(UrlBuilder.commonParams(_this));
				String itemUrl = _api.toString();
				// The request's StatusInfo node decides success.
				ResultInfo res= new ResultInfo(new JSONObject(HttpClient.request(_this, itemUrl, 0, true, false)).optJSONObject("StatusInfo"));
				if (!res.success) {
					WeShopEvaluationView.getHandler(parent.view).post(new ShowWebResultRunnable(this, res));
				} else {
					WeShopEvaluationView.getHandler(parent.view).post(new FinishOkRunnable(this));
				}
			}
		} catch (Exception e) {
			// Any exception, including network or parse errors, ends as an alert with its message.
			WeShopEvaluationView.getHandler(parent.view).post(new ShowErrorRunnable2(this, e));
		}
	}

}
