/*
 * Click handler that finishes the InfoWriteActivity it holds, closing the writing screen without
 * submitting.
 */
package com.garmeto.activity;

import android.view.View;

//返回操作监听
class InfoWriteBackListener implements View.OnClickListener {
	final InfoWriteActivity activity ;
	InfoWriteBackListener(InfoWriteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
