/*
 * Fetches the first page of 20 entries of a favourite-item list in the background while a loading
 * dialog shows, then either opens the list in a new BaseActivity screen or embeds it as a
 * CListView in a given container. The constructor shows the dialog at once, and onPostExecute
 * dismisses it after handling the result. The stored target picks the branch: a negative value
 * embeds the list, 0 starts the screen, and 1 starts it for a result. The context is cast to
 * Activity for messages and for target 1, and to BaseActivity for embedding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.CListView;

public final class FavListLoadTask extends AsyncTask
{
  private ActionItem actionItem;
  private Context context;
  private LoadingDialog dialog;
  private RelativeLayout.LayoutParams layoutParams;
  private LayoutRelative container;
  private InnerItem innerItem;
  private Intent intent;
  private ItemHolder result;
  /**
   * Negative means embed into the container; 0 and 1 open a screen. Other positive values build
   * the intent but start nothing.
   */
  private int target;

  public FavListLoadTask(Context context, ActionItem actionItem, int target, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.target = target;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  private ItemHolder loadFavList()
  {
    try
    {
      // With actionParam "a=1", the URL becomes the base address plus
      // "/weshop/item/WsItemFavList.", the extension, then "?a=1&CurrentPage=1&PageSize=20" and
      // the common parameters.
      StringBuilder stringBuilder = new StringBuilder().append(UrlBuilder.baseUrl(this.context, "")).append("/weshop/item/WsItemFavList").append(".").append(UrlBuilder.extension).append("?").append(this.actionItem.actionParam).append("&CurrentPage=");
      String url = stringBuilder.append(1).append("&PageSize=").append(20).append(UrlBuilder.commonParams(this.context)).toString();
      this.result = new ItemHolder(HttpClient.request(this.context, url, 0, true, false));
      return this.result;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      // On any exception the dialog is closed here and the field stays null, so onPostExecute
      // reports the load error.
      this.dialog.dismiss();
    }
    return this.result;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadFavList();
  }

  @Override
  protected final void onPostExecute(Object value)
  {
    ItemHolder itemHolder = (ItemHolder)value;
    // The field is checked rather than the argument. Both hold the same object returned by
    // loadFavList.
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        if (this.target >= 0)
        {
          // Open the list in its own screen
          this.intent = new Intent(this.context, BaseActivity.class);
          // The whole list goes along with the action item, its separate fields and the inner
          // item, so the new screen has the data without a second request.
          this.intent.putExtra("ListInfo", this.result);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // FLAG_ACTIVITY_NO_HISTORY
          if (!this.actionItem.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Target 1 needs an Activity context, because startActivityForResult exists only there.
          if (this.target == 0)
            this.context.startActivity(this.intent);
          else if (this.target == 1)
            ((Activity)this.context).startActivityForResult(this.intent, BaseActivity.REQUEST_PAGE);
        }
        else
        {
          // A negative target embeds the list into the given container
          CListView cListView = new CListView(this.context);
          cListView.setLayoutParams(this.layoutParams);
          // The view binds to the already loaded result, so embedding sends no further request.
          cListView.bind((BaseActivity)this.context, this.actionItem, this.result);
          this.container.addView(cListView);
        }
      }
      else
      {
        // The server answered but reported failure, so its own message is shown with the status.
        ActionLauncher.showMessage((Activity)this.context, this.result.status.message, this.result.status);
      }
    }
    else
    {
      ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.load_error), null);
    }
    // Reached on every branch, so the dialog shown in the constructor never outlives the task.
    this.dialog.dismiss();
    super.onPostExecute(itemHolder);
  }
}
