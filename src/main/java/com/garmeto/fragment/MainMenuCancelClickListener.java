package com.garmeto.fragment;

import android.view.View;

/**
 * Click handler for the photo menu's cancel button: it closes the menu.
 */
class MainMenuCancelClickListener implements View.OnClickListener {
	/**
	 * The album listener calls the same toggle; both pass menuPopupType.
	 */
	final MainFragment fragment;

	MainMenuCancelClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The menu is showing, so showPopup hides it.
		fragment.showPopup(fragment.menuPopupType);
	}
}
