package unnamed;

import cn.zhui.client2951893.view.WeShopCommentListView;

/** The comment list whose header icon DismissDialogTask and UpdateLikeIconTask set; nothing in the app starts them. */
final class ViewOwner {
	WeShopCommentListView listView;
}
