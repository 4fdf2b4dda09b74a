/*
 * Keeps a detail row's title, subtitle, icon and photo views, which InfoListAdapter.getView fills
 * and binds.
 */
package com.garmeto.activity;

import android.widget.ImageView;
import android.widget.TextView;

class InfoListDetailHolder {
	final InfoListActivity activity ;
	TextView title;
    TextView subtitle;
    ImageView image;
    ImageView photo;
    InfoListDetailHolder(InfoListActivity activity) {
		super();
		this.activity = activity;
	}
}
