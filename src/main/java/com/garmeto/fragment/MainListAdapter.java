/*
 * Adapter that turns the fragment's ListRecord items into rows, colouring each row by its numeric
 * code and marking done rows. Binding a row also does work. A not-done 301, 302 or 303 row whose
 * matching today value is stored is completed on the spot: it is marked done locally, saved as a
 * submit record and reported as a -10 profile action, and a refresh is scheduled 100 ms later
 * through MainRefreshTimerTask. Tapping the icon of a not-done row goes through
 * MainItemActionClickListener, which does the same and also sends course progress.
 */
package com.garmeto.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import com.garmeto.R;
import com.garmeto.model.ListRecord;
import com.garmeto.model.SubmitRecord;
import com.garmeto.util.AppUtils;
import com.garmeto.util.DateUtils;

class MainListAdapter extends BaseAdapter {

	final MainFragment fragment;

	private LayoutInflater inflater;

	/**
	 * Raw list that getView casts element by element to ListRecord. It is never null after
	 * construction, because a null argument is replaced by an empty list.
	 */
	public ArrayList items;

	public MainListAdapter(MainFragment fragment, Context context,
			ArrayList items) {
		this.fragment = fragment;
		this.inflater = LayoutInflater.from(context);
		if (items != null) {
			this.items = items;
		} else {
			this.items = new ArrayList();
		}
		// The fragment's context is overwritten with the one passed in. MainRecordTask and the
		// other tasks started from getView later read that context.
		fragment.context = context;
		inflater = LayoutInflater.from(fragment.context);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		if (position > items.size())
			return null;
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; MainListItemClickListener finds its item by position instead.
		return 0;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListRecord record = (ListRecord) this.items.get(position);
		MainItemViewHolder holder = null;
		// Rows are recycled. A new row is inflated and its holder stored as its tag only when
		// convertView is null; otherwise the holder comes back from the tag. Every view below must
		// therefore be set on each pass, or it keeps the earlier row's state.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.main_list_item, null);
			holder = new MainItemViewHolder(fragment);
			holder.title = (TextView) convertView
					.findViewById(R.id.main_item_title_label);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.main_item_subtitle);
			holder.value = (TextView) convertView.findViewById(R.id.main_item_value);
			holder.unit = (TextView) convertView.findViewById(R.id.main_item_unit);
			
