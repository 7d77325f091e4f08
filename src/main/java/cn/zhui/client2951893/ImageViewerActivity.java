package cn.zhui.client2951893;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ListView;

import unnamed.ActionData;
import unnamed.ApiClient;
import unnamed.CloseActivityListener;
import unnamed.ImageActionClickListener;
import unnamed.ImageFocusTouchListener;
import unnamed.ImageListAdapter;
import unnamed.ImageLoadTask;
import unnamed.ImageTouchListener;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerWebClient;

/**
 * Shows the picture of the SourceID extra in a web view that zooms, with the actions that the
 * server offers beside it, behind the action button; a touch on the picture hides them.
 */
public class ImageViewerActivity extends Activity {
	public final Controls actions = new Controls();
	public WebView webView;
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		sourceId = getIntent().getStringExtra("SourceID");
		webView = (WebView) findViewById(R.id.image_web);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setOnTouchListener(new ImageFocusTouchListener(this));
		findViewById(R.id.image_root).setOnTouchListener(new ImageTouchListener(this));
		actions.list = (ListView) findViewById(R.id.image_actions);
		findViewById(R.id.image_action).setOnClickListener(new ImageActionClickListener(this));
		findViewById(R.id.image_close).setOnClickListener(new CloseActivityListener(this));
		new ImageLoadTask(this, sourceId).execute();
	}

	/** The source's picture, and the actions offered beside it. */
	public void show(ActionData info) {
		actions.list.setAdapter(new ImageListAdapter(this, this, info.result.actions));
		webView.loadUrl(ApiClient.getImageUrl(this, info.url, 0, 0));
	}

	public static String getSourceId(ImageViewerActivity a) {
		return a.sourceId;
	}

	/** The action list: the action button shows or hides it. */
	public static final class Controls {
		ListView list;

		public void performAction() {
			list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}

		public void hideControls() {
			list.setVisibility(View.GONE);
		}
	}
}
