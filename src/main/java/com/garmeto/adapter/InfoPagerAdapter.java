/*
 * Feeds six article-list pages to a fragment pager; each page's position goes straight to
 * ArticleListFragment.newInstance, so page 0 gets 0 and page 5 gets 5.
 */
package com.garmeto.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garmeto.fragment.ArticleListFragment;

/**
 * 资讯的六个分类页：第 index 页是 news/list 的 type=index（0 推荐 … 5 健康）。
 */
public class InfoPagerAdapter extends FragmentPagerAdapter {

	public InfoPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return ArticleListFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return 6;
	}
}
