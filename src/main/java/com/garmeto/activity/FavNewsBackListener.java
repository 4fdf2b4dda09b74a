/*
 * Click handler that closes the news screen by finishing FavNewsActivity.
 */
package com.garmeto.activity;

import android.view.View;

class FavNewsBackListener implements View.OnClickListener{
	
	final FavNewsActivity activity;
	
	FavNewsBackListener(FavNewsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
