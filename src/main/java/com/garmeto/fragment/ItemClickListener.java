package com.garmeto.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item taps are ignored. Only the per-row button acts.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

	final HomeFragment fragment;

	ItemClickListener(HomeFragment f) {
		fragment = f;
	}

	@Override
	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
	}
}
