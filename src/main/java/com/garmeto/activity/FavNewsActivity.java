/*
 * Lists the items returned by DatabaseManager.getFavorites, using the lesson list's layout.
 * initViews fills the header, reads the favorites once, binds them through FavNewsAdapter together
 * with this activity, and sends row clicks to FavNewsItemClickListener.
 */
package com.garmeto.activity;

import android.annotation.SuppressLint;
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

@SuppressLint("ResourceAsColor")
public class FavNewsActivity extends Activity {
	ListView listView;
	Context context;
	FavNewsAdapter adapter;
	ArrayList newsList;

	private void initViews() {
		// activity_fav_lesson is reused here, so its header ids and list id serve both favorites
		// screens.
		setContentView(R.layout.activity_fav_lesson);

		context = this;
		TextView headerText = (TextView) findViewById(R.id.header_txt);
		headerText.setText(R.string.star_4_label);
		ImageButton headerBackBtn = (ImageButton) findViewById(R.id.left_btn);
		headerBackBtn.setBackgroundResource(R.drawable.back_btn_bg);
		headerBackBtn.setOnClickListener(new FavNewsBackListener(this));

		TextView headerForwardBtn = (TextView) findViewById(R.id.right_btn);
		headerForwardBtn.setVisibility(View.INVISIBLE);

		DatabaseManager dbHelper = new DatabaseManager(context);
		// This class reads the favorites only here in initViews, when the screen is created.
		newsList = dbHelper.getFavorites();

		listView = (ListView) findViewById(R.id.list);
		adapter = new FavNewsAdapter(this, context, newsList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FavNewsItemClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

}
