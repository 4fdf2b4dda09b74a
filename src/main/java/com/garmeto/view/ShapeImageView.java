/*
 * Draws the image into an offscreen layer, then draws the subclass's mask over it with DST_IN,
 * which keeps image pixels only where the mask is opaque, before the layer is merged back onto the
 * canvas.
 */
package com.garmeto.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按子类给出的遮罩形状显示图片的ImageView
 */
public abstract class ShapeImageView extends ImageView {
	private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ShapeImageView(Context context) {
		super(context);
	}

	public ShapeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShapeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 与视图同样大小的遮罩，不透明的部分显示图片 */
	public abstract Bitmap createMask();

	@Override
	protected void onDraw(Canvas canvas) {
		// A zero-sized view skips drawing, so createMask is never asked for an empty mask.
		if (getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// The separate layer limits DST_IN to the image, so whatever was already drawn beneath
		// this view is not cut away.
		int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
		super.onDraw(canvas);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		canvas.drawBitmap(createMask(), 0, 0, maskPaint);
		canvas.restoreToCount(layer);
	}
}
