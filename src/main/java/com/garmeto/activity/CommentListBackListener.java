/*
 * Click handler that closes the comment list screen by finishing InfoCommentListActivity.
 */
package com.garmeto.activity;

import android.view.View;

class CommentListBackListener implements View.OnClickListener{
	
	final InfoCommentListActivity activity;
	
	CommentListBackListener(InfoCommentListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
