/*
 * Starts the next-page request: type 1 makes ArticleListTask append its result, and lastId stays
 * as the last response set it.
 */
package com.garmeto.fragment;

import com.garmeto.view.OnLoadMoreListener;

// 列表加载更多的监听方法
class ArticleLoadMoreListener implements OnLoadMoreListener {
	final ArticleListFragment fragment;

	ArticleLoadMoreListener(ArticleListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadMore() {
		fragment.type = 1;
		new ArticleListTask(fragment, fragment.context)
				.execute();
	}
}
