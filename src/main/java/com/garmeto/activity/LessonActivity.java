/*
 * Shows a lesson list in a SingleLayoutListView with pull-to-refresh and load-more. initViews sets
 * the title and back button, hides the loading layout and the right button, attaches a
 * LessonAdapter created with a null list argument, and hands refresh, load-more and item clicks to
 * listener classes that receive this activity. Paging state (pageNumber, totalCount, lastId) and
 * the handler are package-visible fields, reachable from those classes in the same package.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.UserInfo;
import com.garmeto.view.SingleLayoutListView;

public class LessonActivity extends Activity {
	int pageNumber, totalCount;
	String lastId, lessonTitle;
	Context context;
	SingleLayoutListView listView;
	RelativeLayout loadingLayout;
	LessonAdapter adapter;
	UserInfo userInfo;
	DatabaseManager dataManager;
    /**
     * Built at field initialisation with this activity, before onCreate runs.
     */
    Handler handler = new LessonMessageHandler(this);
	
	private void initViews() {
		context = LessonActivity.this;
		setContentView(R.layout.activity_lessons);
		
		TextView titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText(R.string.title_courses);
		
		loadingLayout = (RelativeLayout) findViewById(R.id.loadinglayout);
		loadingLayout.setVisibility(View.INVISIBLE);
		dataManager = new DatabaseManager(context);
		
		ImageButton backBtn = (ImageButton) findViewById(R.id.left_button);
		backBtn.setBackgroundResource(R.drawable.word_back_selector);
		backBtn.setOnClickListener(new LessonBackListener(this));
		
		TextView rightButton = (TextView) findViewById(R.id.right_button);
		rightButton.setVisibility(View.INVISIBLE);

        listView = (SingleLayoutListView) findViewById(R.id.listview);
        // Built with a null third argument; its lessons list is checked right afterwards to decide
        // whether to refresh.
        adapter = new LessonAdapter(this, context, null);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new LessonRefreshListener(this));
        listView.setOnLoadListener(new LessonLoadMoreListener(this));
        listView.setOnItemClickListener(new LessonItemClickListener(this));
        // nothing loaded yet: start the first refresh
        if (adapter.lessons.size() == 0) {
        	listView.startRefresh();
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}
}
