/*
 * Keeps the tab row in step with the pager by selecting a tab whenever the pager is at rest.
 */
package com.garmeto.fragment;

import android.support.v4.view.ViewPager.OnPageChangeListener;

// 页面切换
class InfoPageChangeListener implements OnPageChangeListener {

    final InfoFragment fragment;

    InfoPageChangeListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int pos) {

    }

    @Override
    public void onPageScrolled(int pos, float offset, int offsetPixels) {
        // An offset of 0 pixels means page pos fills the screen, so mid-swipe callbacks leave the
        // tab unchanged.
        if (offsetPixels == 0) {
            fragment.selectTab(pos);
        }
    }

    @Override
    public void onPageSelected(int pos) {

    }
}
