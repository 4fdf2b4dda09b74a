package com.garmeto.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the right-image row template.
 */
class RightImageHolder {
	final InfoListActivity activity ;
	TextView title;
    TextView subtitle;
    ImageView image;
    RightImageHolder(InfoListActivity activity) {
		super();
		this.activity = activity;
	}
}
