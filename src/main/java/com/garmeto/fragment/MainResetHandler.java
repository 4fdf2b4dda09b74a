/*
 * Ignores the message contents; every message clears records before loadLessonList runs.
 */
package com.garmeto.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

// Handler事件：重置数据并重新加载
@SuppressLint("HandlerLeak")
class MainResetHandler extends Handler {
	final MainFragment fragment;

	MainResetHandler(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.records = null; // 数据置空
		fragment.loadLessonList(); // 重新加载lesson列表
	}
}
