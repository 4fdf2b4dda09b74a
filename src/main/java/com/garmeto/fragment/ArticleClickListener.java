/*
 * Opens InfoDetailActivity for a tapped article.
 */
package com.garmeto.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garmeto.activity.InfoDetailActivity;
import com.garmeto.model.NewsItem;

// 列表中的某一项的点击事件：查看详细信息
class ArticleClickListener implements AdapterView.OnItemClickListener {
	final ArticleListFragment fragment;

	ArticleClickListener(ArticleListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Indexes fragment.items at position - 1, so tapping list position 1 opens items index 0; the
	 * NewsItem travels in the intent under the "nb" extra.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 点击事件
		NewsItem news = (NewsItem) fragment.items.get(position - 1);
		Intent intent = new Intent();
		intent.setClass(fragment.context, InfoDetailActivity.class);
		intent.putExtra("nb", news);
		fragment.startActivity(intent);
	}
}
