package com.garmeto.activity;

import android.view.View;

/**
 * Closes AboutActivity when clicked.
 */
class FinishClickListener implements View.OnClickListener {
	
	final AboutActivity activity;
	
	FinishClickListener(AboutActivity activity){
		this.activity=activity;
	}
	

	@Override
	public void onClick(View v) {
		
		activity.finish();
	}	
	
}
