/*
 * Caches the child views of one latest-message row so rebinding skips the view lookups; the
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.view.WeShopMessageLastListView;

public final class MessageLastHolder
{
  ImageView avatarView;
  TextView unreadView;
  TextView timeView;
  TextView titleView;
  TextView contentView;
  
  MessageLastHolder(WeShopMessageLastListView weShopMessageLastListView)
  {
  }
}
