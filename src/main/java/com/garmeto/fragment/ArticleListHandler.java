/*
 * Applies fetched articles to the list: what 10 appends them to the adapter's list and ends
 * load-more, what 11 replaces the list and ends refresh, and other codes are ignored.
 */
package com.garmeto.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
class ArticleListHandler extends Handler {

	final ArticleListFragment fragment;

	ArticleListHandler(ArticleListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			if (fragment.adapter != null) {
				fragment.adapter.items.addAll((ArrayList) msg.obj);
				// The fragment's items is pointed at the adapter's list so ArticleClickListener
				// reads the same rows that are shown.
				fragment.items = fragment.adapter.items;
				fragment.adapter.notifyDataSetChanged();
			}
			fragment.listView.onLoadMoreComplete();
			break;
		case 11:
			if (fragment.adapter != null) {
				fragment.adapter.items = (ArrayList) msg.obj;
				fragment.items = fragment.adapter.items;
				fragment.adapter.notifyDataSetChanged();
			}
			fragment.listView.onRefreshComplete();
			break;
		default:
			break;
		}
	}

}
