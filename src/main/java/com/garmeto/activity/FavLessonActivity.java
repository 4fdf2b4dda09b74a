/*
 * Lists the lessons returned by DatabaseManager.getLessons. initViews fills the shared header,
 * reads the lessons once, binds them through FavLessonAdapter, which also receives this activity,
 * and sends row clicks to FavLessonItemClickListener.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;

import java.util.ArrayList;

public class FavLessonActivity extends Activity {
	ListView listView;
	Context context;
	FavLessonAdapter adapter;
	ArrayList lessons;
	/**
	 * These three fields start as empty strings, and this class never changes them.
	 */
	String lessonTitle = "";
	String lessonType = "";
	String lessonUrl = "";

	private void initViews() {
		context = this;
		setContentView(R.layout.activity_fav_lesson);

		TextView headerText = (TextView) findViewById(R.id.header_txt);
		headerText.setText(R.string.star_5_label);
		ImageButton headerBackBtn = (ImageButton) findViewById(R.id.left_btn);
		headerBackBtn.setBackgroundResource(R.drawable.back_btn_bg);
		headerBackBtn.setOnClickListener(new FavLessonCloseClickListener(this));

		// right_btn is cast to TextView on this screen, so the layout must declare a TextView or a
		// subclass of it under that id.
		TextView headerForwardBtn = (TextView) findViewById(R.id.right_btn);
		headerForwardBtn.setVisibility(View.INVISIBLE);

		DatabaseManager dbHelper = new DatabaseManager(context);
		lessons = dbHelper.getLessons();

		listView = (ListView) findViewById(R.id.list);
		adapter = new FavLessonAdapter(this, context, lessons);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FavLessonItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

}
