/*
 * Loads one item's detail from the server on a background thread. Then, on the UI thread, it
 * either opens the detail in a BaseActivity or adds a WeShopDetailPageView to a given container.
 * The constructor shows a loading dialog at once, so the task must be built on the UI thread, and
 * onPostExecute dismisses that dialog on every outcome. mode 0 starts the activity, mode 1 starts
 * it for a result, and a negative mode embeds the page view. The response is kept in a field that
 * doInBackground writes and onPostExecute reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask{

	private ActionItem actionItem;
	private InnerItem innerItem;
	private ItemDetailResponse result;
	private int mode;
	private Context context;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent; 
	private LoadingDialog loadingDialog;
	private LayoutRelative container;
	
	public ItemDetailTask(Context context, ActionItem item,int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams params)
	{
		this.context=context;
		actionItem=item;
		this.mode=mode;
		innerItem=inner;
		this.container = container;
		layoutParams = params;
		loadingDialog = LoadingDialog.create(context);
		loadingDialog.show();
	}
	
	private ItemDetailResponse loadItemDetail()
	{
		try{
			// sourceId must parse as a long; if it does not, the exception is caught below and
			// result stays null.
			long itemID=Long.parseLong(actionItem.sourceId);
			String getItemUrl=UrlBuilder.baseUrl(context, "")+"/weshop/item/WsItemDetails."+UrlBuilder.extension+"?itemId="+itemID+UrlBuilder.commonParams(context);
			// Any failure in building the URL or in the request leaves result null, which
			// onPostExecute reports as an unknown error.
			result=new ItemDetailResponse(HttpClient.request(context, getItemUrl,0,true,false));
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return result;
	}
	
	@Override
	protected Object doInBackground(Object... params) {
		return loadItemDetail();
	}
	
	@Override
	protected void onPostExecute(Object value) {
		ItemDetailResponse response = (ItemDetailResponse) value;
		// The field is tested rather than the passed value; both refer to the same object.
		if (result != null) {
			if(result.status.success)
			{
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WeShopItemInfo",result);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID",actionItem.actionId);
					intent.putExtra("SourceID",actionItem.sourceId);
					intent.putExtra("ActionParam",actionItem.actionParam);
					intent.putExtra("InnerItem",innerItem);
					// Without keepHistory, the detail activity is not kept in the back stack once
					// the user leaves it.
					if (!actionItem.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					switch (mode) {
					case 0:
						context.startActivity(intent);
						break;
					case 1:
						((Activity)context).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
						break;
					}
				}else {
					// Embedded mode casts the context to BaseActivity and needs container and
					// layoutParams to be non-null.
					WeShopDetailPageView view = new WeShopDetailPageView(context);
					view.setLayoutParams(layoutParams);
					view.bind((BaseActivity)context, actionItem, result);
					container.addView(view);
				}
			}else {
				// Both message paths cast the context to Activity.
				ActionLauncher.showMessage((Activity)context, result.status.message, result.status);
			}
		}else {
			ActionLauncher.showMessage((Activity)context, context.getString(R.string.unknow_error), null);
		}
		loadingDialog.dismiss();
		super.onPostExecute(response);
	}
}
