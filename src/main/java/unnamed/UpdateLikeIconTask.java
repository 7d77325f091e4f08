package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

/**
 * Dismisses the dialog from l, sets the icon in m to one of two drawables chosen by c, then
 * refreshes the adapter from k.
 */
final class UpdateLikeIconTask implements Runnable {
	private ViewOwner owner;

	UpdateLikeIconTask(ViewOwner owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.l(this.owner.listView).dismiss();

		if (WeShopCommentListView.c(owner.listView)) {
			WeShopCommentListView.m(this.owner.listView).setImageDrawable(WeShopCommentListView.f(owner.listView).getResources()
					.getDrawable(2130837674));
		} else {
			WeShopCommentListView.m(this.owner.listView).setImageDrawable(WeShopCommentListView.f(owner.listView).getResources()
					.getDrawable(2130837673));
		}

		WeShopCommentListView.k(this.owner.listView).notifyDataSetChanged();
	}
}
