/*
 * Loads a content page for an ActionItem in an AsyncTask and then either opens it in a new
 * BaseActivity or builds a matching detail view inside a given container. The constructor shows a
 * LoadingDialog at once. doInBackground runs loadContent, which picks an ApiClient call by the
 * item's page type and stores the page in the result field. onPostExecute reads that field on the
 * UI thread, routes it by mode, reports failures through ActionLauncher.showMessage and then
 * dismisses the dialog. The casts to Activity, and to BaseActivity when mode is negative, require
 * the context to be of that type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.CommodityDetailPageView;
import cn.zhui.client2951893.view.ContentShowView;
import cn.zhui.client2951893.view.PersonDetailPageView;
import cn.zhui.client2951893.view.WeiboDetailPageView;

public final class ContentOpenTask extends AsyncTask
{
    private Context context;
    private ActionItem item;
    /**
     * Appended to item.actionParam to form the parameter string sent with every ApiClient request
     * in loadContent.
     */
    private String extra;
    /**
     * 0 starts BaseActivity and 1 starts it for a result with BaseActivity.REQUEST_PAGE. Any
     * negative value builds a detail view in container instead. Values above 1 build the intent
     * but start nothing.
     */
    private int mode;
    private InnerItem innerItem;
    /**
     * Used only when mode is negative: each detail view that is created gets params and is added
     * to this container.
     */
    private LayoutRelative container;
    private RelativeLayout.LayoutParams params;
    private LoadingDialog dialog;
    private Intent intent;
    /**
     * Written by loadContent on the background thread and read by onPostExecute. It stays null
     * when the ApiClient call throws.
     */
    private ContentPageInfo result;

    @Override
    protected final Object doInBackground(Object[] args)
    {
      return loadContent();
    }

    @Override
    protected final void onPostExecute(Object resultObject)
    {
      ContentPageInfo pageInfo = (ContentPageInfo)resultObject;
      // A null result means the load threw, and that case shows the generic load_error string with
      // no ResultInfo.
      if (result != null)
      {
    	  // A page that loaded but reports failure shows its own message and ResultInfo instead of
    	  // opening anything.
    	  if (result.result.success){
    	  if (mode >= 0)
          {
            this.intent = new Intent(this.context, BaseActivity.class);
            this.intent.putExtra("HtmlPageInfo", this.result);
            this.intent.putExtra("ActionItem", this.item);
            this.intent.putExtra("ZID", this.item.zid);
            this.intent.putExtra("ActionID", this.item.actionId);
            this.intent.putExtra("SourceID", this.item.sourceId);
            this.intent.putExtra("ActionParam", this.item.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            // Items that do not keep history are started with FLAG_ACTIVITY_NO_HISTORY, so the
            // page is not kept on the back stack once the user leaves it.
            if (!this.item.keepHistory)
              this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            if (this.mode == 0)
            {
                this.context.startActivity(this.intent);
            }
            else if (this.mode == 1)
              ((Activity)this.context).startActivityForResult(this.intent, BaseActivity.REQUEST_PAGE);
          }
          else
          {
            // Page types 2, 3 and 301 get their own detail views. Type 0 and every other type fall
            // back to ContentShowView. Each view is given params and initialised with the
            // BaseActivity, item and page before it is added to container.
            switch (this.item.pageType)
            {
            case 2:
              CommodityDetailPageView commodityView = new CommodityDetailPageView(this.context);
              commodityView.setLayoutParams(this.params);
              commodityView.init(((BaseActivity)this.context), this.item, this.result);
              this.container.addView(commodityView);
              break;
            case 3:
              WeiboDetailPageView weiboView =  new WeiboDetailPageView(this.context);
              weiboView.setLayoutParams(this.params);
              weiboView.init(((BaseActivity)this.context), this.item, this.result);
              this.container.addView(weiboView);
              break;
            case 0:
              ContentShowView contentView = new ContentShowView(this.context);
              contentView.setLayoutParams(this.params);
              contentView.init(((BaseActivity)this.context), this.item, this.result);
              this.container.addView(contentView);
              break;
            case 301:
              PersonDetailPageView personView = new PersonDetailPageView(this.context);
              personView.setLayoutParams(this.params);
              personView.init(((BaseActivity)this.context), this.item, this.result);
              this.container.addView(personView);
              break;
            default:
              ContentShowView contentView2 = new ContentShowView(this.context);
              contentView2.setLayoutParams(this.params);
              contentView2.init(((BaseActivity)this.context), this.item, this.result);
              this.container.addView(contentView2);
            }
          }
      }
      else
      {
        ActionLauncher.showMessage((Activity)this.context, this.result.result.message, this.result.result);
      }
      }
      else
      {
        ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.load_error), null);
      }
    // Reached after both the success and the failure branches, so the dialog shown in the
    // constructor is closed.
    dialog.dismiss();
      super.onPostExecute(pageInfo);
    }

    /**
     * Shows the loading dialog while the task is being built, before execute starts the load, so
     * the dialog stays up for the whole fetch.
     */
    public ContentOpenTask(Context context, ActionItem action, String extra, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
      this.context = context;
      this.item = action;
      this.mode = mode;
      this.innerItem = innerItem;
      this.container = container;
      this.params = layoutParams;
      this.extra = extra;
      this.dialog = LoadingDialog.create(context);
      this.dialog.show();
    }

    /**
     * Chooses the ApiClient request by page type. Types 2, 3 and 301 send an empty source id,
     * fixed arguments and the value 200, with a final flag of true. Type 2 uses
     * getContentShowInfo, while 3 and 301 use fetchHtmlPageInfo. Any exception is printed and
     * swallowed, which leaves result as it was.
     */
    private  ContentPageInfo loadContent()
    {
      try
      {
        switch (this.item.pageType)
        {
        case 2:
          ContentPageInfo commodityPage = ApiClient.getContentShowInfo(this.context, this.item.zid, this.item.actionId, "", this.item.actionParam + this.extra, 1, 0, "", "", 200, this.item, true);
          result = commodityPage;
          break;
        case 3:
          ContentPageInfo weiboPage  = ApiClient.fetchHtmlPageInfo(this.context, this.item.zid, this.item.actionId, "", this.item.actionParam + this.extra, 1, 0, "", "", 200, this.item, true);
          result = weiboPage;
          break;
        case 301:
          ContentPageInfo personPage = ApiClient.fetchHtmlPageInfo(this.context, this.item.zid, this.item.actionId, "", this.item.actionParam + this.extra, 1, 0, "", "", 200, this.item, true);
          result = personPage;
          break;
        default:
          // Other page types pass a width taken from the screen: the display width minus 40. For
          // example, 720 px gives 680. A width of exactly 40 px would give 0, so 280 is used
          // instead.
          DisplayMetrics metrics = new DisplayMetrics();
          ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
          int i;
          int j;
          if (metrics.widthPixels - 40 == 0)
            i = 280;
          else
            i = metrics.widthPixels - 40;
          // j is the NoOptimize int from the private "htmlshow" preferences, defaulting to 0. It
          // goes where the other branches pass a fixed 0.
          j = this.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
          // Unlike the other branches, this one sends item.sourceId and false as the final flag.
          ContentPageInfo pageinfo = ApiClient.getContentShowInfo(this.context, this.item.zid, this.item.actionId, this.item.sourceId, this.item.actionParam + this.extra, 1, j, "", "", i, this.item, false);
          result = pageinfo;
          break;
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      return this.result;
    }
}
