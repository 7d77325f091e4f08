/*
 * LoadCallback that answers onLoad by reloading the CListGridView it was built with.
 */
package unnamed;

import cn.zhui.client2951893.view.CListGridView;

public final class ReloadCallback
  implements LoadCallback
{
  private CListGridView view;

  public ReloadCallback(CListGridView gridView)
  {
    this.view = gridView;
  }

  @Override
  public final void onLoad()
  {
	  CListGridView.reload(this.view);
  }
}
