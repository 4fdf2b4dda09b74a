package com.garmeto.activity;

import android.content.Intent;
import android.view.View;

import com.garmeto.model.BodyInfo;

/**
 * Opens the tapped row's image in a full dialog activity.
 */
class InfoListPhotoClickListener implements View.OnClickListener {
	/**
	 * The item is fixed when the listener is built, so a reused row view needs a new listener for
	 * its new item.
	 */
	final InfoListAdapter adapter ;
	final BodyInfo item ;
	InfoListPhotoClickListener(InfoListAdapter adapter, BodyInfo item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
    	intent.setClass(view.getContext(), ImageDialogActivity.class);
    	// The image file name is passed under the "image" key; the receiving activity must read the same
    	// key.
    	intent.putExtra("image", item.picname);
    	adapter.activity.startActivity(intent);
	}
}
