/*
 * Holds the six views of one list row; MainListAdapter finds them once when it inflates the row
 * and reuses them through the row's tag.
 */
package com.garmeto.fragment;

import android.widget.ImageView;
import android.widget.TextView;

public class MainItemViewHolder {
	
	final MainFragment fragment;
	
	public MainItemViewHolder(MainFragment fragment) {
		this.fragment = fragment;
	}

	public TextView title;

	public TextView subtitle;
	
	public TextView value;
	
	public TextView unit;
	
	public ImageView badge;

	public ImageView icon;

}
