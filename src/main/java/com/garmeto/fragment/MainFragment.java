/*
 * Runs the lesson screen. It loads the latest lesson and its current day from DatabaseManager,
 * then lists that day's records and sets a daily alarm for each record's time. When the day's
 * records are not stored yet, it fetches them in the background first. It also offers bottom
 * popups for entering weight or waist on a dial. Saving a value writes a measurement row and a BMI
 * row, updates the user row and starts background tasks. onCreateView must run initViews, which
 * creates dataStore and the list before loadPlan, and then createPopups, which builds the popups
 * that showPopup toggles.
 */
package com.garmeto.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.push.AlarmReceiver;
import com.garmeto.view.DailScrollView;
import com.garmeto.view.LoadingDialog;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.BmiRecord;
import com.garmeto.model.BodyInfo;
import com.garmeto.model.LessonItem;
import com.garmeto.model.ListRecord;
import com.garmeto.model.TodoDay;
import com.garmeto.model.UserInfo;
import com.garmeto.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Timer;

public class MainFragment extends Fragment {
	int baseCode = 301;
	
	Context context;
	View rootView;
	
	ListView listView;
	MainListAdapter listAdapter;
	
	LessonItem plan;
	/**
	 * Holds the ListRecord items for the current lesson day; loadLessonList fills it and hands it
	 * to the adapter.
	 */
	ArrayList records;
	/**
	 * The day being shown; its lessonid and day are strings compared and parsed against plan.
	 */
	TodoDay schedule;
	
	UserInfo currentUser;
	DatabaseManager dataStore;
	
	private TextView headerText;
	private TextView progressText;
	
	String lastAction;
	String lastActionValue;
	
	public PopupWindow menuPopup;
	public PopupWindow valuePopup;
	public PopupWindow morePopup;
	public TextView popupTitle;

	TextView lastValueText;
	DailScrollView valuePicker;
	double currentValue;
	/**
	 * Chooses what the value popup edits: true shows weight in kg, false shows waist in cm.
	 * initViews sets it to true.
	 */
	Boolean weightMode;
	
	String lastWeight;
	String lastWaist;

	Handler morePopupHandler = new MainMorePopupHandler(this);
	Handler resetHandler = new MainResetHandler(this);
	
