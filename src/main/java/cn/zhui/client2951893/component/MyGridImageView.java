/*
 * Draws the image, then, if framed was set at construction, a grey outline around the whole view.
 */
package cn.zhui.client2951893.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

/** A grid cell's picture, framed by a thin line when asked. */
public class MyGridImageView extends ImageView {
	private final boolean framed;
	private final Paint paint = new Paint();

	public MyGridImageView(Context context, boolean framed) {
		super(context);
		this.framed = framed;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xFFBDBDBD);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (framed) {
			// The -1 keeps the right and bottom edges inside the view, where they still get drawn.
			canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
		}
	}
}
