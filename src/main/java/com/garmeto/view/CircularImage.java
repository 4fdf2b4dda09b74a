/*
 * Gives ShapeImageView an oval mask: a black anti-aliased oval filling a bitmap the size of the
 * view, which becomes a circle when the view is square.
 */
package com.garmeto.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends ShapeImageView {
    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CircularImage(Context context) {
        super(context);
    }

    @Override
    public Bitmap createMask() {
        // createBitmap rejects a zero width or height, so this needs the view to be laid out
        // first.
        final Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(mask);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        float w = getWidth();
        float h = getHeight();
        canvas.drawOval(new RectF(0, 0, w, h), paint);
        return mask;
    }
}
