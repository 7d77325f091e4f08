package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

/**
 * Latest-message list; only items with a non-zero sessionId are bound.
 */
public final class MessageLastAdapter
  extends BaseListAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  private List messages;
  private WeShopMessageLastListView view;
  
  public MessageLastAdapter(WeShopMessageLastListView paramWeShopMessageLastListView, BaseActivity paramBaseActivity, ListOptions paramListOptions, List paramList)
  {
    super(paramBaseActivity, paramListOptions, paramList);
    this.view = paramWeShopMessageLastListView;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(paramBaseActivity);
    this.messages = paramList;
  }
  
  public final int getCount()
  {
    return this.messages.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return this.messages.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  @Override
  public final View getItemView(final int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localView = paramView;
    final MessageItem localMessageItem = (MessageItem)this.messages.get(paramInt);
    MessageLastHolder localMessageLastHolder;
    // For sessionId 0 an empty view is returned.
    if (((MessageItem)this.messages.get(paramInt)).sessionId != 0L)
    {
      if ((localView != null) && (localView.getTag() != null))
      {
        localMessageLastHolder = (MessageLastHolder)localView.getTag();
      }
      else
      {
        localView = this.inflater.inflate(2130903181, null);
        localMessageLastHolder = new MessageLastHolder(this.view);
        localMessageLastHolder.avatarView = ((ImageView)localView.findViewById(2131361890));
        localMessageLastHolder.titleView = ((TextView)localView.findViewById(2131362387));
        localMessageLastHolder.unreadView = ((TextView)localView.findViewById(2131362388));
        localMessageLastHolder.timeView = ((TextView)localView.findViewById(2131362390));
        localMessageLastHolder.contentView = ((TextView)localView.findViewById(2131362389));
        localView.setTag(localMessageLastHolder);
      }
      localMessageLastHolder.titleView.setText(localMessageItem.title);
      // Zero unread hides the badge with INVISIBLE, keeping its space. Counts above 99 show "99+",
      // e.g. 150 gives "99+" and 42 gives "42".
      if (localMessageItem.unreadCount == 0) {
        localMessageLastHolder.unreadView.setVisibility(View.INVISIBLE);
      } else {
        localMessageLastHolder.unreadView.setVisibility(View.VISIBLE);
        if (localMessageItem.unreadCount > 99) {
          localMessageLastHolder.unreadView.setText("99+");
        } else {
          localMessageLastHolder.unreadView.setText("" + localMessageItem.unreadCount);
        }
      }
      // Content goes into timeView and the formatted time into contentView; the ids bound in the
      // holder decide where each appears.
      localMessageLastHolder.timeView.setText(localMessageItem.content);
      localMessageLastHolder.contentView.setText("");
      try
      {
        // Time is parsed with the view's parse format and shown in its display format. A null,
        // empty or unparsable time shows none.
        if ((localMessageItem.time != null) && (!localMessageItem.time.equals(""))) {
          localMessageLastHolder.contentView.setText(WeShopMessageLastListView.getDisplayFormat(this.view).format(WeShopMessageLastListView.getParseFormat(this.view).parse(localMessageItem.time)));
        }
      }
      catch (ParseException localParseException)
      {
        localParseException.printStackTrace();
      }
      this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localMessageItem.avatar, 0, 0), localMessageLastHolder.avatarView, 0, 0, null, 0);
      localView.setOnClickListener(new MessageLastClickListener(this, localMessageItem));
    }
    return localMessageItem.sessionId != 0L ? localView : new View(this.activity);
  }
}
