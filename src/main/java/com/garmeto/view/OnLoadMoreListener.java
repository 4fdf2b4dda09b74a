/*
 * Called by SingleLayoutListView.loadMore once all of its load-more checks pass.
 */
package com.garmeto.view;

/**
 * 加载更多
 */
public interface OnLoadMoreListener {
	void onLoadMore();
}
