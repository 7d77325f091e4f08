package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopEvaluationView;

/**
 * Uploads one picture of the evaluation grid and tracks its state on the adapter entry found at
 * position.
 */
public final class ImageUploadTask extends AsyncTask
{
  int position;
  private PicGroup result;
  final WeShopEvaluationView view;

  /**
   * Clears the failed flag and progress so a retry starts from a clean entry. This refreshes the
   * adapter, so construct it on the UI thread.
   */
  public ImageUploadTask(WeShopEvaluationView paramWeShopEvaluationView, int paramInt)
  {
    super();
    this.view = paramWeShopEvaluationView;
    this.position = paramInt;
    WeShopEvaluationView.getPicAdapter(paramWeShopEvaluationView).getEntry(this.position).failed = 0;
    WeShopEvaluationView.getPicAdapter(paramWeShopEvaluationView).getEntry(this.position).progress = 0;
    WeShopEvaluationView.getPicAdapter(paramWeShopEvaluationView).notifyDataSetChanged();
  }

  private PicGroup UploadImage()
  {
    byte[] arrayOfByte = null;
    try
    {
      // Only entries of type 1 carry a local image file to send
      byte[] imageBytes = WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position).type == 1
          ? DensityUtils.compress(BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(this.view, WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position).id)), false)
          : arrayOfByte;
      // For entries of other types the form file carries null bytes. The entry id is passed as
      // text.
      FormFile localFormFile = new FormFile("Camera.jpg", imageBytes, "" + WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position).id, "image/jpeg");
      BaseActivity localBaseActivity = WeShopEvaluationView.getActivity(this.view);
      FormFile[] formFiles = new FormFile[] { localFormFile };
      Handler localHandler = WeShopEvaluationView.getHandler(this.view);
      PicGridAdapter localPicGridAdapter = WeShopEvaluationView.getPicAdapter(this.view);
      EvalEntry localEvalEntry = WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position);
      String str = UrlBuilder.baseUrl(localBaseActivity, "/api/PicUpload.") + UrlBuilder.extension;
      String str2 = "itemId=0&picType=2" + UrlBuilder.commonParams(localBaseActivity);
      this.result = new PicGroup(HttpClient.upload(localBaseActivity, str, str2, formFiles, localHandler, localPicGridAdapter, localEvalEntry));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // This runs in the background, so the failed state is set on the view's handler.
      WeShopEvaluationView.getHandler(this.view).post(new UploadResetRunnable(this));
    }
    // Null if the upload threw.
    return this.result;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return UploadImage();
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    PicGroup localPicGroup = (PicGroup)paramObject;
    // A failed upload stays marked as UploadResetRunnable left it.
    if (localPicGroup == null) {
      return;
    }
    WeShopEvaluationView.getUploadedPics(this.view).add(localPicGroup);
    WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position).progress = 100;
    WeShopEvaluationView.getPicAdapter(this.view).notifyDataSetChanged();
  }
}
