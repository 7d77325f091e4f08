/*
 * Starts the shake helper of the shake view it holds.
 */
package unnamed;

import cn.zhui.client2951893.view.CShakeView;

public class ShakeViewStarter
{

	public final CShakeView view;

	public ShakeViewStarter(CShakeView cShakeView)
	{
		view = cShakeView;
	}

	public void startShake()
	{
		CShakeView.getShakeHelper(view).start();
	}
}
