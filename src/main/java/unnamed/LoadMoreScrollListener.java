/*
 * Starts the next page load when a CListGridView's list is scrolled to its last item.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2951893.view.CListGridView;

public final class LoadMoreScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridView view;

  public LoadMoreScrollListener(CListGridView gridView)
  {
    this.view = gridView;
  }

  public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {

    // Fires only when the list is longer than the screen, the last item is visible, and the first
    // visible position differs from the last one that fired. For example, with 20 items and 8
    // visible, it fires at first position 12, and later scroll events at 12 are ignored.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListGridView.getLastPosition(this.view)))
    {
      int i = firstVisibleItem;
      CListGridView.setLastPosition(this.view, i);
      // A load starts only while more pages remain and none is already loading. prepareLoad runs
      // before the dialog is shown and the load runnable is started on a new thread.
      if ((CListGridView.getPageIndex(this.view) < CListGridView.getPageCount(this.view)) && (!CListGridView.isLoading(this.view)))
      {
        CListGridView.setLoading(this.view, false);
        CListGridView.prepareLoad(this.view);
        CListGridView.getLoadingDialog(this.view).show();
        new Thread(CListGridView.getLoadRunnable(this.view)).start();
      }
    }
  }

  public final void onScrollStateChanged(AbsListView listView, int scrollState)
  {
  }
}
