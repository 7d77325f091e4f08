/*
 * Fetches one page of search results on a worker thread and hands the outcome to the view's
 * handler. It reads the shop query string and the current page from the view and asks for 20 items
 * per page. On success it appends the items to the view's full list and sets the display items,
 * the page and item counts, and the list's last-page flag before posting
 * SearchResultSuccessRunnable. A failed status posts SearchResultFailRunnable and an exception
 * posts SearchErrorRunnable, and each of the three dismisses the loading dialog.
 */
package unnamed;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class ShopSearchRunnable implements Runnable
{
	/**
	 * Package-visible so the posted result runnables can reach the view.
	 */
	final WeShopShopHomeView shopView;
	private long cityId;
	private String tag;
	private String keywords;
	public ShopSearchRunnable(WeShopShopHomeView view, long cityId, String tag, String keywords)
	{
		this.shopView=view;
		this.cityId=cityId;
		this.tag=tag;
		this.keywords=keywords;
	}
	
	@Override
	public final void run() {
		try{
			BaseActivity activity=WeShopShopHomeView.getActivity(shopView);
			String query=WeShopShopHomeView.getShopInfo(shopView).queryString;
			long cid=cityId;
			String tag = this.tag;
			String kw=keywords;
			int p=WeShopShopHomeView.getCurrentPage(shopView);
			// Only the keywords are URL-encoded; e.g. a search started from the search box passes
			// an empty tag, giving &tag=&keywords=... followed by the page and &PageSize=20.
			String url=UrlBuilder.baseUrl(activity, "")+"/weshop/shop/WsSearchItems."+UrlBuilder.extension+"?"+query+"&cid="+cid+"&tag="+tag+
					"&keywords="+URLEncoder.encode(kw)+"&CurrentPage="+p+"&PageSize=20"+UrlBuilder.commonParams(activity);
			SearchItemsResponse searchitemsResponse=new SearchItemsResponse(HttpClient.request(activity, url ,0,true,false));
			if(searchitemsResponse.status.success)
			{
				WeShopShopHomeView.getAllItems(shopView).addAll(searchitemsResponse.items);
				// A full refresh regroups every item loaded so far; otherwise only this page is
				// grouped, and the display items hold just this page.
				if(WeShopShopHomeView.isFullRefresh(shopView))
				{
					WeShopShopHomeView.setDisplayItems(shopView,WeShopShopHomeView.groupItems(shopView,WeShopShopHomeView.getAllItems(shopView)));
					WeShopShopHomeView.setFullRefresh(shopView,false);
				}else{
					WeShopShopHomeView.setDisplayItems(shopView,WeShopShopHomeView.groupItems(shopView,searchitemsResponse.items));
				}
				WeShopShopHomeView.setPageCount(shopView,searchitemsResponse.pageInfo.pageCount);
				WeShopShopHomeView.setItemCount(shopView,searchitemsResponse.pageInfo.itemCount);
				// e.g. with pageCount 3, the list is marked as on its last page only while the
				// current page equals 3.
				if(WeShopShopHomeView.getCurrentPage(shopView)==WeShopShopHomeView.getPageCount(shopView))
				{
					WeShopShopHomeView.getListView(shopView).lastPage=true;
				}
				else
				{
					WeShopShopHomeView.getListView(shopView).lastPage=false;
				}
				// The full-refresh flag ends false after every success, whichever branch ran.
				WeShopShopHomeView.setFullRefresh(shopView,false);
				WeShopShopHomeView.getHandler(shopView).post(new SearchResultSuccessRunnable(this));
			}else{
				WeShopShopHomeView.getHandler(shopView).post(new SearchResultFailRunnable(this,searchitemsResponse));
			}
		}catch(Exception ex)
		{
			WeShopShopHomeView.getHandler(shopView).post(new SearchErrorRunnable(this));
			ex.printStackTrace();
		}
	}
}
