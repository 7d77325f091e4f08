/*
 * Builds the album screen. It inflates the layout into itself and reads the picture paths from the
 * launching intent's "piclist" extra. It stores the gallery, page text and adapter on the activity
 * and finally asks the activity to load its pictures.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2951893.AlbumActivity;
import unnamed.R;

import java.util.ArrayList;

public final class AlbumLayout extends RelativeLayout
{
	final AlbumActivity album;
	
	public AlbumLayout(AlbumActivity album, Context context)
	{
		super(context);
		
		this.album = album;
		
		inflate(context, R.layout.screen_album, this);

		// The paths must be stored first, because the counter and the adapter below both read them
		// back from the activity.
		AlbumActivity.setPaths(album, album.getIntent().getStringArrayExtra("piclist"));

		AlbumActivity.setGallery(album, (Gallery) findViewById(R.id.Gallery));
		AlbumActivity.setPageText(album, (TextView) findViewById(R.id.pageText));

		// The counter starts at "1/n" before the gallery reports any selection.
		AlbumActivity.getPageText(album).setText("1/" + AlbumActivity.getPaths(album).length);
		
		AlbumActivity.setAdapter(album, new AlbumAdapter(album, album, AlbumActivity.getPaths(album)));
		AlbumActivity.getGallery(album).setSpacing(-1);
		AlbumActivity.getGallery(album).setAdapter(AlbumActivity.getAdapter(album));
		AlbumActivity.getGallery(album).setOnItemSelectedListener(new AlbumItemSelectedListener(this, album));

		// Called last, once the gallery and adapter are in place. Both arguments are null.
		album.loadPictures((String) null, (ArrayList) null);
	}
}
