/*
 * Opens FavNewsActivity from the profile fragment when its view is clicked, building the intent
 * from the fragment's context field.
 */
package com.garmeto.fragment;

import android.content.Intent;
import android.view.View;

import com.garmeto.activity.FavNewsActivity;

class ProfileFavNewsClickListener implements View.OnClickListener {

	final ProfileFragment fragment;

	ProfileFavNewsClickListener(ProfileFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.context, FavNewsActivity.class);
		fragment.startActivity(intent);
	}
}
