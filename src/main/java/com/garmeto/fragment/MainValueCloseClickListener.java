/*
 * On each click, hands the fragment's own valuePopupType to its showPopup; the listener keeps no
 * state beyond the fragment it was given.
 */
package com.garmeto.fragment;

import android.view.View;

/**
 * Click handler that closes the value popup.
 */
class MainValueCloseClickListener implements View.OnClickListener {

	final MainFragment fragment;
	
	MainValueCloseClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showPopup(fragment.valuePopupType);
	}
}
