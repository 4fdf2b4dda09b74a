/*
 * Holds the four views of one comment row so CommentAdapter can refill a recycled row without
 * looking them up again.
 */
package com.garmeto.activity;

import android.widget.TextView;

import com.garmeto.view.CircularImage;

public class CommentViewHolder {
	public CommentViewHolder(InfoCommentListActivity activity) {
		this.activity = activity;
	}

	final InfoCommentListActivity activity;

	public TextView nameView;
	public TextView timeView;
	public TextView contentView;
	public CircularImage avatarView;
}
