/*
 * Lets the user pick a body type by tapping one of several images, showing the male or female set
 * according to the gender saved in the "CHSSINFO" preferences. onAttach requires the host activity
 * to implement FragmentCallback. onCreateView gives each image its own listener; a click sets
 * userType, calls saveUserType and then reports the choice through callbacks. saveUserType stores
 * the type and calls syncRecords, which writes a user row, a BMI record and two body-info records
 * through DatabaseManager. context is set in onCreateView, so saving and the gender check both
 * need the view to exist first.
 */
package com.garmeto.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.BmiRecord;
import com.garmeto.model.BodyInfo;
import com.garmeto.model.UserInfo;
import com.garmeto.util.AppUtils;

public class UserTypeFragment extends Fragment {
	
	/**
	 * Host activity, checked in onAttach; the listeners report the chosen type through it after
	 * saving.
	 */
	FragmentCallback callbacks;
    /**
     * Type code such as "101", set by a listener just before saveUserType; saveUserType stores it
     * under "usertype" and syncRecords copies it into the user row.
     */
    String userType;
    Context context;
    DatabaseManager store;
    /**
     * Reread from preferences on each visible hint; getString gives "" rather than null when the
     * key is missing, so updateGenderLayout can call equals on it.
     */
    String gender;
    LinearLayout femaleLayout, maleLayout;
    
    
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast happens only when the activity implements FragmentCallback, so a host without
        // it fails here with IllegalStateException rather than later, inside a click.
        this.callbacks = (FragmentCallback)((activity instanceof FragmentCallback) ? activity : null);
        if (this.callbacks == null) {
                throw new IllegalStateException("Callbacks exception");
        }        
    }
    
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
    	// Inflated without a parent, so the layout_* attributes on the XML root are not resolved
    	// against container.
    	View page = LayoutInflater.from(getActivity()).inflate(R.layout.home_usertype, null); 
        // context stays null until this line; setUserVisibleHint skips its work while it is null,
        // and saveUserType needs it to reach preferences.
        context = page.getContext();
        
        // Male images 101 to 106 sit inside maleLayout and female images 201 to 208 inside
        // femaleLayout; updateGenderLayout makes one of the two visible.
        maleLayout = (LinearLayout)page.findViewById(R.id.usertype_male);
        ImageView type101 = (ImageView) page.findViewById(R.id.usertype101);
        type101.setOnClickListener(new UserType101Listener(this));
        
        ImageView type102 = (ImageView) page.findViewById(R.id.usertype102);
        type102.setOnClickListener(new UserType102Listener(this));
        
        ImageView type103 = (ImageView) page.findViewById(R.id.usertype103);
        type103.setOnClickListener(new UserType103Listener(this));
        
        ImageView type104 = (ImageView) page.findViewById(R.id.usertype104);
        type104.setOnClickListener(new UserType104Listener(this));
        
        ImageView type105 = (ImageView) page.findViewById(R.id.usertype105);
        type105.setOnClickListener(new UserType105Listener(this));
        
        ImageView type106 = (ImageView) page.findViewById(R.id.usertype106);
        type106.setOnClickListener(new UserType106Listener(this));
        
        femaleLayout = (LinearLayout)page.findViewById(R.id.usertype_female);
        ImageView type201 = (ImageView) page.findViewById(R.id.usertype201);
        type201.setOnClickListener(new UserType201Listener(this));
        
        ImageView type202 = (ImageView) page.findViewById(R.id.usertype202);
        type202.setOnClickListener(new UserType202Listener(this));
        
        ImageView type203 = (ImageView) page.findViewById(R.id.usertype203);
        type203.setOnClickListener(new UserType203Listener(this));
        
        ImageView type204 = (ImageView) page.findViewById(R.id.usertype204);
        type204.setOnClickListener(new UserType204Listener(this));
        
        ImageView type205 = (ImageView) page.findViewById(R.id.usertype205);
        type205.setOnClickListener(new UserType205Listener(this));
        
        ImageView type206 = (ImageView) page.findViewById(R.id.usertype206);
        type206.setOnClickListener(new UserType206Listener(this));
        
        ImageView type207 = (ImageView) page.findViewById(R.id.usertype207);
        type207.setOnClickListener(new UserType207Listener(this));
        
        ImageView type208 = (ImageView) page.findViewById(R.id.usertype208);
        type208.setOnClickListener(new UserType208Listener(this));
        // A visibility hint that came before the view is applied now.
        setUserVisibleHint(getUserVisibleHint());
        
        return page;
    }
    
    /**
     * Each visible hint rereads gender, so a gender saved elsewhere after this view was built is
     * reflected when the page is shown again.
     */
    @Override          
    public void setUserVisibleHint(boolean isVisibleToUser) { 
        // context is only set in onCreateView; a hint that comes before the view waits for it.
        if (isVisibleToUser && context != null) { 
        	SharedPreferences pref = context.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
    		gender = pref.getString("gender","");
        	updateGenderLayout();
        }        
        // super runs whether or not the layout was updated, so getUserVisibleHint returns the
        // latest value when onCreateView replays it.
        super.setUserVisibleHint(isVisibleToUser); 
    }
    
    public void updateGenderLayout() {
    	// Any gender other than "男", including the "" default, shows the female layout; INVISIBLE
    	// keeps the space of the hidden layout.
    	if (gender.equals("男")) {
    		maleLayout.setVisibility(LinearLayout.VISIBLE);
    		femaleLayout.setVisibility(LinearLayout.INVISIBLE);
    	} else {
    		maleLayout.setVisibility(LinearLayout.INVISIBLE);
    		femaleLayout.setVisibility(LinearLayout.VISIBLE);
    	}
    }
    
    /**
     * Needs onCreateView to have run, because context is used straight away.
     */
    public void saveUserType() {
        String today = "";
        SharedPreferences chssinfo = context.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
        SharedPreferences.Editor chssedit = chssinfo.edit();   
        chssedit.putString("usertype", userType);
        
        // Copies whatever weight string is already stored, or "" when none is, under "today".
        today = chssinfo.getString("weight", "");
        chssedit.putString("today", today);
        // commit writes before returning, so the new usertype and "today" are stored before
        // syncRecords reads preferences.
        chssedit.commit();
        
        syncRecords();
    }
    
    public void syncRecords(){    
        // A new DatabaseManager is made on each call; every value comes from preferences, so a
        // missing key becomes "" in the records.
        store = new DatabaseManager(context);
        
        UserInfo userInfo = new UserInfo();
        SharedPreferences chssinfo = context.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
        
        userInfo.gender = chssinfo.getString("gender", "");
        userInfo.weight = chssinfo.getString("weight", "");
        userInfo.height = chssinfo.getString("height", "");        
        userInfo.bmi = chssinfo.getString("bmi", "");
        userInfo.userType = this.userType;
        store.insertUser(userInfo);
        
        BmiRecord bmiRec = new BmiRecord();
        bmiRec.date = AppUtils.getCurrentDate();
        bmiRec.shorttime = AppUtils.getCurrentTime();
        bmiRec.time = AppUtils.getCurrentDateTime();
        bmiRec.weight = userInfo.weight;
        bmiRec.height = userInfo.height;
        // bfr, weistline and status are written as "0"; only weight, height and bmi come from
        // preferences.
        bmiRec.bfr = "0";
        bmiRec.weistline = "0";
        bmiRec.bmi = userInfo.bmi;
        bmiRec.status = "0";
        store.insertBmi(bmiRec);
        
        // record type 304 holds the height
        BodyInfo height = new BodyInfo();
        // Each AppUtils getter reads the clock separately, so shorttime, time and date can differ
        // if the call crosses a second or midnight.
        height.type = "304";
        height.description = userInfo.height;
        height.shorttime = AppUtils.getCurrentTime();
        height.time = AppUtils.getCurrentDateTime();
        height.date = AppUtils.getCurrentDate();
        store.insertInfo(height);
        
        // record type 302 holds the weight
        BodyInfo weight = new BodyInfo();
        weight.type = "302";
        weight.description = userInfo.weight;
        weight.shorttime = AppUtils.getCurrentTime();
        weight.time = AppUtils.getCurrentDateTime();
        weight.date = AppUtils.getCurrentDate();
        store.insertInfo(weight);
    }
    
}
