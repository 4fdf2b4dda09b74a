/*
 * When the confirm image is clicked, reports 0 with an empty value to the activity's
 * onValueSelected.
 */
package com.garmeto.fragment;

import android.view.View;

// 初始化信息后的点击事件
class DefaultInfoClickListener implements View.OnClickListener {

	final DefaultInfoFragment fragment;

	DefaultInfoClickListener(DefaultInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.callbacks.onValueSelected(0, "");
	}
}
