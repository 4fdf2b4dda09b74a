/*
 * Finishes the AboutActivity it was built with when its view is clicked, closing that screen.
 */
package com.garmeto.activity;

import android.view.View;

class AboutCloseClickListener implements View.OnClickListener {
	
	final AboutActivity activity;
	
	AboutCloseClickListener(AboutActivity activity){
		this.activity=activity;
	}
	

	@Override
	public void onClick(View v) {
		
		activity.finish();
	}	
	
}
