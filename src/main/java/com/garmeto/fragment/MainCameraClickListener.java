package com.garmeto.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Click handler that closes the photo menu, then opens the system camera.
 */
class MainCameraClickListener implements View.OnClickListener {

	final MainFragment fragment;
	
	MainCameraClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// The photo menu is closed before the camera starts.
		fragment.showPopup(fragment.menuPopupType);
		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Request code 1023 is how the fragment's result callback recognises the camera capture.
		fragment.startActivityForResult(i, 1023);
	}
	
}
