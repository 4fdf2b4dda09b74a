/*
 * Adds a text header row for pull-to-refresh and a text footer row for load-more to a ListView. A
 * pull from the top, a size change, a footer tap or the scroll stopping on the last row starts a
 * request and notifies the matching listener; the refreshing and loading flags then block repeats
 * until the owner calls onRefreshComplete or onLoadMoreComplete. A load is refused while a refresh
 * runs, but a refresh may start during a load.
 */
package com.garmeto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 带下拉刷新和加载更多的ListView：第0行是刷新头，最后一行是加载更多
 */
public class SingleLayoutListView extends ListView implements AbsListView.OnScrollListener {
	private TextView headerView;
	private TextView footerView;
	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;
	private boolean canRefresh = true;
	private boolean canLoadMore = false;
	private boolean autoLoadMore = true;
	private boolean moveToFirstItemAfterRefresh = false;
	private boolean doRefreshOnUIChanged = false;
	private boolean refreshing = false;
	private boolean loading = false;
	/**
	 * Y of the last touch-down taken while row 0 was visible; -1 means no pull is being tracked.
	 */
	private float downY = -1;

	public SingleLayoutListView(Context context) {
		this(context, null);
	}

	public SingleLayoutListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerView = new TextView(context);
		headerView.setText("下拉刷新");
		headerView.setPadding(0, 10, 0, 10);
		// As a header this row is adapter position 0 and is counted by getCount.
		addHeaderView(headerView, null, false);
		footerView = new TextView(context);
		footerView.setText("加载更多");
		footerView.setPadding(0, 10, 0, 10);
		footerView.setVisibility(View.GONE);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
		addFooterView(footerView, null, false);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnLoadListener(OnLoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public void setCanRefresh(boolean canRefresh) {
		this.canRefresh = canRefresh;
	}

	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
		footerView.setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
	}

	public void setAutoLoadMore(boolean autoLoadMore) {
		this.autoLoadMore = autoLoadMore;
	}

	public void setMoveToFirstItemAfterRefresh(boolean moveToFirst) {
		this.moveToFirstItemAfterRefresh = moveToFirst;
	}

	public void setDoRefreshOnUIChanged(boolean doRefresh) {
		this.doRefreshOnUIChanged = doRefresh;
	}

	/** 显示刷新头并通知刷新 */
	public void startRefresh() {
		// Nothing happens while a refresh is running or no listener is set; the flag clears only
		// in onRefreshComplete.
		if (refreshing || refreshListener == null) {
			return;
		}
		refreshing = true;
		headerView.setText("正在刷新...");
		refreshListener.onRefresh();
	}

	public void onRefreshComplete() {
		refreshing = false;
		headerView.setText("下拉刷新");
		if (moveToFirstItemAfterRefresh) {
			setSelection(0);
		}
	}

	void loadMore() {
		if (!canLoadMore || loading || refreshing || loadMoreListener == null) {
			return;
		}
		loading = true;
		footerView.setText("正在加载...");
		loadMoreListener.onLoadMore();
	}

	public void onLoadMoreComplete() {
		loading = false;
		footerView.setText("加载更多");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			// 在顶部向下拉过刷新头的高度后松开即刷新
			if (canRefresh && downY >= 0 && ev.getY() - downY > headerView.getHeight() * 2) {
				startRefresh();
			}
			downY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (doRefreshOnUIChanged) {
			startRefresh();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚动停在加载更多一行时自动加载（每次布局都会调用onScroll，在那里加载会不停地请求）
		if (autoLoadMore && scrollState == SCROLL_STATE_IDLE && getCount() > 2 && getLastVisiblePosition() == getCount() - 1) {
			loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
