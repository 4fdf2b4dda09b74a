package com.garmeto.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.garmeto.BackendRule;
import com.garmeto.R;
import com.garmeto.Users;
import com.garmeto.Waits;
import com.garmeto.activity.InfoDetailActivity;
import com.garmeto.activity.MainTabActivity;
import com.garmeto.model.NewsItem;

@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {
	@Rule
	public BackendRule backend = new BackendRule();

	/** The chosen tab is kept in a static field, which outlives the test: the next test starts on the home tab again. */
	@After
	public void backToTheHomeTab() {
		MainTabActivity.currentTab = 0;
	}

	/** The main tabs, for a user who weighed in today, on the news tab once all six pages have loaded. */
	private InfoFragment openNewsTab() throws Exception {
		Users.weighedInToday();
		MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		activity.findViewById(R.id.layout_second).performClick();
		final InfoFragment info = (InfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_second);
		// The first category loads 20 rows and each of the other five loads 2.
		Waits.until(() -> page(info, 0).items.size() == 20 && page(info, 1).items.size() == 2 && page(info, 2).items.size() == 2
				&& page(info, 3).items.size() == 2 && page(info, 4).items.size() == 2 && page(info, 5).items.size() == 2);
		return info;
	}

	private static ArticleListFragment page(InfoFragment info, int index) {
		// For a position that already has a fragment, instantiateItem returns that fragment
		// instead of making a new one.
		return (ArticleListFragment) info.pagerAdapter.instantiateItem(info.pager, index);
	}

	private static String title(ArticleListFragment page, int row) {
		return ((NewsItem) page.items.get(row)).title;
	}

	/** Lets a pager scroll run to its end and draws the frame that reports it. */
	private static void settle(InfoFragment info) {
		// One second lets the scroller run out. The scroll only reports its end when a frame is
		// drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		info.rootView.draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
	}

	/** Taps the list's "加载更多" row and waits until the page has come in. */
	private static void loadMore(ListView list) throws Exception {
		// The footer is the adapter's last row. Its text changes while loading and is back to
		// "加载更多" once the page has come in.
		final TextView footer = (TextView) list.getAdapter().getView(list.getCount() - 1, null, list);
		footer.performClick();
		Waits.until(() -> footer.getText().toString().equals("加载更多"));
	}

	/** A finger drawn down the list from its top. */
	private static void pull(ListView list) {
		long now = SystemClock.uptimeMillis();
		// The touch goes down near the top and moves in 25 px steps to 300 px, as a drag would.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 5, 0));
		for (int y = 25; y <= 300; y += 25) {
			list.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 100, 300, 0));
	}

	@Test
	public void tabsShowTheirCategoriesAndARowOpensItsArticle() throws Exception {
		InfoFragment info = openNewsTab();
		assertEquals("周末也别停", title(page(info, 0), 0));
		assertEquals("游泳减脂", title(page(info, 1), 0));
		assertEquals("慢跑入门", title(page(info, 1), 1));
		assertEquals("用户故事", title(page(info, 5), 0));

		info.rootView.findViewById(R.id.info_tab2).performClick();
		assertEquals(1, info.pager.getCurrentItem());
		assertEquals(info.getString(R.string.info_indicator_2), info.indicator.getText().toString());
		// A swipe ends with the pager settling on the page it was let go at.
		info.pager.setCurrentItem(3);
		settle(info);
		assertEquals(info.getString(R.string.info_indicator_4), info.indicator.getText().toString());
		// The frames drawn lay the lists out again: a list nobody scrolled asks for no more.
		assertEquals(0, page(info, 5).type);

		ArticleListFragment news = page(info, 1);
		news.listView.performItemClick(null, 2, 0);
		Intent opened = shadowOf(news.getActivity()).getNextStartedActivity();
		assertEquals(InfoDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("201", ((NewsItem) opened.getSerializableExtra("nb")).id);
	}

	@Test
	public void loadMoreGoesOnFromTheLastIdUntilTheLastPageAndAPullStartsOver() throws Exception {
		final ArticleListFragment news = page(openNewsTab(), 0);
		loadMore(news.listView);
		// 20 + 2 rows: the second page holds only the last two articles.
		assertEquals(22, news.items.size());
		assertEquals("早餐吃什么最健康", title(news, 21));
		loadMore(news.listView);
		// The third load brings nothing new, and lastId stays at the last row's id.
		assertEquals(22, news.items.size());
		assertEquals("101", news.lastId);

		// After a refresh the list shows its first article: one drag brings the "下拉刷新" row back, the next pull refreshes.
		pull(news.listView);
		pull(news.listView);
		// A refresh replaces the list with the first 20 rows and resets lastId to that page's last
		// id.
		Waits.until(() -> news.items.size() == 20);
		assertEquals("周末也别停", title(news, 0));
		assertEquals("103", news.lastId);
	}
}
