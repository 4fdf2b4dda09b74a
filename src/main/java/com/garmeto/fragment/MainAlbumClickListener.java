package com.garmeto.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Click handler that closes the photo menu, then opens the system album.
 */
class MainAlbumClickListener implements View.OnClickListener {

	final MainFragment fragment;
	
	MainAlbumClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// With the menu showing, passing its type hides it, so the menu closes before the album
		// opens.
		fragment.showPopup(fragment.menuPopupType);
		Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Request code 1024 is how the host activity's result callback recognises a picture from
		// the album.
		fragment.startActivityForResult(i, 1024);
	}
	
}
