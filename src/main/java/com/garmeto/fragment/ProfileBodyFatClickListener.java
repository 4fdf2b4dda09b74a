/*
 * Click handler that opens DataDetailActivity for body fat rate, type "4". It starts the activity
 * from the host activity with request code 3001, so the result goes to the activity.
 */
package com.garmeto.fragment;

import android.content.Intent;
import android.view.View;

import com.garmeto.activity.DataDetailActivity;

class ProfileBodyFatClickListener implements View.OnClickListener {

	final ProfileFragment fragment;
	
	ProfileBodyFatClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(fragment.context, DataDetailActivity.class);
		i.putExtra("type", "4");
		i.putExtra("title", "体脂率");
		fragment.getActivity().startActivityForResult(i, 3001);
	}
}
