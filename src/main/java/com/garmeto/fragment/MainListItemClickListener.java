package com.garmeto.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garmeto.activity.LessonDetailActivity;
import com.garmeto.activity.ListDetailActivity;
import com.garmeto.model.ListRecord;

/**
 * Handles taps on plan rows: it opens a detail screen when the row has a URL, and its code may
 * open the value popup.
 */
class MainListItemClickListener implements AdapterView.OnItemClickListener {

	final MainFragment fragment;
	
	MainListItemClickListener(MainFragment fragment) {
		this.fragment = fragment; 
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The first list position is the header row, so the item index is the position minus 1;
		// taps on the header are ignored.
		int index = position - 1;
		if (index < 0) 
			return;
		ListRecord record = (ListRecord) fragment.listAdapter.items.get(index);
		// An empty URL opens no detail screen, but the code checks below still run.
		if (record.url.length() > 0) {
			if ("0".equals(record.newsId)) {
				Intent intent = new Intent();
				intent.setClass(fragment.rootView.getContext(),
						ListDetailActivity.class);
				intent.putExtra("url", record.url);
				intent.putExtra("title", record.newsTitle);
				fragment.startActivity(intent);
			} else {
				// Lesson rows also pass the news id and image URL to the detail screen.
				Intent intent = new Intent();
				intent.setClass(fragment.rootView.getContext(),
						LessonDetailActivity.class);
				intent.putExtra("url", record.url);
				intent.putExtra("title", record.newsTitle);
				intent.putExtra("newsid", record.newsId);
				intent.putExtra("imageurl", record.newsImageUrl);
				fragment.startActivity(intent);
			}

		}

		// The code picks the popup: 301 shows the photo menu, 302 switches to weight mode and 303
		// to waist mode before showing the value popup.
		if ("301".equals(record.code)) {
			fragment.showPopup(fragment.menuPopupType);
		}
		if ("302".equals(record.code)) {
			fragment.weightMode = true;
			fragment.showPopup(fragment.valuePopupType);
		}
		if ("303".equals(record.code)) {
			fragment.weightMode = false;
			fragment.showPopup(fragment.valuePopupType);
		}		
	}
}
