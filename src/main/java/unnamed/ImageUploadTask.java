/*
 * Uploads one picture from the evaluation view's picture grid and keeps the server's reply. The
 * constructor clears the entry's failed flag and progress and refreshes the grid. The background
 * step passes the view's handler, grid adapter and the entry to HttpClient.upload. On success,
 * onPostExecute adds the reply to the view's uploaded list and sets progress to 100. If the upload
 * throws, UploadResetRunnable marks the entry failed and the null result makes onPostExecute
 * return early.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2951893.BaseActivity;
import cn.zhui.client2951893.view.WeShopEvaluationView;

public final class ImageUploadTask extends AsyncTask
{
  /**
   * Index of the entry in the grid adapter; UploadResetRunnable reads it to reach the same entry.
   */
  int position;
  private PicGroup result;
  final WeShopEvaluationView view;

  public ImageUploadTask(WeShopEvaluationView view, int position)
  {
    super();
    this.view = view;
    this.position = position;
    WeShopEvaluationView.getPicAdapter(view).getEntry(this.position).failed = 0;
    WeShopEvaluationView.getPicAdapter(view).getEntry(this.position).progress = 0;
    WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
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
      // The part is named Camera.jpg with MIME type image/jpeg. The entry id, turned into a
      // string, is its third argument.
      FormFile formFile = new FormFile("Camera.jpg", imageBytes, "" + WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position).id, "image/jpeg");
      BaseActivity baseActivity = WeShopEvaluationView.getActivity(this.view);
      FormFile[] formFiles = new FormFile[] { formFile };
      Handler handler = WeShopEvaluationView.getHandler(this.view);
      PicGridAdapter picGridAdapter = WeShopEvaluationView.getPicAdapter(this.view);
      EvalEntry evalEntry = WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position);
      // The URL is the base address plus "/api/PicUpload." and the extension. The query fixes
      // itemId=0 and picType=2 before the common parameters.
      String url = UrlBuilder.baseUrl(baseActivity, "/api/PicUpload.") + UrlBuilder.extension;
      String query = "itemId=0&picType=2" + UrlBuilder.commonParams(baseActivity);
      this.result = new PicGroup(HttpClient.upload(baseActivity, url, query, formFiles, handler, picGridAdapter, evalEntry));
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      // The reset is posted to the handler because it changes the adapter and calls
      // notifyDataSetChanged, while doInBackground runs off the UI thread.
      WeShopEvaluationView.getHandler(this.view).post(new UploadResetRunnable(this));
    }
    return this.result;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return UploadImage();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    PicGroup picGroup = (PicGroup)result;
    // A failed upload stays marked as UploadResetRunnable left it.
    if (picGroup == null) {
      return;
    }
    // The reply is kept in the view's list of uploaded pictures, and the entry shows full
    // progress.
    WeShopEvaluationView.getUploadedPics(this.view).add(picGroup);
    WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position).progress = 100;
    WeShopEvaluationView.getPicAdapter(this.view).notifyDataSetChanged();
  }
}
