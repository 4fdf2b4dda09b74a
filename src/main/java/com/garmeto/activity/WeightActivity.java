/*
 * Lets the user set today's weight on a dial and saves it. initViews lays out the screen with 68.8
 * kg as a placeholder. loadWeight then replaces it with the latest weight from the database and
 * picks the gender icon. saveWeight turns currentWeight into an info record, a BMI record and an
 * updated user, then starts two background tasks. WeightChangeListener, WeightSaveClickListener,
 * WeightExitClickListener and the handler all get this activity. Two back presses within two
 * seconds finish the activity and end the process.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.BmiRecord;
import com.garmeto.model.BodyInfo;
import com.garmeto.model.UserInfo;
import com.garmeto.util.AppUtils;
import com.garmeto.view.DailScrollView;

/**
 * 提交身高体重功能
 * */
public class WeightActivity extends Activity{
	
	Context context;
	/**
	 * Time of the last back press that showed the exit toast; 0 means there has been none yet.
	 */
	private long lastBackPressTime = 0;
	TextView todayWeightTitle;//今日体重
	TextView lastWeightText;//上次体重
	ImageView saveButton;
	DailScrollView weightScroller;//刻度尺
	TextView weightValue;//刻度尺值
	ImageView genderIcon;//性别
	TextView skipButton;//开始评估按钮
	String gender;
	DatabaseManager database;
	/**
	 * Loaded by loadWeight and written into records as text through string concatenation, so 68.8
	 * becomes "68.8".
	 */
	double currentWeight;
	
	Handler handler = new WeightHandler(this);

    /**
     *初始化页面
     */
    private void initViews(){
    	
    	setContentView(R.layout.weight_layout);
    	this.context=this;
    	this.database=new DatabaseManager(this.context);
   	 	
		todayWeightTitle=(TextView)this.findViewById(R.id.today_weight_text);
		todayWeightTitle.setText("今日体重");
		
		lastWeightText=(TextView)this.findViewById(R.id.weight_text);
		// Placeholder text. loadWeight, called at the end of this method, overwrites it along with
		// the dial and the value.
		lastWeightText.setText("上次体重："+68.8+"kg "+"左右滑动调节");
		
		saveButton=(ImageView)this.findViewById(R.id.weight_back_btn);
		saveButton.setOnClickListener(new WeightSaveClickListener(this));
		// The save button stays wired but is invisible, so the user cannot leave except through
		// skip or the double-back exit.
		saveButton.setVisibility(View.INVISIBLE);
		
		weightScroller=(DailScrollView)this.findViewById(R.id.weightScroller);
		weightScroller.setListener(new WeightChangeListener(this));
		weightScroller.scrollToValue((float) 68.8);
		
		weightValue=(TextView)this.findViewById(R.id.weight_value);
		weightValue.setText(68.8+"kg");
		
		skipButton=(TextView)this.findViewById(R.id.current_weight_submit_btn);
		skipButton.setOnClickListener(new WeightExitClickListener(this));
		
		genderIcon=(ImageView)this.findViewById(R.id.gender_icon);
	
		// Must run last, after every view it writes to has been found.
		loadWeight();	
    }    
    
    /**
     * Stores the weight as an info record of type "302" and as a BMI record, and updates the user.
     * It then starts the user-update and upload tasks.
     */
    final void saveWeight(){
    	
   	     // The user's height, around and gender feed the body fat and BMI calculations below.
   	     UserInfo userInfo=this.database.getUser();
	     
   	    BodyInfo record=new BodyInfo();
		record.type = "302";//体重检测类型
		record.description = currentWeight+"";
		record.shorttime = AppUtils.getCurrentTime();
	    record.time = AppUtils.getCurrentDateTime();
		record.date = AppUtils.getCurrentDate();
		
       //将体重数据存储到Info数据库中
		 database.insertInfo(record);
		   
		/*创建本地BMI记录*/
		   BmiRecord bmirecord=new BmiRecord();
		   bmirecord.date = AppUtils.getCurrentDate();
		   bmirecord.shorttime = AppUtils.getCurrentTime();
		   bmirecord.time = AppUtils.getCurrentDateTime();
		   bmirecord.weight = currentWeight+"";
		   bmirecord.height = userInfo.height;
		   bmirecord.weistline = userInfo.around;
		   bmirecord.bfr = AppUtils.calcBodyFat(userInfo.around, currentWeight+"", userInfo.gender);
		   bmirecord.bmi = AppUtils.calcBmiFromStrings(currentWeight+"", userInfo.height);
		   // Status "0" is set on new local BMI records.
		   bmirecord.status = "0";
		   //将BMI数据插入数据库
		   database.insertBmi(bmirecord);
		   
		   userInfo.weight = currentWeight+"";
		   //更新用户最新BMI、体重、体脂肪指标
		   userInfo.bfr = AppUtils.calcBodyFat(userInfo.around, currentWeight+"", userInfo.gender);
		   userInfo.bmi = AppUtils.calcBmiFromStrings(currentWeight+"", userInfo.height);
		   //用户数据库更新
		   database.updateUser(userInfo);
		 
		   // Both tasks start only after the info, BMI and user writes above have been made.
		   new WeightUserUpdateTask(this,this.context).execute("0");
		   new WeightUploadTask(this,this.context).execute();
		  
    }
    
    
	private void loadWeight(){
		
			// 读取本地数据库最近一次的体重记录
			currentWeight=Double.parseDouble(database.getLatestWeight());
			weightScroller.scrollToValue((float) currentWeight);
			weightValue.setText(currentWeight+"kg");
			lastWeightText.setText("上次体重:"+currentWeight+"kg 左右滑动调节");	
		
		SharedPreferences sp=context.getSharedPreferences("CHSSINFO",Activity.MODE_PRIVATE);
		// Defaults to an empty string when unset. Only "男" changes the icon; otherwise the
		// layout's icon stays.
		gender=sp.getString("gender", "");
		//设置性别
		if(gender.equals("男")){
			this.genderIcon.setImageResource(R.drawable.male_icon);
		}
		
	}
	
    
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		initViews();

	}
	
	/**
	 * 实现两次退出App按钮
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example: with lastBackPressTime at 0, a press at any real clock time is more than 2000
		// ms later, so it shows the toast and records the time. A second press 1500 ms later
		// finishes the activity and calls System.exit(0). A gap of exactly 2000 ms also exits,
		// because the test is strictly greater. Both cases return true, so the back key never
		// reaches the default handling.
		boolean handled;
		//确认退出程序
		if ((keyCode == KeyEvent.KEYCODE_BACK)&&  event.getAction() == KeyEvent.ACTION_DOWN) {
		    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
		    	Toast.makeText(getApplicationContext(),"再按一次退出程序", Toast.LENGTH_SHORT).show();
		    	lastBackPressTime = System.currentTimeMillis();
			}
		    else {
		    		this.finish();
			    	System.exit(0);
			}
			handled=true;
		}else{			
			// Other keys, and back-key events that are not ACTION_DOWN, go to the default
			// handling.
			handled=super.onKeyDown(keyCode, event);
		}		
		return handled;
	} 

}
