/*
 * When notified of a change, passes the content view's current contentshowInfo to its context's
 * updateContent.
 */
package unnamed;

import cn.zhui.client2951893.view.ContentShowView;

public final class ContentShowCallback implements ChangeCallback {
	private ContentShowView contentView;
	
	public ContentShowCallback(ContentShowView contentView) {
		this.contentView = contentView;
	}
	@Override
	public final void onChange() {
		this.contentView.context
			.updateContent(this.contentView
					.contentshowInfo);				
	}
}