	/**
	 * Sets a repeating daily wake-up broadcast to AlarmReceiver at an "HH:mm" time. For example,
	 * "07:30" gives request code 450. If 07:30 has already passed today, the first alarm moves to
	 * tomorrow. A null or badly formed time throws inside the try and is only printed, so
	 * loadLessonList carries on with the next record.
	 */
	void scheduleAlarm(String time) {
		try {
			Calendar cal = Calendar.getInstance();
			String[] timeParts = time.split(":");
			cal.setTimeInMillis(System.currentTimeMillis());
			cal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(timeParts[0]));
			cal.set(Calendar.MINUTE, Integer.valueOf(timeParts[1]));
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			Intent intent = new Intent(context, AlarmReceiver.class);
			// The request code is the minute of the day, so each task time keeps its own alarm.
			int requestCode = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
			// Android matches PendingIntents by request code and intent, so a second record with
			// the same time reuses this PendingIntent and replaces its alarm rather than adding
			// one.
			PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
			
			AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
			// A time that has already passed today starts tomorrow.
			if (cal.getTimeInMillis() <= System.currentTimeMillis()) {
				cal.add(Calendar.DAY_OF_MONTH, 1);
			}
			am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi); 
			// An alarm set with the same PendingIntent replaces the one set just above, so the
			// alarm that remains repeats once a day from cal's time.
			am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY , pi);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * These type codes match the branches of showPopup: 2 is the menu popup and 1 is the value
	 * popup.
	 */
	public int menuPopupType = 2;
	public int valuePopupType = 1;

	/**
	 * Records currentValue as the new weight. It inserts an info row of type "302", then a BMI row
	 * built from the new weight and the user's stored height, waist and body fat. It then saves
	 * the user with the recomputed BMI and body fat. For example, currentValue 70.5 is stored as
	 * the string "70.5".
	 */
	final void saveWeight() {
		// 保存最新的体重信息
		BodyInfo info = new BodyInfo();
		info.type = "302"; // 体重
		info.description = "" + this.currentValue;
		info.shorttime = AppUtils.getCurrentTime();
		info.time = AppUtils.getCurrentDateTime();
		info.date = AppUtils.getCurrentDate();
		dataStore.insertInfo(info);

		UserInfo user = dataStore.getUser();
		// 写入一条新的体重指数纪录
		BmiRecord bmi = new BmiRecord();

		bmi.date = AppUtils.getCurrentDate();
		bmi.shorttime = AppUtils.getCurrentTime();
		bmi.time = AppUtils.getCurrentDateTime();
		bmi.weight = "" + this.currentValue;
		bmi.height = user.height;
		bmi.bfr = user.bfr;
		bmi.weistline = user.around;
		bmi.bmi = AppUtils
				.calcBmiFromStrings("" + this.currentValue, user.height);
		bmi.status = "0";
		dataStore.insertBmi(bmi);

		// 更新用户数据
		user.weight = "" + this.currentValue;
		user.bmi = AppUtils.calcBmiFromStrings(
				"" + this.currentValue, user.height);
		user.bfr =  AppUtils.calcBodyFat(
				user.around, user.weight, user.gender);
		dataStore.updateUser(user);

		// MainRecordTask reads lastAction and lastActionValue, so they are set before it starts.
		lastAction = "302";
		lastActionValue = "" + this.currentValue;

		new MainRecordTask(this,context).execute();
		
		// The argument "0" marks a weight update; saveWaist passes "1".
		new MainBodyUpdateTask(this,context).execute("0");

	}

	int selectedIndex = 0;

	/**
	 * Toggles one of the three popups: 1 is the value dial, 2 is the menu and 3 is more options.
	 * Each opens at the bottom, or closes if already showing. Any other type does nothing. For
	 * type 1, the latest stored weight or waist must parse as a float; otherwise parseFloat throws
	 * before the popup opens.
	 */
	void showPopup(int type) {
		if (type == 1) {
			if (!valuePopup.isShowing()) {
				if(this.weightMode == true){
					popupTitle.setText("体重");
					lastWeight = dataStore.getLatestWeight();
					this.valuePicker.scrollToValue(Float.parseFloat(lastWeight));
					lastValueText.setText("上次体重："+lastWeight+"kg");
				}else{
					popupTitle.setText("腰围");
					lastWaist = dataStore.getLatestWaist();
					this.valuePicker.scrollToValue(Float.parseFloat(lastWaist));
					lastValueText.setText("上次腰围："+lastWaist+"cm");
				}
				valuePopup.showAtLocation(rootView, Gravity.BOTTOM,
						0, 0);
			} else {
				valuePopup.dismiss();
			}
		}else if (type == 2) {
			if (!menuPopup.isShowing()) {
				menuPopup.showAtLocation(rootView, Gravity.BOTTOM,
						0, 0);
			} else {
				menuPopup.dismiss();
			}
		}  else if (type == 3) {
			if (!morePopup.isShowing()) {
				morePopup.showAtLocation(rootView, Gravity.BOTTOM,
						0, 0);
			} else {
				morePopup.dismiss();
			}
		}
	}

	/**
	 * Builds the three full-screen popups from their layouts and wires their buttons. Each popup
	 * is focusable and closes on an outside touch. The value popup also keeps its title,
	 * last-value label and dial in fields for showPopup to fill.
	 */
	private void createPopups(View view) {
		View menuView = LayoutInflater.from(context).inflate(
				R.layout.popup_menu, null);

		menuPopup = new PopupWindow(menuView,
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		menuPopup.setOutsideTouchable(true);
		menuPopup
				.setAnimationStyle(android.R.style.Animation_Dialog);
		menuPopup.update();
		menuPopup.setTouchable(true);
		menuPopup.setFocusable(true);

		Button cancelButton = (Button) menuView.findViewById(R.id.btn_camera);
		cancelButton.setOnClickListener(new MainMenuCancelClickListener(this));
		Button cameraButton = (Button) menuView.findViewById(R.id.btn_scale);
		cameraButton.setOnClickListener(new MainCameraClickListener(this));
		Button albumButton = (Button) menuView.findViewById(R.id.btn_manual);
		albumButton.setOnClickListener(new MainAlbumClickListener(this));

		// Popup menu for input
		View valueView = LayoutInflater.from(context).inflate(
				R.layout.popup_value, null);

		valuePopup = new PopupWindow(valueView,
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		valuePopup.setOutsideTouchable(true);
		valuePopup
				.setAnimationStyle(android.R.style.Animation_Dialog);
		valuePopup.update();
		valuePopup.setTouchable(true);
		valuePopup.setFocusable(true);
		lastValueText = (TextView)valueView.findViewById(R.id.popup_weight_last);
		
		popupTitle = (TextView)valueView.findViewById(R.id.popup_selecttext);
		
		ImageButton closeButton = (ImageButton)valueView.findViewById(R.id.btn_unitswitch);
		closeButton.setOnClickListener(new MainValueCloseClickListener(this));
		
		ImageButton saveButton = (ImageButton)valueView.findViewById(R.id.btn_title);
		saveButton.setOnClickListener(new MainValueSaveClickListener(this));

		valuePicker = (DailScrollView) valueView
				.findViewById(R.id.weightScrollView);
		
		this.valuePicker.setListener(new MainValueChangeListener(this));

		// Popup with more options
		View moreView = LayoutInflater.from(context).inflate(R.layout.popup_more, null);
		
		morePopup = new PopupWindow(moreView,LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		morePopup.setOutsideTouchable(true);
		morePopup.setAnimationStyle(android.R.style.Animation_Dialog);
		morePopup.update();
		morePopup.setTouchable(true);
		morePopup.setFocusable(true);
		
		Button lessonButton = (Button)moreView.findViewById(R.id.btn_lesson_history);
		lessonButton.setOnClickListener(new MainLessonClickListener(this));
		
	}

	/**
	 * Records currentValue as the new waist. It inserts an info row of type "303", then a BMI row
	 * that keeps the stored weight and BMI and recomputes body fat from the new waist. It then
	 * updates the user. Unlike saveWeight, it starts only the body update task, with the argument
	 * "1".
	 */
	final void saveWaist() {
		// 保存最新的腰围信息
		BodyInfo info = new BodyInfo();
		info.type = "303"; // 腰围
		info.description = "" + this.currentValue;
		info.shorttime = AppUtils.getCurrentTime();
		info.time = AppUtils.getCurrentDateTime();
		info.date = AppUtils.getCurrentDate();
		dataStore.insertInfo(info);

		UserInfo user = dataStore.getUser();
		// 写入一条新的体重指数纪录
		BmiRecord bmi = new BmiRecord();

		bmi.date = AppUtils.getCurrentDate();
		bmi.shorttime = AppUtils.getCurrentTime();
		bmi.time = AppUtils.getCurrentDateTime();
		bmi.weight = user.weight;
		bmi.height = user.height;
		bmi.bfr = AppUtils.calcBodyFat(
				"" + this.currentValue, user.weight, user.gender);
		bmi.weistline = "" + this.currentValue;
		bmi.bmi = AppUtils
				.calcBmiFromStrings(user.weight, user.height);
		bmi.status = "0";
		dataStore.insertBmi(bmi);

		// 更新用户数据
		user.around = "" + this.currentValue;
		user.bfr = AppUtils.calcBodyFat(
				"" + this.currentValue, user.weight, user.gender);
		dataStore.updateUser(user);

		lastAction = "303";
		lastActionValue = "" + this.currentValue;

		new MainBodyUpdateTask(this,context).execute("1");
	}

	/**
	 * Chooses what the screen shows: the lesson choice, the stored list, or a background load of
	 * the list. plan must not be null, since its title is read at once.
	 */
	final void loadPlan() {
		plan = dataStore.getLatestLesson();
		
		headerText.setText(plan.title);
		schedule = dataStore.buildNextTodoDay();
		if ("0".equals(schedule.lessonid)) {
			schedule.lessonid = plan.id;
			dataStore.insertTodoDay(schedule);
		}
		// With no current lesson, or a day past the lesson length, the timer task offers the lesson
		// choice after one second instead of loading a list.
		if (plan.days == null || Integer.parseInt(schedule.day) > Integer.parseInt(plan.days)) {
			Timer timer = new Timer();
			timer.schedule(new MainMorePopupTimerTask(this), 1000);
		} else {
			// If the records for this lesson day are already stored they are shown at once.
			// Otherwise a loading dialog covers the screen while MainLoadListTask fetches them.
			if (dataStore.hasListItem(plan.id, schedule.day)) {
				this.loadLessonList();
			} else {
				this.showLoading();
				new MainLoadListTask(this,context).execute();
			}
		}
	}
	
	/**
	 * Shows the stored records for the current lesson day and schedules an alarm at each record's
	 * time. The progress badge reads day over total, for example "3/21". The adapter reuses the
	 * same list object, so only a data-changed notice is needed.
	 */
	final void loadLessonList() {
		records = dataStore.getListItems(plan.id, schedule.day);
		progressText.setText(schedule.day + "/" + plan.days);
		listAdapter.items = records;
		listAdapter.notifyDataSetChanged();
		
		View buttonView = LayoutInflater.from(getActivity()).inflate(R.layout.lesson_history_item, null); 
		Button historyButton = (Button) buttonView.findViewById(R.id.lesson_history);
		historyButton.setOnClickListener(new MainLessonHistoryClickListener(this));
		
		Iterator <ListRecord> iter = records.iterator(); 
		while (iter.hasNext()) { 
			ListRecord record = iter.next();  // 得到每一个元素 
			// Every record's time goes to scheduleAlarm, which keeps one alarm per time.
			this.scheduleAlarm(record.time);
		}; 
	}

	/**
	 * Created on first use and then reused, so repeated loads show the same dialog.
	 */
	LoadingDialog loadingDialog = null;
	Handler loadingHandler = new MainDismissHandler(this);

	private void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(this.context);
			loadingDialog.setMessage(" 加载中...");
		}
		loadingDialog.show();
	}

	public void refresh() {
		loadPlan();
	}

	/**
	 * Reloads the plan only when the result holds at least one item; a size of 0 or less leaves
	 * the screen as it is.
	 */
	public void onResult(int size) {
		if (size > 0) {
			loadPlan();
		} 
	}

	protected void initViews(View view) {
		// The "isreload" entry is cleared to an empty string each time the views are built; commit
		// writes it before continuing.
		SharedPreferences.Editor editor = context.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE).edit();
    	editor.putString("isreload", "");
    	editor.commit();
    	
		this.weightMode = true;
		TextView title = (TextView) view.findViewById(R.id.tv_settingtitle);
		title.setText(R.string.title_lesson);
		ImageButton backBtn = (ImageButton) view.findViewById(R.id.btn_back);
		backBtn.setVisibility(View.INVISIBLE);
		
		TextView rightBtn = (TextView) view.findViewById(R.id.btn_bmi_submit);
		rightBtn.setText("更多");

		rightBtn.setOnClickListener(new MainLessonResultClickListener(this));
		
		// dataStore has to exist before loadPlan at the end of this method, which reads everything
		// through it.
		this.dataStore = new DatabaseManager(this.context);
		
		View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_header, null);
		progressText = (TextView) headerView.findViewById(R.id.progress);
		progressText.setText("");
		progressText.setBackgroundResource(R.drawable.message_badge_count_less_than_9);

		headerText = (TextView) headerView.findViewById(R.id.text_title);
		headerText.setText("");
		
		listView = (ListView) view.findViewById(R.id.list0);
		// The header is added before setAdapter, which older ListView versions require. It also
		// makes item click positions one higher than adapter indexes.
		listView.addHeaderView(headerView);
		// The adapter starts with no items; loadLessonList assigns them once the records are
		// known.
		listAdapter = new MainListAdapter(this, this.context, null);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new MainListItemClickListener(this));
		
		this.loadPlan();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_main, null);
		rootView.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.app_bg));
		// context is taken here because initViews and createPopups both use it, and they run right
		// after.
		context = rootView.getContext();
		initViews(rootView);
		this.createPopups(rootView);
		return rootView;
	}

}
