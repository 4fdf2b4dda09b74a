/*
 * Click handler that opens InfoListActivity with type "301" through plain startActivity, so no
 * result is returned to the fragment.
 */
package com.garmeto.fragment;

import android.content.Intent;
import android.view.View;

import com.garmeto.activity.InfoListActivity;

class ProfileInfoListClickListener implements View.OnClickListener {

	final ProfileFragment fragment;
	
	ProfileInfoListClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(fragment.context, InfoListActivity.class);
		i.putExtra("type", "301");
		fragment.startActivity(i);
	}
}
