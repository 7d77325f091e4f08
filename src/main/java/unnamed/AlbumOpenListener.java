/*
 * Opens the album screen when a gallery entry is tapped. The tapped position and id are ignored,
 * so the album always gets every picture of the current item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951893.AlbumActivity;
import cn.zhui.client2951893.view.WeShopDetailPageView;

public final class AlbumOpenListener implements AdapterView.OnItemClickListener {
	private WeShopDetailPageView view;
	public AlbumOpenListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onItemClick( AdapterView parent,
			View itemView, int position, long id){
		Intent intent = new Intent(WeShopDetailPageView.getBaseActivity(view), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// toArray with a zero-length array returns a new String array sized to the picture list.
		intent.putExtra("piclist", (String[]) WeShopDetailPageView.getDetail(view).item.pictures.toArray(new String[0]));
		WeShopDetailPageView.getBaseActivity(view).startActivity(intent);

	}
}
