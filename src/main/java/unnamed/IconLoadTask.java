package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2951893.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads one icon from params[0] in the background and caches it in app-private storage. On
 * completion the activity's load latch is always counted down, whether or not a bitmap came back.
 */
public final class IconLoadTask extends AsyncTask
{
	final HtmlModeActivity activity;
	
	// -----------------------------------------------------------------------
	//       Fields
	// -----------------------------------------------------------------------
	
	private Context context;
	private ImageView imageView;
	
	ArrayList items;
	
	@Override
	protected final Object doInBackground(Object[] params)
	{
		return loadIcon((String[])params);
	}
	
	// Show the loaded icon and release the latch
	protected final void onPostExecute(Object result)
	{
		// Result of loadIcon()
		Bitmap icon = (Bitmap)result;
		
		// If the icon was loaded
		if (icon != null)
		{
			// Display the icon
			this.imageView.setImageBitmap(icon);
			// The icon only becomes clickable when the page's linkType is 0.
			if (this.activity.splash.mode == 0)
			{
				this.imageView.setOnClickListener(new IconClickListener(this));
			}
			
			// Update states
			HtmlModeActivity.setIconsLoaded(activity, true);
		}
		
		// Indicate that the icons have been loaded or failed
		HtmlModeActivity.getLoadLatch().countDown();
	}
	
	// -----------------------------------------------------------------------
	// Constructor method
	// -----------------------------------------------------------------------
	
	public IconLoadTask(
		HtmlModeActivity activity,
		Context context, ImageView imageView, ArrayList items
	)
	{
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	// -----------------------------------------------------------------------
	// Load an icon from the cache or download and cache it
	// -----------------------------------------------------------------------

	private Bitmap loadIcon(String... params)
	{
		// Icon bitmap
		Bitmap iconBmp = null;
		
		try
		{
			// The cache name comes from the MD5 of the URL, so the same URL always maps to the
			// same file and a different URL is fetched anew.
			final String url = params[0];
			// The name (path) of the resized Icon
			final String fileName = "ZHUI_ICONCACHE_" + HashUtil.md5(url) + ".png";
			
			// If the icon has previously been cached
			if (this.activity.getFileStreamPath(fileName).exists())
			{
				// Decode the cached icon
				iconBmp = BitmapFactory.decodeFile
				(
					this.activity.getFileStreamPath(fileName).getAbsolutePath()
				);
			}
			// Otherwise download and cache it
			else
			{
				// Get the actual image instance
				Bitmap originalIconBmp = HttpClient.getBitmap
				(
					this.context, url
				);
				
				// Size of the downloaded image
				final int scaledHeight = originalIconBmp.getHeight();
				// Downloads are scaled to 60% of screen width with integer math, keeping the
				// aspect ratio. On a 720 px screen a 200x100 image becomes 432x216. Cached files
				// are already scaled, so they are decoded as stored.
				final int scaledWidth = originalIconBmp.getWidth();
				
				// 60 percent of the screen width
				final int maxWidth
					= (this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100);
					
				// Scale to that width, keeping the aspect ratio
				iconBmp = Bitmap.createScaledBitmap
				(
					originalIconBmp,
					maxWidth,
					(scaledHeight * maxWidth / scaledWidth),
					// Filtering
					true
				);
				
				// Recycle the original bitmap
				originalIconBmp.recycle();
				
				// Save the icon as file
				FileOutputStream out = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
				iconBmp.compress(Bitmap.CompressFormat.PNG, 90, out);
				// Close the output stream
				out.close();
			}
		}
		catch (Exception e)
		{
			// Any failure is only logged. The method then returns whatever bitmap exists so far,
			// which may be null.
			e.printStackTrace();
		}
		
		return iconBmp;
	}

}
