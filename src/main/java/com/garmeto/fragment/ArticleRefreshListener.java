/*
 * Restarts the list from the first page: type 0 makes ArticleListTask replace the items, and
 * lastId returns to "0".
 */
package com.garmeto.fragment;

import com.garmeto.view.OnRefreshListener;

// 列表刷新的监听方法
class ArticleRefreshListener implements OnRefreshListener {
	final ArticleListFragment fragment;

	ArticleRefreshListener(ArticleListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.type = 0;
		fragment.lastId = "0";
		new ArticleListTask(fragment, fragment.context)
				.execute();
	}
}
