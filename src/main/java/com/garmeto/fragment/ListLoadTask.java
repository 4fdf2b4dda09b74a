package com.garmeto.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.garmeto.model.CourseList;
import com.garmeto.api.ApiService;
import com.garmeto.task.CallbackAsyncTask;

import org.json.JSONException;

/**
 * Loads recommended courses for the stored user's age, gender and height.
 */
class ListLoadTask extends CallbackAsyncTask {

	final HomeFragment fragment;

	public ListLoadTask(HomeFragment f, Context context) {
		super(context);
		fragment = f;
	}

	@Override
	protected Object runInBackground(Object[] arg0) throws JSONException {
		return loadList((Void[]) arg0);
	}

	protected CourseList loadList(Void... arg0) throws JSONException {
		fragment.currentUser = fragment.userStore.getUser();
		String gender;
		// "女" maps to "1"; every other value maps to "2". A null gender throws.
		gender = fragment.currentUser.gender.equals("女") ? "1" : "2";
		CourseList result = ApiService.recommendCourses(
				fragment.currentUser.age, gender,
				fragment.currentUser.height, fragment.page,
				fragment.currentUser);
		return result;
	}

	@Override
	protected void onResult(Object res) {
		onCourseList((CourseList) res);
	}

	@SuppressLint("ShowToast")
	protected void onCourseList(CourseList courseList) {
		// On a non-zero resultCode nothing happens, and the loading dialog stays open.
		if (courseList.resultCode == 0) {
			fragment.dismissHandler.sendEmptyMessage(0);
			fragment.adapter.items = courseList.courses;
			fragment.adapter.notifyDataSetChanged();
			// The icon is shown when the list has items and hidden when it is empty.
			if (courseList.courses.size() > 0) {
				fragment.emptyIcon.setVisibility(View.VISIBLE);
			}else{
				// show() is never called on this toast, so it does not appear; the lint
				// suppression covers that.
				Toast.makeText(fragment.context, "暂无数据", 2);
				fragment.emptyIcon.setVisibility(View.INVISIBLE);
			}
		}
	}
}
