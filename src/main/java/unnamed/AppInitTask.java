/*
 * A Runnable that marks initialization as finished for the application given to its constructor.
 * It makes one static MyApplication.setInitializing call and holds no other state.
 */
package unnamed;

import cn.zhui.client2951893.MyApplication;

public final class AppInitTask implements Runnable
{
	// -----------------------------------------------------------------------
	//       Private fields
	// -----------------------------------------------------------------------

	private MyApplication application;

	// -----------------------------------------------------------------------
	//       Constructor method
	// -----------------------------------------------------------------------

	public AppInitTask(MyApplication application)
	{
		this.application = application;
	}
	
	// -----------------------------------------------------------------------
	//       Implement Runnable.run()
	// -----------------------------------------------------------------------
	
	public final void run()
	{
		// Passing false clears the initializing flag; the application reference is kept only for
		// this call.
		MyApplication.setInitializing(this.application, false);
	}
}
