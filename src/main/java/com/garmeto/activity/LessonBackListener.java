/*
 * Click handler that finishes the LessonActivity it holds, leaving the lesson list screen.
 */
package com.garmeto.activity;

import android.view.View;

class LessonBackListener implements View.OnClickListener {
	final LessonActivity activity ;
	LessonBackListener(LessonActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
