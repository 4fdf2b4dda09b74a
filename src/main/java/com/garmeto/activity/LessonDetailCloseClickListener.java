/*
 * Finishes the lesson detail activity without setting a result, so the caller gets the platform
 * default, RESULT_CANCELED.
 */
package com.garmeto.activity;

import android.view.View;

class LessonDetailCloseClickListener implements View.OnClickListener {

	final LessonDetailActivity activity;

	LessonDetailCloseClickListener(LessonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.finish();
	}
}
