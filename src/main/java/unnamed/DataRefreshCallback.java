/*
 * When a change is reported, passes the grid view's current page info to its activity through
 * onPageInfo.
 */
package unnamed;

import cn.zhui.client2951893.view.CListGridView;

public final class DataRefreshCallback
  implements ChangeCallback
{
  private CListGridView view;

  public DataRefreshCallback(CListGridView gridView)
  {
    this.view = gridView;
  }

  @Override
  public final void onChange()
  {
    CListGridView.getActivity(this.view).onPageInfo(CListGridView.getPageInfo(this.view));
  }
}
