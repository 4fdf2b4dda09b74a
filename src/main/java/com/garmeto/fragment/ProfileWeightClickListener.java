/*
 * Click handler that opens DataDetailActivity for weight, type "2", through the fragment's plain
 * startActivity. Waist and body fat instead ask the host activity for a result.
 */
package com.garmeto.fragment;

import android.content.Intent;
import android.view.View;

import com.garmeto.activity.DataDetailActivity;

class ProfileWeightClickListener implements View.OnClickListener {
	
	final ProfileFragment fragment;
	
	ProfileWeightClickListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.setClass(fragment.context, DataDetailActivity.class);
		i.putExtra("type", "2");
		i.putExtra("title", "体重");
		fragment.startActivity(i);
	}
}
