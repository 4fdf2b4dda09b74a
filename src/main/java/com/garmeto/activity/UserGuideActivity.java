/*
 * Runs the first-launch guide as pages in a ViewPager. Each page reports its index and chosen
 * value through the FragmentCallback method onValueSelected. The activity then advances one page
 * and records gender, height, weight or BMI in guideInfo. On the final index it writes
 * isfirst=done to the CHSSINFO preferences, opens MainTabActivity and finishes. onCreate swaps the
 * pager's scroller for a FixedScroller through reflection before setting the adapter, and
 * onActivityResult forwards SSO results to the matching handler.
 */
package com.garmeto.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.garmeto.R;
import com.garmeto.adapter.GuidePagerAdapter;
import com.garmeto.fragment.FragmentCallback;
import com.garmeto.model.GuideInfo;
import com.garmeto.view.FixedScroller;
import com.garmeto.view.MyViewPager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.lang.reflect.Field;

/* 使用向导：逐页收集用户的选择，完成后进入主界面 */

public class UserGuideActivity extends FragmentActivity 
                         implements FragmentCallback {
		
	MyViewPager viewPager;//用于页面切换
	GuidePagerAdapter pagerAdapter;
	final UMSocialService socialService=UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);

	/**
	 * Created in onCreate and filled page by page. completeGuide writes only the isfirst flag, so
	 * these values stay in memory here.
	 */
	GuideInfo guideInfo;
	
	/**
	 * 完成引导页 
	 */
	private void completeGuide(){
		//设置首次运行标识
		SharedPreferences prefs = this.getSharedPreferences("CHSSINFO", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("isfirst", "done");
		// commit writes synchronously and returns only after the flag is stored, which is before
		// MainTabActivity is started.
		editor.commit();
		//设置跳转，并关闭当前activity
		Intent intent=new Intent();
		intent.setClass(this, MainTabActivity.class);
		startActivity(intent);
		// Finishing removes the guide from the back stack, so pressing back from MainTabActivity
		// does not return here.
		this.finish();	
	}

	//Integer index 页面索引; 
	//String data 当前页面所选的值
	@Override
	public void onValueSelected(Integer index,String data) {		
		// Pages 1 to 4 store gender, height, weight and bmi and pages 0, 5 and 6 just advance. Page 7
		// ends the guide, and any other index is ignored.
		switch(index){
			case 0:
				viewPager.setCurrentItem(index + 1);
				break;
			case 1:
				viewPager.setCurrentItem(index + 1);
				guideInfo.gender = data;
				break;
			case 2:
				viewPager.setCurrentItem(index + 1);
				guideInfo.height = data;
				break;
			case 3:
			    viewPager.setCurrentItem(index + 1);
			   	guideInfo.weight = data;
				break;
			case 4:
				viewPager.setCurrentItem(index + 1);
				guideInfo.bmi = data;
				break;				
			case 5:
				viewPager.setCurrentItem(index + 1);
				break;	
			case 6:
				viewPager.setCurrentItem(index + 1);
				break;
			case 7:
				completeGuide();
				break;
		}		
	}

	//onActivityResult 获取授权信息
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode) ;
		if(ssoHandler != null){
		   ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.userguide_viewpager_layout);	
		
		//全局引导信息
		this.guideInfo=new GuideInfo();
		//引导页Adapter
		this.pagerAdapter=new GuidePagerAdapter(this.getSupportFragmentManager());
		viewPager = (MyViewPager)this.findViewById(R.id.guide_viewpager);
		// 控制viewpager切换效果
		try {// 利用反射替换滚动器
			Field scrollerField;
			// mScroller is a private field of the support ViewPager, reached by name. If it is
			// absent, the exception is swallowed and the default scroller stays.
			scrollerField = ViewPager.class.getDeclaredField("mScroller");
			scrollerField.setAccessible(true);
			FixedScroller scroller = new FixedScroller(viewPager.getContext());
			scrollerField.set(viewPager, scroller);
		} catch (NoSuchFieldException e) {
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}
		// The adapter is set after the scroller swap, whether or not the swap succeeded.
		viewPager.setAdapter(pagerAdapter);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);//友盟
	}

	@Override
	public void onResume() {
		super.onResume();	
		MobclickAgent.onResume(this);//友盟
	}

	
}
