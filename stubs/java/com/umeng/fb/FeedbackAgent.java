// Stand-in for the Umeng feedback service: there is no feedback screen to open, so nothing is shown.
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {

	public FeedbackAgent(Context context) {
	}

	public void startFeedbackActivity() {
	}
}
