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
	 * density is the pixel gap between ticks, converted from 8, and getlength returns it.
	 */
	public int density;
	public DailHeightView(Context context) {
		super(context);
		density = AppUtils.dpToPx(context, 8f);

	}
	
	public DailHeightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = AppUtils.dpToPx(context, 8f);
	}

	public int getlength() {
		return density;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Paint p = new Paint();
		p.setStyle(Paint.Style.STROKE);
		p.setAntiAlias(true);
		p.setColor(Color.DKGRAY);
		
		Paint numPaint = new Paint();
		numPaint.setStyle(Paint.Style.STROKE);
		numPaint.setAntiAlias(true);
		numPaint.setColor(Color.DKGRAY);
		numPaint.setTextSize(24);
		// Draws density*density*20 ticks. Every tenth tick is long and labelled i+100 while below
		// 240, so the label runs from 110 up to 230. The others are short.
		for (int i = 0; i < density * 20 * density; i++) {
			if(i % 10 == 0 && i>0){
				
				canvas.drawLine(i * density, 0, i * density, density * 5, p);
				if(i+100 < 240){
					try {
						canvas.drawText((i+100)+"", i * density - 12, density * 7, numPaint);
					} catch (Exception e) {
						
					}
				}
			}else{

				canvas.drawLine(i * density, 0, i * density, density * 3, p);
			}
		}
		
	}

}
