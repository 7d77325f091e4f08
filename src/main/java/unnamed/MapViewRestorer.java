/*
 * Restores the statically held map view's state from the given bundle.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2951893.view.CListMapView;

public class MapViewRestorer
{

	public MapViewRestorer(CListMapView cListMapView)
	{
	}

	public void restoreState(Bundle bundle)
	{
		CListMapView.getMapView().onRestoreInstanceState(bundle);
	}
}
