/*
 * Opens LessonActivity using the context of the fragment's rootView, so that view must exist
 * before a click.
 */
package com.garmeto.fragment;

import android.content.Intent;
import android.view.View;

import com.garmeto.activity.LessonActivity;

// 点击事件：打开课程页面
class MainLessonHistoryClickListener implements View.OnClickListener {
	final MainFragment fragment;

	MainLessonHistoryClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.rootView.getContext(),
				LessonActivity.class);
		fragment.startActivity(intent);
	}
}
