/*
 * Marks one picture entry as failed with progress 0 and refreshes the grid. ImageUploadTask posts
 * it when its upload throws, and a new ImageUploadTask for the entry clears the flag again.
 */
package unnamed;

import cn.zhui.client2951893.view.WeShopEvaluationView;

final class UploadResetRunnable
  implements Runnable
{
  private ImageUploadTask task;

  UploadResetRunnable(ImageUploadTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.getPicAdapter(this.task.view).getEntry(this.task.position).progress = 0;
    WeShopEvaluationView.getPicAdapter(this.task.view).getEntry(this.task.position).failed = 1;
    WeShopEvaluationView.getPicAdapter(this.task.view).notifyDataSetChanged();
  }
}
