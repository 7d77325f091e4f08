/*
 * Loads the order confirmation for an action item in the background. On success it either opens a
 * new BaseActivity page carrying the result and the action's fields, or adds an order submit view
 * to the given container. A loading dialog is shown as soon as the task is constructed and
 * dismissed in onPostExecute after every branch. Failures show a message through the context cast
 * to an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import unnamed.R;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.WeShopOrderSubmitView;

public final class OrderConfirmTask extends AsyncTask<Void, Void, OrderConfirmResult>
{
	private LayoutRelative container;
	private Context context;
    private int mode;
    private ActionItem actionItem;
    private InnerItem innerItem;
    private RelativeLayout.LayoutParams layoutParams;
    private OrderConfirmResult orderInfo;
    private LoadingDialog loadingDialog;
    private Intent intent;
    
    public OrderConfirmTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
    	this.context = context;
    	this.actionItem = actionItem;
    	this.mode = mode;
    	this.innerItem = innerItem;
    	this.container = container;
    	this.layoutParams = layoutParams;
    	// Shown here so that the dialog is already visible before execute starts the request.
    	this.loadingDialog = LoadingDialog.create(context);
    	loadingDialog.show();
    }
    
    @Override
	protected final OrderConfirmResult doInBackground(Void... params) 
    {
    	return loadOrderConfirm();
    }

    @Override
	protected final void onPostExecute(OrderConfirmResult result) 
    {
    	if(result != null)
    	{
	    	if(result.status.success)
			{
	    		// mode 0 starts an activity, mode 1 starts it for a result, a negative mode shows the view in place
	    		if(mode >= 0)
	    		{
	    			intent = new Intent(context, BaseActivity.class);
	            	
	    			// orderInfo is the object returned as result, so it is non-null here.
	    			intent.putExtra("WsOrderInfo", orderInfo);
	            	
	    			intent.putExtra("ActionItem", this.actionItem);
	    			intent.putExtra("ZID", actionItem.zid);
	    			intent.putExtra("ActionID", actionItem.actionId);

	    			intent.putExtra("SourceID",actionItem.sourceId);
	    			intent.putExtra("ActionParam", actionItem.actionParam);
	    			intent.putExtra("InnerItem", this.innerItem);
	            	
	    			// NO_HISTORY keeps the new page off the back stack once the user leaves it.
	    			if(actionItem.keepHistory == false) 
	            		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	            	
	    			if(mode == 0)
	    			{
	    				context.startActivity(intent);
	    			}
	    			else if(mode == 1)
	    			{
	    				((Activity) context).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
	    			}
	    		}
	    		else
	    		{
	        		WeShopOrderSubmitView submitView = new WeShopOrderSubmitView(context);
	        		// The in-place view takes the caller's layout params and is bound before it is
	        		// added, so it appears with its data.
	        		submitView.setLayoutParams(layoutParams);
	        		submitView.bind((BaseActivity)context, orderInfo);
	        		container.addView(submitView);
	    		}
			}
	    	else
	    	{
	    		ActionLauncher.showMessage((Activity)context, result.status.message, result.status);
	    	}
    	}
    	else
    	{
    		ActionLauncher.showMessage((Activity)context, context.getString(R.string.status_error_unknwon), null);
    	}
    	
	    // Reached after the success, failure and null-result paths alike.
	    loadingDialog.dismiss();
	    
		super.onPostExecute(result);
	}

    private OrderConfirmResult loadOrderConfirm() 
    {
		try 
		{
			Context context = this.context;

			String strAcParam = this.actionItem.actionParam;

			// The action parameter sits directly between the extension and the common parameters,
			// so it has to open the query string itself and end where those parameters can follow.
			String uri = UrlBuilder.baseUrl(context, "") + "/weshop/order/WsOrderConfirm." + UrlBuilder.extension + strAcParam + UrlBuilder.commonParams(context);
			String content = HttpClient.request(context, uri, 0, true, false);

			this.orderInfo = new OrderConfirmResult(content);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	    // Null when the request or the parsing threw.
	    return this.orderInfo;
	}
}
