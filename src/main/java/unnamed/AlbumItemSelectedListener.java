/*
 * Keeps the album's touch layer and page counter in step with the picture the gallery has
 * selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2951893.AlbumActivity;

final class AlbumItemSelectedListener implements AdapterView.OnItemSelectedListener
{
	private AlbumLayout layout;
	
	AlbumItemSelectedListener(AlbumLayout layout, AlbumActivity album)
	{
		this.layout = layout;
	}
	
	public final void onItemSelected(AdapterView parent, View v, int position, long id) 
	{
		// touch handling is only enabled on the first picture
		if(position == 0)
		{
			this.layout.album.touchLayer.setTouchable(true);
		}
		else
		{
			this.layout.album.touchLayer.setTouchable(false);
		}
		
		// Position is zero-based, so selecting the third of five pictures shows "3/5".
		AlbumActivity.getPageText(this.layout.album).setText((position+1) + "/" + AlbumActivity.getPaths(this.layout.album).length);
	}

	public final void onNothingSelected(AdapterView parent) 
	{	
	}
}
