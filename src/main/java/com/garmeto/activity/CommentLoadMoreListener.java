package com.garmeto.activity;

import com.garmeto.view.OnLoadMoreListener;

class CommentLoadMoreListener implements OnLoadMoreListener {
	
	final InfoCommentListActivity activity;
	
	CommentLoadMoreListener(InfoCommentListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// loadMode 1 makes the result be appended, starting after the stored lastId.
		activity.loadMode = 1;
		new CommentLoadTask(activity, activity).execute();
	}
}
