/*
 * Keeps the title, subtitle and image views of a right-image row built by InfoListAdapter.
 */
package com.garmeto.activity;

import android.widget.ImageView;
import android.widget.TextView;

class InfoListRightImageHolder {
	final InfoListActivity activity ;
	TextView title;
    TextView subtitle;
    ImageView image;
    InfoListRightImageHolder(InfoListActivity activity) {
		super();
		this.activity = activity;
	}
}
