package com.garmeto.fragment;

import android.view.View;

import java.util.Timer;

import com.garmeto.model.ListRecord;
import com.garmeto.model.SubmitRecord;
import com.garmeto.util.AppUtils;

/**
 * Marks one row as done when its icon is tapped.
 */
class MainItemActionClickListener implements View.OnClickListener {

	final MainListAdapter adapter;

	final ListRecord item;

	MainItemActionClickListener(MainListAdapter adapter, ListRecord item) {
		this.adapter = adapter;
		this.item = item;		
	}

	@Override
	public void onClick(View v) {
		// The local row is marked done first, and the submit record is saved so the completion is kept
		// locally as well as sent.
		adapter.fragment.dataStore.markListDone(item.listid);
		SubmitRecord submit = new SubmitRecord();
		submit.lessonid = adapter.fragment.plan.id;
		submit.listid = item.id;
		submit.day = adapter.fragment.schedule.day;
		submit.tododay = adapter.fragment.schedule.tododay;
		submit.todotime = AppUtils.getCurrentTime();
		adapter.fragment.dataStore.insertTodo(submit);
		// -10 with the row id is the profile action that MainRecordTask reads from these fragment
		// fields.
		adapter.fragment.lastAction = "-10";
		adapter.fragment.lastActionValue = item.id;
		// Unlike the automatic path in the adapter, a manual tap also sends the course progress to
		// the server.
		new MainRecordTask(adapter.fragment, adapter.fragment.context).execute();
		new MainSubmitTask(adapter.fragment, adapter.fragment.context).execute(submit);
		// The refresh runs 100 ms later, after the row has been marked done.
		Timer timer2 = new Timer();
		timer2.schedule(new MainRefreshTimerTask(adapter.fragment), 100);
	}

}
