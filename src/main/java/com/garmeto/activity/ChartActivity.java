/*
 * onCreate opens a DatabaseManager, titles the header with AppUtils.getRecordTypeName(type) plus a
 * fixed suffix, and wires the back button. It then splits each StringPair from getChartData into
 * its second part as the date and its first part as the value, keeping both lists in the same
 * order. Both lists go as arrays to ChartView.setData with fixed axis labels and an empty
 * description.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.StringPair;
import com.garmeto.util.AppUtils;
import com.garmeto.view.ChartView;

import java.util.ArrayList;

/**
 * Reads the chart points for the record type passed in the "type" extra and draws them.
 */
public class ChartActivity extends Activity {
	private ArrayList dataList;
	private DatabaseManager dbHelper;
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chart);

		dbHelper = new DatabaseManager(this);
		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		TextView headerText = (TextView) findViewById(R.id.header_txt);
		headerText.setText(AppUtils.getRecordTypeName(type) + "曲线");
		ImageButton headerBackBtn = (ImageButton) findViewById(R.id.left_btn);
		headerBackBtn.setBackgroundResource(R.drawable.back_btn_bg);
		headerBackBtn.setOnClickListener(new ChartBackListener(this));

		ImageButton headerForwardBtn = (ImageButton) findViewById(R.id.right_btn);
		headerForwardBtn.setVisibility(View.INVISIBLE);

		ChartView chartView = (ChartView) findViewById(R.id.chartView);

		ArrayList dates = new ArrayList();
		ArrayList values = new ArrayList();

		// getChartData must return a non-null list whose elements are StringPair; an empty list
		// gives empty arrays.
		dataList = dbHelper.getChartData(type);
		for (int i = 0; i < dataList.size(); i++) {
			StringPair pair = (StringPair) dataList.get(i);
			System.out.println("date:" + pair.second + "  data:" + pair.first);
			dates.add(pair.second);
			values.add(pair.first);
		}
		// Six axis labels: blank, then 50 to 250 in steps of 50.
		String[] labels = { "", "50", "100", "150", "200", "250" };
		chartView.setData((String[]) dates.toArray(new String[0]), labels, (String[]) values.toArray(new String[0]), "");
	}
}
