/*
 * Leaves the guide: it writes isfirst = "true" to the private CHSSINFO preferences, then starts
 * MainTabActivity from the guide fragment.
 */
package com.garmeto.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.garmeto.activity.MainTabActivity;

class GuideStartClickListener implements View.OnClickListener {

	final GuideFragment fragment;
	final View rootView;

	GuideStartClickListener(GuideFragment f, View v) {
		fragment = f;
		rootView = v;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences sp = rootView.getContext()
				.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("isfirst", "true");
		// commit writes synchronously, so the flag is stored before the next activity is started.
		editor.commit();
		// 切换activity
		Intent intent = new Intent();
		intent.setClass(rootView.getContext(), MainTabActivity.class);
		fragment.startActivity(intent);
	}
}
