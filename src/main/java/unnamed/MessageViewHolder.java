/*
 * Caches the five views of a chat row so that HistoryAdapter.getView can rebind a recycled row
 * without looking them up again; the constructor keeps nothing of the list view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.view.WeShopMessageHistroyListView;

/**
 * 消息视图持有类
 * 
 */
public final class MessageViewHolder {
	TextView timeText;
	ImageView avatar;
	TextView nameText;
	TextView messageText;
	ImageView detailButton;

	/**
	 * 消息视图持有类
	 */
	MessageViewHolder(WeShopMessageHistroyListView listView) {
	}
}
