package com.garmeto.activity;

import android.widget.Button;
import android.widget.TextView;

/**
 * Views of the button row template.
 */
class ButtonItemHolder {
	final InfoListActivity activity ;
	TextView text;
	Button button;
	ButtonItemHolder(InfoListActivity activity) {
		super();
		this.activity = activity;
	}
}
