/*
 * Opens ShareActivity with the item title, the share action and the fixed text "description". The
 * first picture is added as ImageURL only when the item has at least one picture, so an empty list
 * sends no image extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2951893.ShareActivity;
import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class ShareClickListener4 implements View.OnClickListener {
	private WeShopDetailPageView view;
	public ShareClickListener4(WeShopDetailPageView view) {
		this.view = view;
	}
	@Override
	public void onClick(View v) {

		Intent intent = new Intent(WeShopDetailPageView.getBaseActivity(this.view), ShareActivity.class);
	    intent.putExtra("Title", WeShopDetailPageView.getDetail(this.view).item.title);
	    if (WeShopDetailPageView.getDetail(this.view).item.pictures.size()>0)
	    	intent.putExtra("ImageURL", (String)WeShopDetailPageView.getDetail(this.view).item.pictures.get(0));
	    intent.putExtra("Description","description");
	    intent.putExtra("ActionItem", WeShopDetailPageView.getShareAction(this.view));
	    WeShopDetailPageView.getBaseActivity(this.view).startActivity(intent);
	}
}
