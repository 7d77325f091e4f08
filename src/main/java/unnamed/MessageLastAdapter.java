/*
 * Binds the latest-message list: each MessageItem with a non-zero sessionId gets a row with
 * avatar, title, unread badge, content and time, plus a click listener for that item. Holders are
 * kept in the row tag and reused when a recycled row carries one. Time text is reformatted with
 * the list view's parse and display formats.
 */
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

public final class MessageLastAdapter
  extends BaseListAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  private List messages;
  private WeShopMessageLastListView view;
  
  public MessageLastAdapter(WeShopMessageLastListView view, BaseActivity activity, ListOptions listOptions, List messages)
  {
    // Messages go both to the base adapter and to this field, which the count, item and row
    // lookups here use.
    super(activity, listOptions, messages);
    this.view = view;
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.messages = messages;
  }
  
  public final int getCount()
  {
    return this.messages.size();
  }
  
  public final Object getItem(int position)
  {
    return this.messages.get(position);
  }
  
  public final long getItemId(int position)
  {
    return position;
  }
  
  @Override
  public final View getItemView(final int position, View convertView, ViewGroup viewGroup)
  {
    View row = convertView;
    final MessageItem messageItem = (MessageItem)this.messages.get(position);
    MessageLastHolder messageLastHolder;
    // For sessionId 0 an empty view is returned.
    if (((MessageItem)this.messages.get(position)).sessionId != 0L)
    {
      // Only a tagged row is reused; the empty views returned for sessionId 0 carry no tag, so a
      // recycled one leads to a fresh inflate.
      if ((row != null) && (row.getTag() != null))
      {
        messageLastHolder = (MessageLastHolder)row.getTag();
      }
      else
      {
        row = this.inflater.inflate(R.layout.message_last_row, null);
        messageLastHolder = new MessageLastHolder(this.view);
        messageLastHolder.avatarView = ((ImageView)row.findViewById(R.id.msg_last_avatar));
        messageLastHolder.titleView = ((TextView)row.findViewById(R.id.msg_last_title));
        messageLastHolder.unreadView = ((TextView)row.findViewById(R.id.msg_last_unread));
        messageLastHolder.contentView = ((TextView)row.findViewById(R.id.msg_last_content));
        messageLastHolder.timeView = ((TextView)row.findViewById(R.id.msg_last_time));
        row.setTag(messageLastHolder);
      }
      messageLastHolder.titleView.setText(messageItem.title);
      // Zero unread hides the badge but keeps its space; above 99 it caps, so 150 shows 99+ while
      // 7 shows 7.
      if (messageItem.unreadCount == 0) {
        messageLastHolder.unreadView.setVisibility(View.INVISIBLE);
      } else {
        messageLastHolder.unreadView.setVisibility(View.VISIBLE);
        if (messageItem.unreadCount > 99) {
          messageLastHolder.unreadView.setText("99+");
        } else {
          messageLastHolder.unreadView.setText("" + messageItem.unreadCount);
        }
      }
      messageLastHolder.contentView.setText(messageItem.content);
      // Cleared first so a recycled row never keeps the previous message's time when this one has
      // none or fails to parse.
      messageLastHolder.timeView.setText("");
      try
      {
        // Time is parsed with the view's parse format and shown in its display format. A null,
        // empty or unparsable time shows none.
        if ((messageItem.time != null) && (!messageItem.time.equals(""))) {
          messageLastHolder.timeView.setText(WeShopMessageLastListView.getDisplayFormat(this.view).format(WeShopMessageLastListView.getParseFormat(this.view).parse(messageItem.time)));
        }
      }
      catch (ParseException parseException)
      {
        parseException.printStackTrace();
      }
      // The avatar is requested on every bind, with zero sizes passed to both the URL builder and
      // the loader.
      this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, messageItem.avatar, 0, 0), messageLastHolder.avatarView, 0, 0, null, 0);
      // A new listener bound to this item replaces the recycled row's old one.
      row.setOnClickListener(new MessageLastClickListener(this, messageItem));
    }
    return messageItem.sessionId != 0L ? row : new View(this.activity);
  }
}
