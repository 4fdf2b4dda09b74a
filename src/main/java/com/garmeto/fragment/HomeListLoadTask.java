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
 * Loads recommended courses for the stored user's bmi, gender and user type.
 */
class HomeListLoadTask extends CallbackAsyncTask<Void, Void, CourseList> {

	final HomeFragment fragment;

	public HomeListLoadTask(HomeFragment f, Context context) {
		super(context);
		fragment = f;
	}

	@Override
	protected CourseList runInBackground(Void... params) throws JSONException {
		return loadList(params);
	}

	/**
	 * The user is read from the store on every load, and fragment.page selects the page.
	 */
	protected CourseList loadList(Void... params) throws JSONException {
		fragment.currentUser = fragment.userStore.getUser();
		String gender;
		// "女" maps to "1"; every other value maps to "2". A null gender throws.
		gender = fragment.currentUser.gender.equals("女") ? "1" : "2";
		return ApiService.recommendCourses(
				fragment.currentUser.bmi, gender,
				fragment.currentUser.userType, fragment.page,
				fragment.currentUser);
	}

	@Override
	protected void onResult(CourseList res) {
		// A null result would throw in onCourseList when resultCode is read.
		onCourseList(res);
	}

	@SuppressLint("ShowToast")
	protected void onCourseList(CourseList courseList) {
		// A non-zero resultCode counts as a failed load.
		if (courseList.resultCode == 0) {
			// The loading dialog is closed before the list is replaced.
			fragment.dismissHandler.sendEmptyMessage(0);
			// The adapter's list is replaced, not appended to, and the adapter still shows at most
			// three rows.
			fragment.adapter.items = courseList.courses;
			fragment.adapter.notifyDataSetChanged();
			// The icon is hidden when the list has items and shown when it is empty.
			if (courseList.courses.size() > 0) {
				fragment.emptyIcon.setVisibility(View.INVISIBLE);
			}else{
				Toast.makeText(fragment.context, "暂无数据", 2).show();
				fragment.emptyIcon.setVisibility(View.VISIBLE);
			}
		} else {
			// The error is null here, and onError uses only the handler and a toast.
			onError(null);
		}
	}

	/** Closes the loading dialog and says that the load failed. */
	@Override
	protected void onError(Exception error) {
		fragment.dismissHandler.sendEmptyMessage(0);
		Toast.makeText(fragment.context, "加载失败", Toast.LENGTH_SHORT).show();
	}
}
