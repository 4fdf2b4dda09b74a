package com.garmeto.activity;

import com.garmeto.view.OnRefreshListener;

class CommentRefreshListener implements OnRefreshListener{
	
	final InfoCommentListActivity activity;
	
	CommentRefreshListener(InfoCommentListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// loadMode 0 tells CommentLoadTask to replace the list; lastId "0" starts again from the
		// beginning.
		activity.loadMode = 0;
		activity.lastId = "0";
		new CommentLoadTask(activity, activity).execute();
	}
	
}
