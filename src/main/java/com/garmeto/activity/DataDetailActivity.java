/*
 * Shows the current, lowest and highest value of one body measure with its chart, and holds a
 * popup dial for entering a waist value. initViews reads the "type" and "title" extras and finds
 * the views. It then calls loadData, which picks the DatabaseManager queries and unit from the
 * title, and initPopup, which builds the popup. saveData writes the profile, a body-info row and a
 * record from valueNumber, reloads the page through loadData and starts the upload and user-update
 * tasks. togglePopup shows or hides the popup.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.BmiRecord;
import com.garmeto.model.BodyInfo;
import com.garmeto.model.StringPair;
import com.garmeto.model.UserInfo;
import com.garmeto.util.AppUtils;
import com.garmeto.util.DateUtils;
import com.garmeto.view.ChartView;
import com.garmeto.view.DailScrollView;

import java.util.ArrayList;

public class DataDetailActivity extends Activity {
	private RelativeLayout emptyLayout;
	private LinearLayout chartLayout;
	private TextView currentLabel;
	private TextView minLabel;
	private TextView maxLabel;
	private TextView currentValueText;
	private TextView minValueText;
	private TextView maxValueText;
	private ChartView chartView;
	private DailScrollView scrollView;
	private PopupWindow popupWindow;
	private View popupRootView;
	/**
	 * These hold values as strings straight from DatabaseManager; loadData overwrites them on each
	 * call.
	 */
	private String currentValue;
	private String minValue;
	private String maxValue;
	private String type;
	private Context context;
	/**
	 * typeId and valueString keep the type and text of the last body-info row that saveData
	 * inserted; they stay null until the first save.
	 */
	String typeId;
	String valueString;
	private String title;
	DatabaseManager dbHelper;
	private TextView popupTitle;
	TextView popupValueText;
	private Button enterWaistButton;
	private Boolean saving;

	private void initViews() {
		Intent intent = getIntent();
		type = intent.getStringExtra("type");
		title = intent.getStringExtra("title");
		context = this;
		saving = false;
		dbHelper = new DatabaseManager(context);

		LayoutInflater inflater = LayoutInflater.from(this);
		// A second copy of the page layout that is never attached; togglePopup passes it to
		// showAtLocation only as the window anchor.
		popupRootView = inflater.inflate(R.layout.activity_data_detail, null);
		setContentView(R.layout.activity_data_detail);

		TextView headerText = (TextView) findViewById(R.id.header_txt);
		headerText.setText(title);
		ImageButton headerBackBtn = (ImageButton) findViewById(R.id.left_btn);
		headerBackBtn.setBackgroundResource(R.drawable.back_btn_bg);
		headerBackBtn.setOnClickListener(new DataDetailCloseClickListener(
				this));

		ImageButton headerForwardBtn = (ImageButton) findViewById(R.id.right_btn);
		headerForwardBtn.setVisibility(View.INVISIBLE);

		chartView = (ChartView) findViewById(R.id.chartView);

		currentValueText = (TextView) findViewById(R.id.data_detail_current_value);
		if ("BMI".equals(title)) {
			currentValueText.setBackgroundResource(R.drawable.bmi_box_bg);
		} else if ("体重".equals(title)) {
			currentValueText.setBackgroundResource(R.drawable.weight_box_bg);
		} else if ("腰围".equals(title)) {
			currentValueText.setBackgroundResource(R.drawable.waist_box_bg);
		} else if ("体脂率".equals(title)) {
			currentValueText.setBackgroundResource(R.drawable.fat_box_bg);
		}
		minValueText = (TextView) findViewById(R.id.data_detail_second_value);
		maxValueText = (TextView) findViewById(R.id.data_detail_third_value);

		currentLabel = (TextView) findViewById(R.id.data_detail_current_label);
		minLabel = (TextView) findViewById(R.id.data_detail_min_label);
		maxLabel = (TextView) findViewById(R.id.data_detail_max_label);

		currentLabel.setText("当前" + title);
		minLabel.setText("最低" + title);
		maxLabel.setText("最高" + title);

		enterWaistButton = (Button) findViewById(R.id.data_edit_refresh_btn);
		enterWaistButton.setOnClickListener(new DataDetailTogglePopupClickListener(this));

		chartLayout = (LinearLayout) findViewById(R.id.data_detail_chart_layout);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_panel);

		// loadData needs dbHelper, chartView, the value views and both panels found above, so it
		// must come after them.
		loadData();
		initPopup();
	}

	private void initPopup() {

		LayoutInflater inflater = LayoutInflater.from(context);
		View content = inflater.inflate(R.layout.data_edit_popup, null);

		popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		popupWindow.update();
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);

		popupTitle = (TextView) content.findViewById(R.id.popup_text);
		popupTitle.setText("腰围");

		ImageButton closeBtn = (ImageButton) content.findViewById(R.id.popup_retry_btn);
		closeBtn.setOnClickListener(new DataDetailTogglePopupClickListener(this));
		ImageButton saveBtn = (ImageButton) content.findViewById(R.id.popup_cancel_btn);
		saveBtn.setOnClickListener(new DataDetailSaveClickListener(this));
		
		scrollView = (DailScrollView) content.findViewById(R.id.sv);
		// The dial starts at 69.7, and DataDetailWaistChangeListener receives each change.
		scrollView.scrollToValue(69.7f);
		scrollView.setListener(new DataDetailWaistChangeListener(this));

		popupValueText = (TextView) content.findViewById(R.id.popup_number);
		// The number text starts empty even though the dial starts at 69.7.
		popupValueText.setText("");

		popupTitle = (TextView) content.findViewById(R.id.popup_text);

	}

	/**
	 * Refills the three values and the chart from the database; it is called once from initViews
	 * and again after each save.
	 */
	private void loadData() {
		String unit = "kg";
		// currentValue starts at "0", so a title that matches none of the four branches falls
		// through to the empty panel below.
		currentValue = "0";

		if ("BMI".equals(title)) {
			currentValue = dbHelper.getLatestBmi();
			minValue = dbHelper.getMinBmi();
			maxValue = dbHelper.getMaxBmi();
			unit = "";
		} else if ("体重".equals(title)) {
			currentValue = dbHelper.getLatestWeight();
			minValue = dbHelper.getMinWeight();
			maxValue = dbHelper.getMaxWeight();
			unit = "kg";
		} else if ("腰围".equals(title)) {
			currentValue = dbHelper.getLatestWaist();
			minValue = dbHelper.getMinWaist();
			maxValue = dbHelper.getMaxWaist();
			unit = "cm";
		} else if ("体脂率".equals(title)) {
			currentValue = dbHelper.getLatestBfr();
			minValue = dbHelper.getMinBfr();
			maxValue = dbHelper.getMaxBfr();
			unit = "%";
		}

		
		// Only an exact "" or "0" counts as no data, so "0.0" would still show the chart. Units
		// are appended as they are: 65.2 in the kg branch becomes "65.2kg", and BMI gets no unit.
		if ("".equals(currentValue) || "0".equals(currentValue)) {
			chartLayout.setVisibility(View.INVISIBLE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			chartLayout.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.INVISIBLE);
			
			currentValueText.setText(currentValue+unit);
			minValueText.setText(minValue+unit);
			maxValueText.setText(maxValue+unit);

			// If the chart query returns null or an empty list, dates and rates stay null and are
			// passed to setData as null.
			String[] dates = null;
			String[] rates = null;

			ArrayList dataList = dbHelper.getChartData(type);
			if (dataList != null && !dataList.isEmpty()) {
				dates  = new String[dataList.size()];
				rates  = new String[dataList.size()];			
				for (int i = 0; i < dataList.size(); i++) {
					StringPair pair = (StringPair) dataList.get(i);
					// The date is the pair's second part reformatted by DateUtils.formatMonthDay;
					// the value is the first part unchanged.
					dates[i] = DateUtils.formatMonthDay(pair.second);
					rates[i] = pair.first;
				}
			}
			String[] labels = { "", "50", "100", "150", "200", "250" };
			String desc = "";
			chartView.setData(dates, labels, rates, desc);
		}

	}

	// 保存腰围数据，上传后刷新页面
	final void saveData() {
		// Writes happen in this order: the user profile, then a body-info row of type "303", then
		// a BmiRecord with status "0". The upload task starts only after all three.
		UserInfo user = dbHelper.getUser();
		// getUser must return a profile. The waist is stored as text built from the double, so a
		// dial value of 70 becomes "70.0".
		user.around = valueNumber + "";
		// Body fat is recomputed from the new waist and the stored weight and gender before
		// updateUser writes the profile.
		user.bfr = AppUtils.calcBodyFat(user.around, user.weight, user.gender);
		dbHelper.updateUser(user);

		BodyInfo info = new BodyInfo();
		info.type = "303";
		typeId = info.type;
		info.description = valueNumber + "";
		valueString = info.description;
		info.shorttime = AppUtils.getCurrentTime();
		info.time = AppUtils.getCurrentDateTime();
		info.date = AppUtils.getCurrentDate();
		dbHelper.insertInfo(info);

		BmiRecord record = new BmiRecord();
		record.date = AppUtils.getCurrentDate();
		record.shorttime = AppUtils.getCurrentTime();
		record.time = AppUtils.getCurrentDateTime();
		// Weight, height and bmi are copied from the profile as it was loaded, so only waist and
		// body fat reflect the new entry.
		record.weight = user.weight;
		record.height = user.height;
		record.bfr = AppUtils.calcBodyFat(valueNumber + "", user.weight, user.gender);
		record.weistline = valueNumber + "";
		record.bmi = user.bmi;
		record.status = "0";
		dbHelper.insertBmi(record);
		// loadData rereads the local database first, so it already sees the rows inserted above;
		// the upload and user-update tasks then use dbHelper's connection in the background.
		loadData();
		// Both tasks get this activity and its context. saving turns true between the two starts,
		// and the user-update task receives "1" as its only argument.
		new DataDetailUploadTask(this, context).execute();
		saving = true;
		new DataDetailUserUpdateTask(this, context).execute("1");

	}

	/**
	 * The waist value that saveData writes. This class never assigns it, so it stays 0.0 unless
	 * code elsewhere in the package sets it.
	 */
	double valueNumber;

	/**
	 * popupWindow exists only after initPopup, so this must not run before initViews finishes. The
	 * popup is shown at the bottom of the window, anchored on popupRootView.
	 */
	final void togglePopup() {
		if (!popupWindow.isShowing()) {
			popupWindow.showAtLocation(popupRootView, Gravity.BOTTOM, 0, 0);
		} else {
			popupWindow.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();
	}



}
