package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951893.AlbumActivity;
import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class AlbumOpenListener implements AdapterView.OnItemClickListener {
	private WeShopDetailPageView view;
	public AlbumOpenListener(WeShopDetailPageView paramItemPageView) {
		this.view = paramItemPageView;
	}

	public final void onItemClick( AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong){
		Intent localIntent = new Intent(WeShopDetailPageView.getBaseActivity(view), AlbumActivity.class);
		localIntent.putExtra("isExtends", true);
		// The clicked position is ignored. The whole picture list is passed as a String array, so
		// every element must be a String.
		localIntent.putExtra("piclist", (String[]) WeShopDetailPageView.getDetail(view).item.pictures.toArray(new String[0]));
		WeShopDetailPageView.getBaseActivity(view).startActivity(localIntent);

	}
}
