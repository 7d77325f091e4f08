/*
 * Merges a newly loaded page into a CListGridView's accumulated items and refreshes its grid. It
 * clears the accumulated map and list items on a refresh, shows or stores the action items, then
 * appends either the page's map items or its list items, and feeds them to PhotoGridAdapter or
 * ImageGridAdapter2. Last, it clears the busy flag, hands the page info to the activity and
 * dismisses the loading dialog.
 */
package unnamed;

import cn.zhui.client2951893.view.CListGridView;

import java.util.Iterator;

public final class DataUpdateTask
  implements Runnable
{
  private CListGridView view;

  public DataUpdateTask(CListGridView gridView)
  {
    this.view = gridView;
  }

  public final void run()
  {
    // A refresh starts from empty, so the items of earlier pages are dropped before the new ones
    // are appended.
    if (CListGridView.isRefresh(this.view))
    {
      CListGridView.getMapItems(this.view).clear();
      CListGridView.getListItems(this.view).clear();
    }
    // When nothing has accumulated yet, the action items are shown. Otherwise they are only stored
    // through setItems.
    if ((CListGridView.getMapItems(this.view).size() <= 0) && (CListGridView.getListItems(this.view).size() <= 0))
    {
      view.showActionItems(CListGridView.getPageInfo(view).actionItems);
    }
    else
    {
    	CListGridView.setItems(view,CListGridView.getPageInfo(view).actionItems);
    }
    // Map items take precedence: a page's list items are ignored whenever it has at least one map
    // item.
    if (CListGridView.getPageInfo(this.view).mapItems.size() > 0)
    {
      Iterator mapIterator = CListGridView.getPageInfo(this.view).mapItems.iterator();
      while (mapIterator.hasNext())
      {
        MapItem mapItem = (MapItem)mapIterator.next();
        CListGridView.getMapItems(this.view).add(mapItem);
      }
      // Past the first page, the existing adapter gets the accumulated list and is notified. On
      // page 1 a new adapter is built, which takes the list from the view. A wrong adapter type or
      // any other exception during the update is swallowed.
      if (CListGridView.getPageIndex(this.view) > 1)
        try
        {
          ((PhotoGridAdapter)CListGridView.getGridView(this.view).getAdapter()).items = CListGridView.getMapItems(this.view);
          ((PhotoGridAdapter)CListGridView.getGridView(this.view).getAdapter()).notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      else
        CListGridView.getGridView(this.view).setAdapter(new PhotoGridAdapter(this.view, CListGridView.getActivity(this.view)));
    }
    else if (CListGridView.getPageInfo(this.view).listItems.size() > 0)
    {
      Iterator listIterator = CListGridView.getPageInfo(this.view).listItems.iterator();
      while (listIterator.hasNext())
      {
        ListItem listItem = (ListItem)listIterator.next();
        CListGridView.getListItems(this.view).add(listItem);
      }
      if (CListGridView.getPageIndex(this.view) > 1)
        try
        {
          ((ImageGridAdapter2)CListGridView.getGridView(this.view).getAdapter()).items = CListGridView.getListItems(this.view);
          ((ImageGridAdapter2)CListGridView.getGridView(this.view).getAdapter()).notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      else
        CListGridView.getGridView(this.view).setAdapter(new ImageGridAdapter2(this.view, CListGridView.getActivity(this.view)));
    }

    // Busy is cleared whichever branch ran, including when the page brought no map or list items.
    CListGridView.setBusy(this.view, false);

    CListGridView.getActivity(this.view).onPageInfo(CListGridView.getPageInfo(this.view));
    CListGridView.getLoadingDialog(this.view).dismiss();
  }
}
