/*
 * Appends a newly loaded weibo page to the current tab's list; WeiboPageLoader posts it to the
 * handler after a successful load. Tabs 1 and 2 keep separate adapters and page counters but share
 * one list view, whose height is recomputed after each append. The progress dialog is closed
 * whatever the tab or outcome.
 */
package unnamed;

import cn.zhui.client2951893.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboListUpdater implements Runnable {

    private WeiboPageLoader loader;

    WeiboListUpdater(WeiboPageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        switch (WeiboDetailPageView.getCurrentTab(this.loader.view)) {
            case 1:
                // An empty page changes nothing, so the existing load-more entry stays in place.
                if (WeiboDetailPageView.getListResult(this.loader.view).data.weiboList.items.size() > 0) {
                    try {
                        // Drop the trailing "load more" entry before appending the new page
                        WeiboDetailPageView.getFirstListAdapter(this.loader.view).items.remove(
                                (WeiboDetailPageView.getFirstListAdapter(this.loader.view).getCount() - 1));
                        // For example, an adapter of 20 items plus load-more drops to 20, grows to
                        // 40 with 20 new items, and with a next page gets load-more back for 41.
                        for (WeiboItem wi : (ArrayList<WeiboItem>) WeiboDetailPageView.getListResult(this.loader.view).data.weiboList
                                .items) {
                            WeiboDetailPageView.getFirstListAdapter(this.loader.view).items.add(wi);
                        }
                        // Without a next page, no load-more entry is added and the page counter is
                        // left alone, so the list ends here.
                        if (WeiboDetailPageView.getListResult(this.loader.view).data.weiboList.nextPage != null) {
                            WeiboDetailPageView.getFirstListAdapter(this.loader.view).items
                                    .add(new LoadMoreItem(WeiboDetailPageView.getActivity(this.loader.view)
                                            .getString(R.string.weibo_more)));
                            // The counter becomes the loaded page plus one, so loading page 2 sets
                            // it to 3 for the next request.
                            WeiboDetailPageView.setFirstListPage(this.loader.view,
                                    WeiboDetailPageView.getListResult(this.loader.view).paging.page + 1);
                        }

                        WeiboDetailPageView.getFirstListAdapter(this.loader.view).notifyDataSetChanged();
                        this.loader.view
                                .setListViewHeightBasedOnChildren(WeiboDetailPageView
                                        .getListView(this.loader.view));

                    } catch (Exception e) {
                        // An exception stops the append partway through; it is printed, and the
                        // dialog is still dismissed below.
                        e.printStackTrace();
                    }
                }

                break;
            case 2:
                // Same steps as tab 1, using the second adapter and the second page counter.
                if (WeiboDetailPageView.getListResult(this.loader.view).data.weiboList.items.size() > 0) {
                    try {
                        WeiboDetailPageView.getSecondListAdapter(this.loader.view).items.remove(WeiboDetailPageView
                                .getSecondListAdapter(this.loader.view).getCount() - 1);

                        for (WeiboItem wi : (ArrayList<WeiboItem>) WeiboDetailPageView.getListResult(this.loader.view).data.weiboList
                                .items) {
                            WeiboDetailPageView.getSecondListAdapter(this.loader.view).items.add(wi);
                        }
                        if (WeiboDetailPageView.getListResult(this.loader.view).data.weiboList.nextPage != null) {
                            WeiboDetailPageView.getSecondListAdapter(this.loader.view).items
                                    .add(new LoadMoreItem(WeiboDetailPageView.getActivity(this.loader.view)
                                            .getString(R.string.weibo_more)));
                            WeiboDetailPageView.setSecondListPage(
                                    this.loader.view,
                                    WeiboDetailPageView.getListResult(this.loader.view).paging.page + 1);

                        }
                        WeiboDetailPageView.getSecondListAdapter(this.loader.view).notifyDataSetChanged();
                        this.loader.view
                                .setListViewHeightBasedOnChildren(WeiboDetailPageView
                                        .getListView(this.loader.view));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            // Any other tab appends nothing and goes straight to the dismissal.
            default:
                break;
        }

        WeiboDetailPageView.getProgressDialog(this.loader.view).dismiss();
    }

}
