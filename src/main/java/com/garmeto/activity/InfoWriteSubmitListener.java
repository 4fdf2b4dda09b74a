/*
 * Click handler that forwards a tap on the submit control to InfoWriteActivity.submitComment.
 */
package com.garmeto.activity;

import android.view.View;

// 提交评论监听
class InfoWriteSubmitListener implements View.OnClickListener {
	final InfoWriteActivity activity ;
	InfoWriteSubmitListener(InfoWriteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitComment();
	}
}
