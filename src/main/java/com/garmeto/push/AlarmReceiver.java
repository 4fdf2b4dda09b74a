/*
 * Starts LoadingActivity in a new task for any broadcast this receiver gets, whatever action or
 * extras the intent carries.
 */
package com.garmeto.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmeto.activity.LoadingActivity;

/**
 * Each alarm broadcast opens the app at LoadingActivity.
 */
public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent newIntent = new Intent();
		newIntent.setClass(context, LoadingActivity.class);
		// A receiver's Context is not an Activity, and Android refuses to start an activity from
		// such a context unless this flag is set.
		newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(newIntent);
	}

}
