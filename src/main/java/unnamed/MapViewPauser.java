/*
 * Pauses the map view held statically by CListMapView.
 */
package unnamed;

import cn.zhui.client2951893.view.CListMapView;

public class MapViewPauser
{

	public MapViewPauser(CListMapView cListMapView)
	{
	}

	public void pause()
	{
		CListMapView.getMapView().onPause();
	}
}
