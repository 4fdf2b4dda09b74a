/*
 * Draws a line chart by hand. The y axis runs up from originY with a tick every yScale px labelled
 * from yLabels, and the x axis runs right from marginLeft with a tick every xScale px labelled
 * from xLabels. Each x tick also plots the matching entry of values and joins it to the previous
 * one. setData stores the arrays and requests a redraw. valueToY converts a value to a pixel,
 * taking yLabels[1] as the value of one y step.
 */
package com.garmeto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.garmeto.util.AppUtils;

public class ChartView extends View {
	/**
	 * marginLeft and originY stay raw pixels, while the constructors convert the scales and chart
	 * size from dp.
	 */
	public int marginLeft = 40;
	public int originY = 360;
	public int xScale = 55;
	public int yScale = 40;

	public int chartWidth = 380;
	public int chartHeight = 240;

	public String[] xLabels;
	public String[] yLabels;
	public String[] values;
	// Empty until setData, so a draw before it shows a blank title.
	public String title = "";

	public void setData(String[] xLabels, String[] yLabels, String[] values,
			String title) {
		Log.i("setinfo", "");
		this.xLabels = xLabels;
		this.yLabels = yLabels;
		this.values = values;
		this.title = title;
		// The arrays are kept, not copied, and read again in each onDraw.
		ChartView.this.invalidate();
	}

	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		xScale = AppUtils.dpToPx(context, 40);
		yScale = AppUtils.dpToPx(context, 30);
		chartWidth = AppUtils.dpToPx(context, 400);
		chartHeight = AppUtils.dpToPx(context, 400);
	}

	public ChartView(Context context) {
		super(context);
		xScale = AppUtils.dpToPx(context, 40);
		yScale = AppUtils.dpToPx(context, 30);
		chartWidth = AppUtils.dpToPx(context, 400);
		chartHeight = AppUtils.dpToPx(context, 400);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setAntiAlias(true);
		linePaint.setColor(Color.DKGRAY);

		Paint axisPaint = new Paint();
		axisPaint.setStyle(Paint.Style.STROKE);
		axisPaint.setAntiAlias(true);
		axisPaint.setColor(Color.rgb(255, 0, 153));
		// Text size is set on linePaint only, so axis labels drawn with axisPaint use the default
		// size.
		linePaint.setTextSize(12);

		Log.i("ylength", chartHeight + "");
		Log.i("YScale", yScale + "");
		canvas.drawLine(marginLeft, originY - chartHeight, marginLeft, originY,
				axisPaint);
		// Tick count is the number of steps below chartHeight. For example, yScale 90 with
		// chartHeight 900 gives ticks 0 to 9.
		for (int i = 0; i * yScale < chartHeight; i++) {
			canvas.drawLine(marginLeft, originY - i * yScale, marginLeft + 5,
					originY - i * yScale, axisPaint);
			// A null or short yLabels throws here and is swallowed, so the ticks are still drawn.
			try {
				canvas.drawText(yLabels[i], marginLeft - 22, originY - i
						* yScale + 5, axisPaint);
			} catch (Exception e) {

			}
		}

		Log.i("ylength", chartWidth + "");
		Log.i("XScale", xScale + "");
		canvas.drawLine(marginLeft, originY, marginLeft + chartWidth, originY,
				axisPaint);
		for (int i = 0; i * xScale < chartWidth; i++) {
			canvas.drawLine(marginLeft + i * xScale, originY, marginLeft + i
					* xScale, originY - 5, axisPaint);
			// An exception stops only the drawing for this index, and the loop goes on to the next
			// tick.
			try {
				canvas.drawText(xLabels[i], marginLeft + i * xScale - 10,
						originY + 20, axisPaint);

				// A segment is drawn only when both neighbouring values give a y other than -999.
				if (i > 0 && valueToY(values[i - 1]) != -999
						&& valueToY(values[i]) != -999) {
					canvas.drawLine(marginLeft + (i - 1) * xScale,
							valueToY(values[i - 1]), marginLeft + i * xScale,
							valueToY(values[i]), linePaint);
				}
				// A value that yields -999 puts its dot and text far above the view's top.
				canvas.drawCircle(marginLeft + i * xScale, valueToY(values[i]),
						2, linePaint);
				canvas.drawText(values[i], marginLeft + i * xScale,
						valueToY(values[i]) - 10, linePaint);
			} catch (Exception e) {

			}
		}
		linePaint.setTextSize(16);
		canvas.drawText(title, 150, 50, linePaint);
	}

	// -999 marks a value that could not be parsed
	private float valueToY(String value) {
		float r = -999;
		try {
			r = Float.parseFloat(value);
			// For example, originY 360, yScale 90, yLabels[1] "20" and value "50" give 360 - 90 *
			// 50 / 20 = 135.
			r = originY - yScale * r
					/ Float.parseFloat(yLabels[1]);
		} catch (Exception e) {
		}
		return r;

	}
}
