/*
 * Shows a list of stored info items of one type read from the local database, and builds a
 * full-screen confirmation popup whose cancel and delete buttons are handled by separate listener
 * classes. onCreate calls initViews, which sets the layout, reads the type from the intent, wires
 * the back button and loads the list, and then calls initPopup. loadList needs listView and
 * dataManager, so it must run after initViews assigns them. Pressing the back key returns
 * returnString to the caller under the extra ReturnStringIntent.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;

import java.util.ArrayList;

public class InfoListActivity extends Activity {
	InfoListAdapter adapter;
	private ImageButton backButton, rightButton;
	int selectedPosition;
	public PopupWindow popup;
	View popupView;
	DatabaseManager dataManager;
	/**
	 * type starts as "301", but initViews overwrites it with the intent's "type" extra, which is
	 * null when that extra is absent.
	 */
	String type = "301",returnString = "";
	/**
	 * Replaced on every loadList call, so calling loadList again rereads the database for the
	 * current type.
	 */
	ArrayList items;
	private ListView listView;
	
	private void initPopup() {
		int width = ViewGroup.LayoutParams.MATCH_PARENT;
		int height = ViewGroup.LayoutParams.MATCH_PARENT;
		popupView = LayoutInflater.from(this).inflate(R.layout.popup_infolist, null);
		popup = new PopupWindow(popupView, width, height);
		// Outside touch and focus let the popup take key and touch input and be dismissed by a tap
		// outside it.
		popup.setOutsideTouchable(true);
		popup.setAnimationStyle(android.R.style.Animation_Dialog);
		popup.update();
		popup.setTouchable(true);
		popup.setFocusable(true);

		Button cancelButton = (Button) popupView.findViewById(R.id.cancel_delete);
		cancelButton.setOnClickListener(new InfoListDeleteCancelClickListener(this));
		Button deleteButton = (Button) popupView.findViewById(R.id.yes_delete);
		deleteButton.setOnClickListener(new InfoListDeleteClickListener(this));
	}
	
	/**
	 * Package-private and final, so listener classes in this package can call it to rebuild the
	 * list. Each call builds a new adapter from this activity and reattaches the item click
	 * listener. Exceptions while setting the adapter are printed, not thrown.
	 */
	final void loadList() {
		items = dataManager.getInfoList(type);
		adapter = new InfoListAdapter(InfoListActivity.this, InfoListActivity.this);
		try {
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new InfoListItemClickListener(this));
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	protected void initViews() {
		setContentView(R.layout.activity_infolist);
		// Replaces the default type before loadList runs, so the query always uses the intent
		// value.
		type = getIntent().getStringExtra("type");
		// the inflated view is not used
		View.inflate(this, R.layout.activity_infolist_header, null);
		getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.nbg));
		TextView titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText(R.string.title_mywritepageinfo);

		backButton = (ImageButton) findViewById(R.id.left_button);
		rightButton = (ImageButton) findViewById(R.id.right_button);
		
		backButton.setBackgroundResource(R.drawable.word_back_selector);
		backButton.setOnClickListener(new InfoListReturnResultClickListener(this));
		
		listView = (ListView) findViewById(R.id.listview);
		dataManager = new DatabaseManager(this);
		loadList();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initPopup();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Reuses the launching intent as the result, adding returnString to whatever extras it
			// already carries.
			Intent intent = getIntent();
			intent.putExtra("ReturnStringIntent", returnString);
			setResult(RESULT_CANCELED, intent);
			finish();
		}
		// The default key handling still runs after finish, both for the back key and for any
		// other key.
		return super.onKeyDown(keyCode, event);
	}
}
