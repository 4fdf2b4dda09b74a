/*
 * Pull-to-refresh handler that resets pageNumber to 0 and lastId to "0", so the new LessonLoadTask
 * replaces the list.
 */
package com.garmeto.activity;

import com.garmeto.view.OnRefreshListener;

class LessonRefreshListener  implements OnRefreshListener {
	final LessonActivity activity ;
	LessonRefreshListener(LessonActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageNumber = 0;
		activity.lastId = "0"; 
		new LessonLoadTask(activity, activity.context).execute();
	}
}
