package com.garmeto.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that passes every touch to its children and consumes only ACTION_MOVE itself without
 * calling the base class, so the pager's own drag paging is cut off. While canScroll is false,
 * scrollTo is dropped.
 */
public class MyViewPager extends ViewPager {
	
	private boolean canScroll = true;

	public MyViewPager(Context context) {
		
		super(context);
	}
	
	public MyViewPager(Context context, AttributeSet attrs) {
		
		super(context, attrs);
	}
	
	/**
	 * 是否拦截
	 * 拦截：会走到自己的onTouchEvent方法里面来
	 * 不拦截：传递给子控件
	 */
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		//向子控件分发事件
		switch (ev.getAction()) {
		default:
			// Returning false before ViewPager's own intercept logic sends all events to the
			// children.
			return false;//不拦截
		}
	
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		  switch (ev.getAction()) {
		  case MotionEvent.ACTION_MOVE:
			 // Consuming moves without super keeps the base class from dragging pages.
			 return true;
		default :
			return false;
		  }
		
	}
	/**
	 * Passing false freezes the current page offset until true is set again.
	 */
	public void setCanScroll(boolean canScroll){
		this.canScroll = canScroll;
	}
	
	/**
	 * While canScroll is false, every scrollTo is dropped, including the ones ViewPager makes
	 * itself.
	 */
	@Override
	public void scrollTo(int x, int y) {
		if(canScroll){
			super.scrollTo(x, y);
		}
	}
	
}
