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
