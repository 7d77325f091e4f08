/*
 * Runs on the add view's handler and shows, through showMessage, the message of a failed add
 * response from SaveAddressTask.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopReceiverAddressAddView;

final class SaveErrorPoster
  implements Runnable
{
  SaveErrorPoster(SaveAddressTask task, SaveResponse response)
  {
    this.task = task;
    this.response = response;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.task.clickListener.view, WeShopReceiverAddressAddView.getActivity(this.task.clickListener.view), this.response.result.message);
  }

  private SaveResponse response;
  private SaveAddressTask task;
}
