package com.garmeto.fragment;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONException;

import com.garmeto.api.ApiService;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.ListRecord;
import com.garmeto.model.TaskList;
import com.garmeto.task.CallbackAsyncTask;

/**
 * Background task that fetches the task list for the current plan and schedule, saves the rows
 * locally and sets alarms.
 */
class MainLoadListTask extends CallbackAsyncTask<Void, Void, TaskList> {

	final MainFragment fragment;
	
	public MainLoadListTask(MainFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	protected TaskList runInBackground(Void... v) throws JSONException {
		String planId = fragment.plan.id;
		String scheduleId = fragment.schedule.day;
		// The user info is stored on the fragment as a side effect, for later use.
		// A store of its own: the fragment's store closes its connection after each main-thread call.
		fragment.currentUser = new DatabaseManager(fragment.context).getUser();
		return ApiService.listTasks(planId, scheduleId,
				fragment.currentUser);
	}

	@Override
	protected void onResult(TaskList result) {
		// A resultCode other than 0 leaves the fragment's records and alarms unchanged, and counts as
		// a failed load.
		if (result.resultCode == 0) {
			// Tells the loading handler the list has arrived before the records are replaced.
			fragment.loadingHandler.sendEmptyMessage(0);
			fragment.records = result.tasks;
			ListRecord r = new ListRecord();
			// Each row is saved to the local store before any alarm is set.
			for (int i = 0, size = fragment.records.size(); i < size; i++) {
				r = (ListRecord) fragment.records.get(i);
				fragment.dataStore.replaceListItem(r);
			}
			for (ListRecord record : (ArrayList<ListRecord>) fragment.records) {
				// One alarm is scheduled per task, using its time value.
				fragment.scheduleAlarm(record.time);
			}
			// The refresh is posted through a timer 100 ms later, so the plan handler redraws from
			// the stored records.
			Timer timer2 = new Timer();
			timer2.schedule(new MainRefreshTimerTask(fragment), 100);
		} else {
			onError(null);
		}
	}	

	/** Closes the loading dialog and says that the load failed. */
	@Override
	protected void onError(Exception error) {
		fragment.loadingHandler.sendEmptyMessage(0);
		Toast.makeText(fragment.context, "加载失败", Toast.LENGTH_SHORT).show();
	}
	
}
