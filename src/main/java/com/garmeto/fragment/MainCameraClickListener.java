package com.garmeto.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Click handler that shows the waist popup, then opens the system camera.
 */
class MainCameraClickListener implements View.OnClickListener {

	final MainFragment fragment;
	
	MainCameraClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// The popup is shown before the camera starts, so it is already in place when the fragment
		// resumes.
		fragment.showPopup(fragment.modeWaist);
		Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Request code 1023 is how the fragment's result callback recognises the camera capture.
		fragment.startActivityForResult(i, 1023);
	}
	
}
