package com.garmeto.activity;

import com.garmeto.view.OnLoadMoreListener;

//加载更多监听
class LessonLoadMoreListener  implements OnLoadMoreListener  {
	/**
	 * Loads the next page of lessons when the list asks for more.
	 */
	final LessonActivity activity ;
	LessonLoadMoreListener(LessonActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// Page 1 makes the load task send what 10, so results are appended; the cursor stays in
		// lastId.
		activity.pageNumber = 1;
		new LessonLoadTask(activity, activity.context).execute();
	}

}
