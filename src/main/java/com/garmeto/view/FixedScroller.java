/*
 * A Scroller whose startScroll always passes 500 ms to the base class and ignores the duration the
 * caller asks for, so every page change takes the same time.
 */
package com.garmeto.view;

import android.content.Context;
import android.widget.Scroller;

/**
 * 引导页ViewPager使用的固定时长滚动器
 */
public class FixedScroller extends Scroller {
	private static final int DURATION = 500;

	public FixedScroller(Context context) {
		super(context);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, DURATION);
	}
}
