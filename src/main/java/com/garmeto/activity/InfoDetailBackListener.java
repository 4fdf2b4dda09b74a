/*
 * Click handler that leaves the news detail screen by finishing InfoDetailActivity.
 */
package com.garmeto.activity;

import android.view.View;

class InfoDetailBackListener implements View.OnClickListener{
	
	final InfoDetailActivity activity;
	
	InfoDetailBackListener(InfoDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
