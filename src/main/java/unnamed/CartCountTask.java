/*
 * Fetches the cart count on a background thread and, back on the main thread, stores it in the
 * application-wide cart count. It then either updates a badge text view or, when an adapter is
 * given, refreshes that list instead. A failed status or a missing result shows an error message,
 * and both error paths cast the context to an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2951893.MyApplication;
import unnamed.R;

public final class CartCountTask extends AsyncTask<Void, Void, CartCountResult>
{
	private Context context;
	private TextView countView;
	private ItemAdapter listAdapter;
	private CartCountResult cartResult;
	
	public CartCountTask(Context context, TextView countView, ItemAdapter listAdapter)
	{
		this.context = context;
		this.countView = countView;
		this.listAdapter = listAdapter;
	}

	@Override
	protected final CartCountResult doInBackground(Void... params) 
	{
		return loadCartCount();
	}

	@Override
	protected final void onPostExecute(CartCountResult result) 
	{
		if(result != null)
    	{
	    	if(result.status.success)
			{
				// cartResult is the object returned as result, so it is non-null here.
				MyApplication.cartCount = cartResult.count;
				
				// the badge is only updated when no adapter is refreshed instead
				if(countView != null && listAdapter==null)
				{
					// A count of zero or less hides the badge, while a count of 3 shows "3".
					if(cartResult.count > 0)
					{
						countView.setVisibility(View.VISIBLE);
						countView.setText(cartResult.count + "");
					}
					else
					{
						countView.setVisibility(View.GONE);
					}
				}
				if(listAdapter!=null)
				{
					listAdapter.notifyDataSetChanged();
				}
			}
	    	else
	    	{
	    		ActionLauncher.showMessage((Activity)context, result.status.message, result.status);
	    	}
    	}
    	else
    	{
    		// A null result means the request or the parsing threw, since loadCartCount catches
    		// the exception and returns the unset field.
    		ActionLauncher.showMessage((Activity)context, context.getString(R.string.status_error_unknwon), null);
    	}
		
		super.onPostExecute(result);
	}
	
	private CartCountResult loadCartCount() 
	{
		try 
		{
			Context context = this.context;
			// The URL is the base address, then the cart list path with the configured extension,
			// then the common parameters after '?'.
			String uri = UrlBuilder.baseUrl(context, "") + "/weshop/order/WsShopCartListSimple." + UrlBuilder.extension + "?" + UrlBuilder.commonParams(context);
		    String content = HttpClient.request(context, uri, 0, true, false);
		    
		    this.cartResult = new CartCountResult(content);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
	    // Still null when any step above threw.
	    return this.cartResult;
	}
}
