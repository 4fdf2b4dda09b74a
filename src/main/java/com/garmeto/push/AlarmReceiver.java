package com.garmeto.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmeto.activity.LoadingActivity;

/**
 * Each alarm broadcast builds an intent whose target is LoadingActivity.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent newIntent = new Intent();
		newIntent.setClass(context, LoadingActivity.class);
	}

}
