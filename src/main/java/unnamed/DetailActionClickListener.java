package unnamed;

import android.view.View;

import cn.zhui.client2951893.view.WeShopDetailPageView;

/**
 * Needs at least three items in the page data, since the click always takes the one at index 2.
 */
public final class DetailActionClickListener implements View.OnClickListener
{
  private WeShopDetailPageView detailView;

  public DetailActionClickListener(WeShopDetailPageView detailView)
  {
    this.detailView = detailView;
  }

  @Override
  public final void onClick(View v)
  {
    // The third entry of the detail page carries the action to open
    ActionLauncher.launch(WeShopDetailPageView.getBaseActivity(this.detailView), ((DetailItem)WeShopDetailPageView.getDetail(this.detailView).relatedItems.get(2)).actionItem, null);
  }
}
