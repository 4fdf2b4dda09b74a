package com.garmeto.fragment;

import android.view.View;

// 点击事件：显示Popup
class MainClickListener implements View.OnClickListener {
	final MainFragment fragment;

	MainClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Shows the popup for the current modeWaist.
		fragment.showPopup(fragment.modeWaist);
	}
}
