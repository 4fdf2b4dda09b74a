package com.garmeto.fragment;

import android.view.View;

/**
 * Click handler that shows the weight popup.
 */
class MainUnitClickListener implements View.OnClickListener {

	final MainFragment fragment;
	
	MainUnitClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showPopup(fragment.modeWeight);
	}
}
