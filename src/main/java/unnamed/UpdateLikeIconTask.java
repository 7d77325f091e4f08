package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

/**
 * Dismisses the view's dialog, sets its icon to one of two drawables chosen by isIconOn, then
 * refreshes its adapter.
 */
final class UpdateLikeIconTask implements Runnable {
	private ViewOwner owner;

	UpdateLikeIconTask(ViewOwner owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		WeShopCommentListView.getDialog(this.owner.listView).dismiss();

		if (WeShopCommentListView.isIconOn(owner.listView)) {
			WeShopCommentListView.getIcon(this.owner.listView).setImageDrawable(WeShopCommentListView.getActivity(owner.listView).getResources()
					.getDrawable(R.drawable.list_icon_on));
		} else {
			WeShopCommentListView.getIcon(this.owner.listView).setImageDrawable(WeShopCommentListView.getActivity(owner.listView).getResources()
					.getDrawable(R.drawable.list_icon_off));
		}

		WeShopCommentListView.getAdapter(this.owner.listView).notifyDataSetChanged();
	}
}
