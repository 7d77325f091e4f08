/*
 * Fetches the shopping cart list in the background. On success it either opens a new BaseActivity
 * page carrying the cart and the action's fields, or adds a cart view to the given container. Mode
 * 0 starts the page, mode 1 starts it for a result, and a negative mode shows the view in place.
 * The loading dialog shown by the constructor is dismissed after every branch of onPostExecute.
 * Errors are reported through the context cast to an Activity.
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
import cn.zhui.client2951893.view.WeShopCartView;

public final class ShopCartTask extends AsyncTask<Void, Void, ShopCartResult>
{
	private LayoutRelative container;
	private Context context;
    private int mode;
    private ActionItem actionItem;
    private InnerItem innerItem;
    private RelativeLayout.LayoutParams layoutParams;
    private ShopCartResult cartInfo;
    private LoadingDialog loadingDialog;
    private Intent intent;
    
    public ShopCartTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
    	this.context = context;
    	this.actionItem = actionItem;
    	this.mode = mode;
    	this.innerItem = innerItem;
    	this.container = container;
    	this.layoutParams = layoutParams;
    	this.loadingDialog = LoadingDialog.create(context);
    	// Shown before execute, so the dialog covers the whole request.
    	loadingDialog.show();
    }
    
    @Override
	protected final ShopCartResult doInBackground(Void... params) 
    {
    	return loadShopCart();
    }

    @Override
	protected final void onPostExecute(ShopCartResult result) 
    {
    	if(result != null)
    	{
	    	if(result.status.success)
			{
	    		// mode 0 starts an activity, mode 1 starts it for a result, a negative mode shows the view in place
	    		if(mode >= 0)
	    		{
	    			intent = new Intent(context, BaseActivity.class);
	            	
	    			// cartInfo is the same object as result, returned by loadShopCart.
	    			intent.putExtra("ShopCartListInfo", cartInfo);
	            	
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
	        		WeShopCartView cartView = new WeShopCartView(context);
	        		// The in-place view takes the caller's layout params and is bound to the cart
	        		// before it joins the container.
	        		cartView.setLayoutParams(layoutParams);
	        		cartView.bind((BaseActivity)context, cartInfo);
	        		container.addView(cartView);
	    		}
			}
	    	else
	    	{
	    		ActionLauncher.showMessage((Activity)context, result.status.message, result.status);
	    	}
    	}
    	else
    	{
    		// A null result means fetchShopCart threw, since loadShopCart catches the exception
    		// and returns the unset field.
    		ActionLauncher.showMessage((Activity)context, context.getString(R.string.status_error_unknwon), null);
    	}
    	
	    // Reached on success, failure and null result alike, so the dialog closes whichever way
	    // the task ends.
	    loadingDialog.dismiss();
	    
		super.onPostExecute(result);
	}

    private ShopCartResult loadShopCart() 
    {
		try 
		{
			// The request and the parsing are both delegated to the API client; any exception they
			// throw leaves cartInfo null.
			this.cartInfo = ApiClient.fetchShopCart(context);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	    return this.cartInfo;
	}
}
