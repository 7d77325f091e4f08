/*
 * Adapter that renders each ListItem into the shared listitem row layout and attaches the row's
 * tap handlers. A TextItem becomes a description-only row whose tap loads more through
 * ExpandClickListener; it is filled only while the list is not loading. Other items show an
 * optional thumbnail, an optional description, and an action button whose label and listener
 * depend on how many actions the item has. Rows are recycled, so whenever a row is filled, each
 * part's visibility is set explicitly.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.R;
import cn.zhui.client2951893.view.CListView;

import java.util.ArrayList;

public final class ListAdapter2 extends BaseListAdapter {
    /**
     * The same list object is passed to the base class; RemoveItemTask removes entries from it
     * directly, so getCount reflects the removal.
     */
    @SuppressWarnings("rawtypes")
    ArrayList items;
    /**
     * Always R.layout.listitem; every row type shares this one layout.
     */
    private int itemLayoutId;
    /**
     * Used by the click listeners and tasks to launch actions and read resources, and here to load
     * thumbnails.
     */
    BaseActivity activity;
    /**
     * Owning list view; the listeners reach its paging, request, and loading state through
     * CListView's static accessors.
     */
    final CListView listView;
    
    private LayoutInflater inflater;

    @SuppressWarnings("rawtypes")
    public ListAdapter2(CListView listView, BaseActivity activity, ListOptions options,
        ArrayList items) {
        super(activity, options, items);
        this.listView = listView;
        this.items = items;
        itemLayoutId = R.layout.listitem;
        this.activity = activity;
        inflater = (LayoutInflater)activity
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever an earlier item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutId = itemLayoutId;
        View view = null;
        // A recycled row is reused as-is, which is why every part below has its visibility set
        // again.
        if (convertView == null) {
            view = inflater.inflate(layoutId, parent, false);
        } else {
            view = convertView;
        }

        // Each entry is cast to ListItem; a null entry returns the row without any rebinding.
        ListItem item = (ListItem)items.get(position);

        if (item != null) {
            // 设置背景色
            view.setOnTouchListener(new ItemTouchListener(this));
            // The background is reset on every bind so a recycled row does not keep a color set
            // while it showed another item.
            view.setBackgroundColor(view.getResources().getColor(
                    R.color.defaultbackground));

            if (item instanceof TextItem) {
                // While the list is loading, a text row keeps whatever it showed before, including
                // its old click listener.
                if (!CListView.isLoading(listView)) {
                    TextView text = (TextView)view
                        .findViewById(R.id.ItemDescription);
                    text.setVisibility(View.VISIBLE);
                    text.setText(Html.fromHtml(item.description));
                    text.setMinLines(2);
                    View tview = view
                        .findViewById(R.id.ItemTimeAuthor);
                    tview.setVisibility(View.GONE);
                    View statusicon = view
                        .findViewById(R.id.statusicon);
                    statusicon.setVisibility(View.GONE);
                    // a recycled row of an item hides that item's picture and button
                    view.findViewById(R.id.itemImage).setVisibility(View.GONE);
                    view.findViewById(R.id.itemButton).setVisibility(View.GONE);
                    view.setOnClickListener(new ExpandClickListener(this));
                }

            } else {
                // A tap on the row opens the item by reloading the list with this item as the
                // parent.
                view.setClickable(true);
                view.setOnClickListener(new ItemClickListener2(this, item));
                // 加载图片
				ImageView child = (ImageView) view
						.findViewById(R.id.itemImage);
                // An empty imageUrl hides the image view; otherwise the image view is shown at a
                // minimum of 60x60.
                if (!item.imageUrl.equals("")) {
                    child.setVisibility(View.VISIBLE);
                    // 设置图片大小
                    int width = 60;
                    int height = 60;
                    child.setMinimumWidth(width);
                    child.setMinimumHeight(height);

                    // The URL is built with 0,0 size arguments, and the 60x60 size is passed to
                    // the image loader instead, together with the activity's default image.
                    String imgurl = ApiClient.getImageUrl(activity, item.imageUrl, 0, 0);
                    // 加载缩略图
                    this.activity.imageLoader.loadImage(this.activity, imgurl,
                            child, this.activity.defaultImage, width, height, null, 0);
                } else {
                    child.setVisibility(View.GONE);
                }

                // 加载文字
                TextView text = (TextView)view
                    .findViewById(R.id.ItemDescription);
                // The description is rendered as HTML; an empty description hides the text view.
                if (!item.description.equals("")) {
                    text.setVisibility(View.VISIBLE);
                    text.setText(Html.fromHtml(item.description));
                    text.setMinLines(2);
                } else {
                    text.setVisibility(View.GONE);
                }

                View tview = view
                    .findViewById(R.id.ItemTimeAuthor);
                tview.setVisibility(View.GONE);
                // a recycled row of a text item shows the status icon again
                view.findViewById(R.id.statusicon).setVisibility(View.VISIBLE);

                Button b = (Button)view.findViewById(R.id.itemButton);
                // With more than one action, the button shows ">>" and opens the action menu; with
                // exactly one, it shows that action's title and runs it through
                // ActionClickListener; with none, it is hidden.
                if (item.actions.size() > 1) {
                    b.setVisibility(View.VISIBLE);
                    b.setText(">>");
                    b.setOnClickListener(new ActionMenuClickListener(this, item));
                } else if (item.actions.size() == 1) {
                    ActionItem actionItem = (ActionItem)item.actions
                        .get(0);
                    b.setVisibility(View.VISIBLE);
                    b.setText(actionItem.title);
                    b.setOnClickListener(new ActionClickListener(this, item));
                } else {
                    b.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }
}
