package com.garmeto.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garmeto.util.AppUtils;

public class DailHeightView extends View {
	/**
	 * tickSpacing is the pixel gap between ticks, converted from 8, and getTickSpacing returns it.
	 */
	public int tickSpacing;
	public DailHeightView(Context context) {
		super(context);
		tickSpacing = AppUtils.dpToPx(context, 8f);

	}
	
	public DailHeightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		tickSpacing = AppUtils.dpToPx(context, 8f);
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
		// Draws tickSpacing*tickSpacing*20 ticks. Every tenth tick is long and labelled i+100 while
		// below 240, so the label runs from 110 up to 230. The others are short.
		for (int i = 0; i < tickSpacing * 20 * tickSpacing; i++) {
			if(i % 10 == 0 && i>0){
				
				canvas.drawLine(i * tickSpacing, 0, i * tickSpacing, tickSpacing * 5, tickPaint);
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
		
	}

}