			holder.badge = (ImageView) convertView
					.findViewById(R.id.main_item_badge);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.main_item_icon);
			convertView.setTag(holder);
		} else {
			holder = (MainItemViewHolder) convertView.getTag();
		}

		// If formatting record.time throws, the error is only printed and the value and unit views
		// keep their previous text.
		try {
			holder.value.setText(AppUtils.formatTimeHourMinute(record.time));
			holder.unit.setText(DateUtils.getAmPm(record.time));			
		} catch (Exception e) {
			e.printStackTrace();
		}

		holder.title.setText(record.type1 + ": " + record.type2);
		holder.subtitle.setText(record.content);
		holder.icon.setImageResource(R.drawable.icon_unhandle);
		
		// code must be a decimal integer string, or parseInt throws. For example, 150 gives pink,
		// 250 teal, 301 orange with the new badge and 350 orange with the needsubmit badge.
		// Boundary values 100, 200, 300 and 400 all fall to gray.
		int action = Integer.parseInt(record.code);
		if (action > 100 && action < 200) {			
			holder.badge.setVisibility(View.INVISIBLE);
			convertView.setBackgroundResource(R.color.pink);
		} else if (action > 200 && action < 300) {
			holder.badge.setVisibility(View.INVISIBLE);
			convertView.setBackgroundResource(R.color.teal);
		}
		else if (action > 200 && action < 300) {
			holder.badge.setVisibility(View.INVISIBLE);
			convertView.setBackgroundResource(R.color.teal);
		} else if (action == 301) {
			holder.badge.setVisibility(View.VISIBLE);
			holder.badge.setImageResource(R.drawable.new_badge);
			convertView.setBackgroundResource(R.color.orange);
		} else if (action > 301 & action < 400) {
			holder.badge.setVisibility(View.VISIBLE);
			holder.badge.setImageResource(R.drawable.needsubmit);
			convertView.setBackgroundResource(R.color.orange);
		} else {
			holder.badge.setVisibility(View.INVISIBLE); 
			convertView.setBackgroundResource(R.color.gray);
		}

		// Any record with a non-empty url shows the photo badge, replacing the badge chosen by
		// code. url must be non-null here.
		if (record.url.length() > 0) {
			holder.badge.setVisibility(View.VISIBLE);
			holder.badge.setImageResource(R.drawable.photo_show);
		}

		// Done rows get a light gray background and a check icon, and their icon has no click
		// action.
		if ("true".equals(record.isdo)) {
			convertView.setBackgroundResource(R.color.light_gray);
			holder.icon.setImageResource(R.drawable.icon_svg);
			// The listener is cleared because the recycled icon may still hold one from a not-done
			// row.
			holder.icon.setOnClickListener(null);
		} else {
			// A new listener is attached on each bind, tied to this row's record.
			holder.icon.setOnClickListener(new MainItemActionClickListener(this, record));
		}

		// Weight row (302) that is not done, once a weight code is stored: it is submitted
		// automatically when bound. The local row is marked done, a submit record is queued, a -10
		// profile action is sent and a refresh is scheduled.
		if (action == 302 && !"true".equals(record.isdo)
				&& !"".equals(fragment.dataStore.getTodayInfo302())) {
			fragment.dataStore.markListDone(record.listid);
			// Done in memory too, so a rebind before the refresh submits the row no more.
			record.isdo = "true";
			SubmitRecord submit = new SubmitRecord();
			submit.lessonid = fragment.plan.id;
			submit.listid = record.id;
			submit.day = fragment.schedule.day;
			submit.tododay = fragment.schedule.tododay;
			submit.todotime = AppUtils.getCurrentTime();
			fragment.dataStore.insertTodo(submit);
			// MainRecordTask reads lastAction and lastActionValue from the fragment on its worker
			// thread, so both must be set before execute.
			fragment.lastAction = "-10";
			fragment.lastActionValue = record.id;
			new MainRecordTask(fragment, fragment.context).execute();			
			Timer timer2 = new Timer();
			timer2.schedule(new MainRefreshTimerTask(fragment), 100);
		}

		// The same automatic completion applies to the photo-menu row (301) once getTodayInfo301
		// holds a value.
		if (action == 301 && !"true".equals(record.isdo)
				&& !"".equals(fragment.dataStore.getTodayInfo301())) {
			fragment.dataStore.markListDone(record.listid);
			record.isdo = "true";
			SubmitRecord submit = new SubmitRecord();
			submit.lessonid = fragment.plan.id;
			submit.listid = record.id;
			submit.day = fragment.schedule.day;
			submit.tododay = fragment.schedule.tododay;
			submit.todotime = AppUtils.getCurrentTime();
			fragment.dataStore.insertTodo(submit);
			fragment.lastAction = "-10";
			fragment.lastActionValue = record.id;
			new MainRecordTask(fragment, fragment.context).execute();			
			Timer timer2 = new Timer();
			timer2.schedule(new MainRefreshTimerTask(fragment), 100);
		}
		// The same applies to the waist row (303). Each of the three paths starts its own record
		// task and timer, so several qualifying rows in one pass schedule several refreshes.
		if (action == 303 && !"true".equals(record.isdo)
				&& !"".equals(fragment.dataStore.getTodayInfo303())) {
			fragment.dataStore.markListDone(record.listid);
			record.isdo = "true";
			SubmitRecord submit = new SubmitRecord();
			submit.lessonid = fragment.plan.id;
			submit.listid = record.id;
			submit.day = fragment.schedule.day;
			submit.tododay = fragment.schedule.tododay;
			submit.todotime = AppUtils.getCurrentTime();
			fragment.dataStore.insertTodo(submit);
			fragment.lastAction = "-10";
			fragment.lastActionValue = record.id;
			new MainRecordTask(fragment, fragment.context).execute();			
			Timer timer2 = new Timer();
			timer2.schedule(new MainRefreshTimerTask(fragment), 100);
		}

		return convertView;
	}

}
