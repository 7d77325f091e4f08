/*
 * Loads the splash icon on a background thread and shows it in the given image view. The first URL
 * is looked up in an app-private file cache keyed by its MD5. On a miss the bitmap is downloaded,
 * scaled and written to that cache. Afterwards onPostExecute sets the image, adds a click handler
 * when splash mode is 0 and marks the image as shown. It counts down the icon latch whether or not
 * loading worked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2951893.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask {
   final PhoneGap gap;
   private Context context;
   private ImageView imageView;
   ArrayList items;

   protected final Object doInBackground(Object[] params) {
      return this.loadIconBitmap((String[])params);
   }

   protected final void onPostExecute(Object result) {
      Bitmap bitmap = (Bitmap)result;
      if(bitmap != null) {
         this.imageView.setImageBitmap(bitmap);
         if(this.gap.splash.mode == 0) {
            this.imageView.setOnClickListener(new IconClickListener2(this));
         }

         PhoneGap.setImageShown(this.gap, true);
      }

      PhoneGap.iconLatch().countDown();
   }

   public IconLoadTask2(PhoneGap gap, Context context, ImageView imageView, ArrayList items) {
      this.gap = gap;
      this.context = context;
      this.imageView = imageView;
      this.items = items;
   }

   /**
    * Returns null if any step throws, including a failed download or cache write, and the caller
    * then treats the icon as missing.
    */
   private Bitmap loadIconBitmap(String... urls) {
      Bitmap bitmap = null;

      try {
         String url = urls[0];
         StringBuilder builder = new StringBuilder();
         String hash = HashUtil.md5(url);
         String fileName = builder.append("ZHUI_ICONCACHE_" + hash + ".png").toString();
         if(this.gap.getFileStreamPath(fileName).exists()) {
            bitmap = BitmapFactory.decodeFile(this.gap.getFileStreamPath(fileName).getAbsolutePath());
         } else {
            Bitmap source = HttpClient.getBitmap(this.context, url);
            int height = source.getHeight();
            int width = source.getWidth();
            // scale to 60% of the screen width, keeping the aspect ratio
            int targetWidth = this.gap.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
            // Example: on a 720-pixel-wide screen targetWidth is 432, so a 200×100 source becomes
            // 432×216 (100 × 432 / 200).
            bitmap = Bitmap.createScaledBitmap(source, targetWidth, height * targetWidth / width, true);
            if(bitmap != source) {
               source.recycle();
            }
            // Mode 0 is Context.MODE_PRIVATE. The PNG quality value 90 has no effect because PNG
            // is lossless.
            FileOutputStream stream = this.gap.openFileOutput(fileName, 0);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.close();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return bitmap;
   }
}
