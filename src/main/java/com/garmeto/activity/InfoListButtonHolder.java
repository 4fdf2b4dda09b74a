/*
 * Keeps a button row's text and button views for InfoListAdapter, along with the owning activity.
 */
package com.garmeto.activity;

import android.widget.Button;
import android.widget.TextView;

class InfoListButtonHolder {
	final InfoListActivity activity ;
	TextView text;
	Button button;
	InfoListButtonHolder(InfoListActivity activity) {
		super();
		this.activity = activity;
	}
}
