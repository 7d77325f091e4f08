/*
 * Dialog click handler whose indices follow the actions list of a ResultInfo. It launches an
 * ActionItem in the given context through ActionLauncher, or starts the CListGridView's load
 * runnable on a new thread for the retry index.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2951893.view.CListGridView;

public final class ItemDialogListener
  implements DialogInterface.OnClickListener
{

  private CListGridView view;

  private ResultInfo result;

  private Context context;

  private CharSequence[] sequences;

  public ItemDialogListener(CListGridView gridView, ResultInfo resultInfo, Context context, CharSequence[] sequences)
  {
	  this.view = gridView;
    this.result = resultInfo;
    this.context = context;
    this.sequences = sequences;
  }

  /**
   * With 3 items, indices 0 to 2 launch that item. Index 3 starts a load when noRetry is false.
   * Any other index does nothing.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which < this.result.actions.size())
      ActionLauncher.launch(this.context, (ActionItem)this.result.actions.get(which), null);
    else if ((which == this.result.actions.size()) && (!this.result.noRetry))
      new Thread(CListGridView.getLoadRunnable(this.view)).start();
    else {
      CharSequence[] sequences = this.sequences;
    }
  }
}
