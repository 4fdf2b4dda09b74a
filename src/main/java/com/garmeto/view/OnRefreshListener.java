/*
 * Called by SingleLayoutListView.startRefresh right after it marks itself refreshing.
 */
package com.garmeto.view;

/**
 * 下拉刷新
 */
public interface OnRefreshListener {
	void onRefresh();
}
