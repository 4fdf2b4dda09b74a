/*
 * Caches the views of one lesson row. HomeListAdapter stores it as the row's tag, so a recycled
 * row skips the findViewById lookups.
 */
package com.garmeto.fragment;

import android.widget.Button;
import android.widget.TextView;

import com.garmeto.view.CircularImage;

public class HomeItemViewHolder {

	public TextView titleView;
	public TextView timeView;
	public TextView summaryView;
	public CircularImage avatarView;
	public Button actionButton;
	final HomeFragment fragment;

	public HomeItemViewHolder(HomeFragment f) {
		fragment = f;
	}
}
