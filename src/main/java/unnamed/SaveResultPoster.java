/*
 * Runs on the add view's handler and shows, through showMessage, the message of a failed modify
 * result from SaveAddressTask.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopReceiverAddressAddView;

final class SaveResultPoster
  implements Runnable
{
  SaveResultPoster(SaveAddressTask task, ResultInfo result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.task.clickListener.view, WeShopReceiverAddressAddView.getActivity(this.task.clickListener.view), this.result.message);
  }

  private ResultInfo result;
  private SaveAddressTask task;
}
