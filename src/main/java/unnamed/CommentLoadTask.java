/*
 * Loads the first page of 20 comments in the background. Depending on the mode, it then either
 * opens BaseActivity with the result or adds a WeShopCommentListView to a given container. The
 * constructor creates and shows a loading dialog. fetchData picks the shop-comment or the
 * general-comment API by action type. onPostExecute routes the result, reports a failed or missing
 * result through ActionLauncher.showMessage, and dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.component.LayoutRelative;
import cn.zhui.client2951893.view.WeShopCommentListView;

public final class CommentLoadTask extends AsyncTask<Object, Object, Object>
{
    private ActionItem request;
    /**
     * Mode 0 starts the activity and mode 1 starts it for a result with BaseActivity.REQUEST_PAGE.
     * Any negative mode shows the list inline. A mode of 2 or more builds the intent but starts
     * nothing.
     */
    private int mode;

    /**
     * Written by fetchData on the background thread and read in onPostExecute; it stays null if
     * the fetch throws.
     */
    private CommentResult result;
    private Context context;
    private Intent intent;
    private LoadingDialog dialog;
    private InnerItem innerItem;

    /**
     * container and layoutParams are used only on the inline path taken for a negative mode.
     */
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object[] p1)
    {
        return fetchData();
    }

    @Override
    protected final void onPostExecute(Object value)
    {
        CommentResult result = (CommentResult) value;
        if (result != null)
        {
            if (result.status.success)
            {
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    // The intent carries the fetched comments, the whole request and its
                    // individual fields, and the inner item.
                    intent.putExtra("Comment", this.result);
                    intent.putExtra("ActionItem", request);
                    intent.putExtra("ZID", request.zid);
                    intent.putExtra("ActionID", request.actionId);
                    intent.putExtra("SourceID", request.sourceId);
                    intent.putExtra("ActionParam", request.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Unless the request asks to keep history, the opened screen is flagged so it
                    // is not kept in the activity stack.
                    if (!request.keepHistory) intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                    if (mode == 0)
                    {
                        context.startActivity(intent);
                    }
                    else if (mode == 1)
                    {
                        ((Activity) context).startActivityForResult(intent, BaseActivity.REQUEST_PAGE);
                    }
                }
                else
                {
                    // a negative mode shows the comments inline instead of opening a new screen
                    WeShopCommentListView view = new WeShopCommentListView(context);
                    view.setLayoutParams(layoutParams);
                    view.setData((BaseActivity) context, request, this.result);
                    container.addView(view);
                }
            }
            else
            {
                // The server replied but reported failure, so its own status message is shown.
                ActionLauncher.showMessage((Activity) context, this.result.status.message, this.result.status);
            }
        }
        else
        {
            // A null result means the fetch threw or returned nothing, so the generic load-error
            // string is shown.
            ActionLauncher.showMessage((Activity) context, context.getString(R.string.load_error), null);
        }

        // Reached on every outcome, so the dialog opened in the constructor is always closed here.
        dialog.dismiss();

        super.onPostExecute(result);
    }



    public CommentLoadTask(Context context, ActionItem request, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.request = request;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        // Shown at construction time, so the dialog appears as soon as the task is created, even
        // before execute is called.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    /**
     * Requests page 1 with 20 entries. An exception is printed and leaves result unchanged, which
     * is null on a task's only run.
     */
    private CommentResult fetchData()
    {
        try
        {
            if (request.actionType == ActionLauncher.SHOP_COMMENTS)
            {
                result = ApiClient.loadShopComments(context, request.actionParam, 1, 20);
            }
            else
            {
                result = ApiClient.loadComments(context, request.actionParam, 1, 20);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }
}
