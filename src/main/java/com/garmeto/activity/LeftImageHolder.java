package com.garmeto.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the left-image row template.
 */
class LeftImageHolder {
	final InfoListActivity activity ;
	TextView title;
    TextView subtitle;
    ImageView image;
    LeftImageHolder(InfoListActivity activity) {
		super();
		this.activity = activity;
	}
}
