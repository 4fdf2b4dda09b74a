/*
 * Click handler that finishes the ChartActivity it was built with, so a tap leaves the chart
 * screen.
 */
package com.garmeto.activity;

import android.view.View;

/**
 * 图表返回操作监听
 */
class ChartBackListener implements View.OnClickListener {
	final ChartActivity activity ;
	ChartBackListener(ChartActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
