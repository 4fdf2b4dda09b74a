package com.garmeto.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.garmeto.R;
import com.garmeto.util.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A dial inside a horizontal scroll view. After a touch ends it scrolls to scrollTarget and
 * reports the value.
 */
public class DailScrollView extends LinearLayout {

	private DailView dailView;

	HorizontalScrollView scrollView;

	ValueChangeListener listener;
	int scale;

	@SuppressLint("HandlerLeak")
	public DailScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.layout_dailscroll, this,
				true);
		dailView = (DailView) findViewById(R.id.dailview);
		// scale is the dial's pixel gap per tick.
		scale = dailView.getTickSpacing();

		scrollView = (HorizontalScrollView) findViewById(R.id.dailscrollview);
		scrollView.setOnTouchListener(new OnTouchListener() {

			@SuppressLint("HandlerLeak")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					// Returning false keeps normal scrolling. The dial stays where the finger
					// lifts, and the snap and report run 100 ms later.
					scrollTarget = scrollView.getScrollX();
					handler.sendEmptyMessageDelayed(2006 , 100);
					break;
				default:
					break;
				}
				return false;
			}
		});
	}

	/**
	 * This must be called before scrollToValue, because heightMode picks the formula.
	 */
	public void setHeightMode() {
		dailView.setIsHeight(true);
		heightMode = true;
	}

	Handler handler = new Handler(){
		int lastSnapShift = 0;

		@Override
		public void handleMessage(Message msg) {
			// lastSnapShift holds how far the last 2006 snap moved. Only when that was exactly 1 px is
			// the next message swallowed and a 2007 re-snap queued 100 ms later.
			if (lastSnapShift ==1) {
				lastSnapShift = 0;
				handler.sendEmptyMessageDelayed(2007, 100);
			} else {
				if (msg.what == 2006) {
					lastSnapShift = scrollTarget - scrollView.getScrollX();
					scrollView.scrollTo(scrollTarget, 0);
				}else if(msg.what == 2007){
					scrollView.scrollTo(scrollTarget, 0);
				}
				
				// Only 2006 reports a value.
				if (listener != null && msg.what == 2006) {
					
					// The reported value is the inverse of scrollToValue.
					if (heightMode) {
						// For example, scrollTarget 920 with scale 16 gives 57.5 + 100 + 12.5 = 170.
						listener.onValueChanged((float) AppUtils.roundScale((double) scrollTarget / scale + 100 + 12.5, 0));
					} else {
						// For example, scrollTarget 4600 with scale 16 gives 28.75 + 30 + 1.25 = 60.0.
						listener.onValueChanged((float) AppUtils.roundScale((double) scrollTarget / scale / 10 + 30 + 1.25, 1));
					}
				}
			}
		}
	};
	Boolean heightMode = false;
	
	int scrollTarget;

	// converts the value into a scroll offset on the dial
	public void scrollToValue(float value){
	
		if (heightMode) {
			// Shifts 12.5 ticks left. For example, value 170 with scale 16 gives (170 - 100 -
			// 12.5) * 16 = 920.
			scrollTarget = (int) ((AppUtils.roundScale(value,0) - 100 - 12.5f) * scale);
		}else{
			// One unit is ten ticks. For example, 60.0 with scale 16 gives (60 - 30 - 1.25) * 160
			// = 4600.
			scrollTarget = (int) ((AppUtils.roundScale(value,2) - 30 - (12.5f / 10)) * scale * 10); 
		}
		
		// The Timer fires on a background thread, and the handler moves the snap back onto the
		// thread that built the view.
		new Timer().schedule(new TimerTask() {
			
			@Override
			public void run() {
				handler.sendEmptyMessage(2006);
			}
		}, 100);
	}
	


	public void setListener(ValueChangeListener listener) {
		this.listener = listener;
	}
}
