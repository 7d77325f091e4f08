/*
 * Opens the pay activity for a result with an order id or recipient id taken from the action
 * parameter. A loading dialog is shown from construction until onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.WeShopPayActivity;

public final class PayLaunchTask extends AsyncTask<Void, Void, Void> 
{
	private Context context;
    private ActionItem payInfo;
    private LoadingDialog loadingDialog;
    
    public PayLaunchTask(Context context, ActionItem payInfo)
    {
    	this.context = context;
    	this.payInfo = payInfo;
    	this.loadingDialog = LoadingDialog.create(context);
    	loadingDialog.show();
    }
    
    @Override
	protected final Void doInBackground(Void... params) 
    {
    	// Both ids stay 0 when no parameter names them.
    	long toUid = 0L;
    	long orderId = 0L;
    	// only the first TID or toUID parameter is taken
    	String[] strParams = payInfo.actionParam.split("&"); 
    	for(int i=0;i<strParams.length;i++)
    	{
			// The match is on a substring, so the loop stops at the first piece holding "TID" or
			// "toUID". For "a=1&TID=42&toUID=7" orderId becomes 42 and toUid stays 0.
			if(strParams[i].indexOf("TID") >= 0)
			{
				// Takes the text after the first '='. A value that is not a number throws
				// NumberFormatException.
				orderId = Long.parseLong(strParams[i].split("=")[1]);
				break;
			}
			else if(strParams[i].indexOf("toUID") >= 0)
			{
				toUid = Long.parseLong(strParams[i].split("=")[1]);
				break;
			}
		}
    	
    	Intent Pintent = new Intent(context,WeShopPayActivity.class);
    	Pintent.putExtra("TID", orderId);
    	Pintent.putExtra("toUID", toUid);
    	Pintent.putExtra("PayTypeList", payInfo.payTypeList);
    	Pintent.putExtra("ResultCode", 60235);
    	
		((BaseActivity) context).startActivityForResult(Pintent, BaseActivity.REQUEST_PAGE);
		
		return null;
    }
    
    @Override
	protected final void onPostExecute(Void result) 
    {
	    loadingDialog.dismiss();
	    
		super.onPostExecute(result);
	}
}
