/*
 * Receives taps on whole list rows and ignores them; only each row's own button, wired in
 * HomeListAdapter, does anything.
 */
package com.garmeto.fragment;

import android.view.View;
import android.widget.AdapterView;

class HomeItemClickListener implements AdapterView.OnItemClickListener {

	final HomeFragment fragment;

	HomeItemClickListener(HomeFragment f) {
		fragment = f;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	}
}
