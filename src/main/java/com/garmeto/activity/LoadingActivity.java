/*
 * Splash screen that shows the loading image, hides the enter button and starts a background
 * thread running SplashRunnable with this activity. It reports pause, resume and the SplashScreen
 * page start to Umeng analytics.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.garmeto.R;
import com.umeng.analytics.MobclickAgent;

public class LoadingActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		ImageView loadingImage = (ImageView) findViewById(R.id.loadingimage);
		loadingImage.setImageResource(R.drawable.loading);
		Button enterBtn = (Button) findViewById(R.id.enter_button);
		enterBtn.setVisibility(View.INVISIBLE);
		MobclickAgent.setDebugMode(true);
		new Thread(new SplashRunnable(this)).start();
	}
	@Override
	public void onPause() {
		// The super call sits inside the try too, so any exception from it or from analytics is
		// printed instead of thrown.
		try {
			super.onPause();
			MobclickAgent.onPause(this);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	@Override
	public void onResume() {
		try {
			super.onResume();
			MobclickAgent.onPageStart("SplashScreen");
			MobclickAgent.onResume(this);
		} catch (Exception e) {
			System.out.println(e);
		}
	}
}
