/*
 * Draws the horizontal ruler that DailScrollView scrolls, with ticks every tickSpacing px, long on
 * each tenth tick and short elsewhere. setIsHeight chooses between two labelling schemes on the
 * long ticks. getTickSpacing lets the scroll view turn scroll offsets into values.
 */
package com.garmeto.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garmeto.util.AppUtils;

@SuppressLint("DrawAllocation")
public class DailView extends View {

	public int tickSpacing;
	private Boolean isHeight;
	public DailView(Context context) {
		super(context);
		tickSpacing = AppUtils.dpToPx(context, 8f);
		isHeight = false;
	}
	
	public DailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		tickSpacing = AppUtils.dpToPx(context, 8f);
		isHeight = false;
	}


	public int getTickSpacing() {
		return tickSpacing;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Paint tickPaint = new Paint();
		tickPaint.setStyle(Paint.Style.STROKE);
		tickPaint.setAntiAlias(true);
		tickPaint.setColor(Color.DKGRAY);
		
		Paint numPaint = new Paint();
		numPaint.setStyle(Paint.Style.STROKE);
		numPaint.setAntiAlias(true);
		numPaint.setColor(Color.DKGRAY);
		numPaint.setTextSize(24);
		
		// Height mode labels a long tick i+100; the other mode labels it i/10+30.
		if (isHeight) {
			//身高
			for (int i = 0; i < tickSpacing * 20 * tickSpacing; i++) {
				if(i % 10 == 0 && i>0){
					
					canvas.drawLine(i * tickSpacing, 0, i * tickSpacing, tickSpacing * 5, tickPaint);
					// This keeps labels from 110 (i=10) up to 230 (i=130).
					if(i+100 < 240){
						try {
							canvas.drawText((i+100)+"", i * tickSpacing - 12, tickSpacing * 7, numPaint);
						} catch (Exception e) {
							
						}
					}
				}else{
					
					canvas.drawLine(i * tickSpacing, 0, i * tickSpacing, tickSpacing * 3, tickPaint);
				}
			}
		}else {
			for (int i = 0; i < tickSpacing * 20 * tickSpacing; i++) {
				if (i % 10 == 0 && i > 0) {

					canvas.drawLine(i * tickSpacing, 0, i * tickSpacing, tickSpacing * 5, tickPaint);
					try {
						// This keeps labels from 31 (i=10) up to 209 (i=1790).
						if (i / 10 + 30 < 210) {
							canvas.drawText((i / 10) + 30 + "",i * tickSpacing - 12, tickSpacing * 7, numPaint);
						}
					} catch (Exception e) {

					}
				} else {

					canvas.drawLine(i * tickSpacing, 0, i * tickSpacing, tickSpacing * 3, tickPaint);
				}
			}
		}
	}

	/**
	 * This does not invalidate, so the new mode appears only on the next draw.
	 */
	public void setIsHeight(Boolean isHeight) {
		this.isHeight = isHeight;
	}
}
