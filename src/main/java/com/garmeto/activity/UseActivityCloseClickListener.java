/*
 * Close control of UseActivity; a click finishes the activity, removing it from the back stack.
 */
package com.garmeto.activity;

import android.view.View;
import android.view.View.OnClickListener;

class UseActivityCloseClickListener implements OnClickListener {

	final UseActivity activity;


	UseActivityCloseClickListener(UseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
