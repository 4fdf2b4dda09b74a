/*
 * Keeps the title, subtitle and image views of a left-image row built by InfoListAdapter.
 */
package com.garmeto.activity;

import android.widget.ImageView;
import android.widget.TextView;

class InfoListLeftImageHolder {
	final InfoListActivity activity ;
	TextView title;
    TextView subtitle;
    ImageView image;
    InfoListLeftImageHolder(InfoListActivity activity) {
		super();
		this.activity = activity;
	}
}
