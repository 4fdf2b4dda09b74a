/*
 * Click handler that opens DataDetailActivity with type "1" and title "BMI". It uses the
 * fragment's plain startActivity, so no result comes back.
 */
package com.garmeto.fragment;

import android.content.Intent;
import android.view.View;

import com.garmeto.activity.DataDetailActivity;

class ProfileBmiClickListener implements View.OnClickListener {

	final ProfileFragment fragment;
	
	ProfileBmiClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(fragment.context, DataDetailActivity.class);
		i.putExtra("type", "1");
		i.putExtra("title", "BMI");
		fragment.startActivity(i);
	}
}
