/*
 * Click handler that opens DataDetailActivity for waist, type "3", from the host activity. It uses
 * request code 3001, the same code as the body-fat button.
 */
package com.garmeto.fragment;

import android.content.Intent;
import android.view.View;

import com.garmeto.activity.DataDetailActivity;

class ProfileWaistClickListener implements View.OnClickListener {
	
	final ProfileFragment fragment;

	ProfileWaistClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(fragment.context, DataDetailActivity.class);
		i.putExtra("type", "3");
		i.putExtra("title", "腰围");
		fragment.getActivity().startActivityForResult(i, 3001);
	}
}
