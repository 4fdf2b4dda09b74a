/*
 * Shows a body-mass index worked out from the height, weight and gender saved in the "CHSSINFO"
 * preferences, and shares a capture of the window to Sina or WeChat. Whenever the fragment becomes
 * visible after its view exists, setUserVisibleHint reads those preferences and calls updateBmi.
 * updateBmi saves the result back under "bmi" and picks a background and status label by range.
 * onAttach requires the host activity to implement FragmentCallback. The click listeners built in
 * onCreateView each hold this fragment.
 */
package com.garmeto.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.util.AppUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMWXHandler;

public class BmiFragment extends Fragment {

	/**
	 * Views from fragment_bmi. bmiBackground is a TextView that updateBmi uses only for its
	 * background image.
	 */
	TextView bmiBackground, bmiValueText, bmiStatusText, bmiDescText,
	bmiAdviceText;
	/**
	 * Raw preference strings, parsed as floats in updateBmi, so height and weight must already be
	 * saved when the fragment becomes visible.
	 */
	String heightValue, weightValue, gender;
	Context context;
	/**
	 * Last index computed; the same value is shown and saved.
	 */
	float bmi;
	FragmentCallback callback;

	/** Button */
	ImageView nextButton, wechatShareButton, wechatCircleShareButton, sinaShareButton;

	/**
	 * Social SDK controller for the "com.umeng.share" descriptor; every branch of shareTo goes
	 * through it.
	 */
	final UMSocialService socialService = UMServiceFactory
			.getUMSocialService("com.umeng.share", RequestType.SOCIAL);



	/**
	 * 分享
	 */
	void shareTo(int method) {
		// The shared image is the decor view's drawing cache, a capture of the whole window as
		// currently drawn.
		Display display = getActivity().getWindowManager()
				.getDefaultDisplay();
		Bitmap result = Bitmap.createBitmap(display.getWidth(), display.getHeight(),
				Bitmap.Config.ARGB_8888);
		View view = getActivity().getWindow().getDecorView();
		// getDrawingCache builds a bitmap only while the drawing cache is enabled, so this must
		// come first.
		view.setDrawingCacheEnabled(true);
		Bitmap bitmap = view.getDrawingCache();

		// Default text for every target; case 0 replaces it with a longer text that adds a tag and
		// a link.
		socialService.setShareContent("10秒钟测试下身体健康状况");
		socialService.setShareMedia(new UMImage(context, bitmap));

		// 微信好友
		UMWXHandler uMWXHandler = socialService.getConfig().supportWXPlatform(
				context, "YOUR_WX_APP_ID",
				"http://www.app.example/download.html");
		// Both WeChat targets are set up on every call, before the switch, whichever method was
		// asked for.
		uMWXHandler.setWXTitle("轻盈助手");
		uMWXHandler.showCompressToast(false);
		// 支持微信朋友圈
		UMWXHandler uMWXCircleHandler = socialService.getConfig()
				.supportWXCirclePlatform(context, "YOUR_WX_APP_ID",
						"http://www.app.example/download.html");
		uMWXCircleHandler.setCircleTitle("10秒钟测试下身体健康状况");

		// 0 is Sina, 1 is WeChat moments, 2 is a WeChat friend. Any other value sets the content
		// and handlers but shares nothing.
		switch (method) {
		case 0: // 新浪微博
			socialService.setShareContent("10秒钟测试下身体健康状况" + "#来自轻盈助手#"
					+ "http://www.app.example/download.html");

			// If Sina is not yet authorised, SSO authorisation starts instead, and the share is
			// left to BmiSinaAuthListener.
			if (OauthHelper.isAuthenticated(context, SHARE_MEDIA.SINA)) {
				socialService.directShare(context, SHARE_MEDIA.SINA,
						new BmiSinaShareResultListener(this));
			} else {
				// Installs a Sina SSO handler and turns Sina SSO on before OAuth verification
				// starts.
				SinaSsoHandler sinaSsoHandler = new SinaSsoHandler();
				socialService.getConfig().setSsoHandler(sinaSsoHandler);
				socialService.getConfig().openSinaSso();
				socialService.doOauthVerify(context, SHARE_MEDIA.SINA,
						new BmiSinaAuthListener(this));
			}
			break;
		case 1: // 朋友圈
			socialService.directShare(context, SHARE_MEDIA.WEIXIN_CIRCLE,
					new BmiWeixinCircleShareResultListener(this));
			break;
		case 2: // 微信好友
			socialService.directShare(context, SHARE_MEDIA.WEIXIN,
					new BmiWeixinShareResultListener(this));
			break;
		}
	}

	/**
	 * Worked example: if AppUtils.calcBmi returns 22.5, "22.5" is saved and shown, and the third
	 * band (20 to under 25) is chosen.
	 */
	@SuppressLint("ResourceAsColor")
	public void updateBmi() {
		// 求BMI
		bmi = AppUtils.calcBmi(Float.parseFloat(this.heightValue),
				Float.parseFloat(this.weightValue));
		// Saved before anything is displayed, as the float's string form.
		saveBmi("" + bmi);
		bmiValueText.setText("" + bmi);
		String desc = AppUtils.bmiDescription(bmi, this.gender);
		bmiDescText.setText(desc);
		String advice = AppUtils.bmiAdvice(bmi, this.gender);
		bmiAdviceText.setText(advice);
		// The bands are half-open and checked in order, so a boundary value moves up: exactly 25
		// falls in the 25-to-under-28 band.
		if (bmi < 18.5) {
			bmiBackground.setBackgroundResource(R.drawable.bmi_result_1); // 偏瘦
			bmiStatusText.setText("偏瘦");
		} else if (bmi < 20) {
			bmiBackground.setBackgroundResource(R.drawable.bmi_result_2); // 正常
			bmiStatusText.setText("正常");
		} else if (bmi < 25) {
			bmiBackground.setBackgroundResource(R.drawable.bmi_result_3); // 适中
			bmiStatusText.setText("适中");
		} else if (bmi < 28) {
			bmiBackground.setBackgroundResource(R.drawable.bmi_result_4); // 过重
			bmiStatusText.setText("过重");
		} else if (bmi < 32) {
			bmiBackground.setBackgroundResource(R.drawable.bmi_result_5); // 肥胖
			bmiStatusText.setText("肥胖");
		} else {
			bmiBackground.setBackgroundResource(R.drawable.bmi_result_6); // 非常胖
			bmiStatusText.setText("非常胖");
		}
	}


	/**
	 * 保存bmi
	 */
	public void saveBmi(String bmi) {
		// commit writes synchronously on the calling thread.
		SharedPreferences mySharePerferences = context.getSharedPreferences(
				"CHSSINFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharePerferences.edit();
		editor.putString("bmi", bmi);
		editor.commit();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host that lacks FragmentCallback is rejected at attach time with
		// IllegalStateException, not when the callback is first used.
		if (!(activity instanceof FragmentCallback)) {
			throw new IllegalStateException("Callbacks exception");
		}
		callback = (FragmentCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params from the container are not applied.
		View v = LayoutInflater.from(getActivity())
				.inflate(R.layout.fragment_bmi, null);
		// context comes from the inflated view. setUserVisibleHint treats a non-null context as
		// proof that the views exist.
		context = v.getContext();

		nextButton = (ImageView) v.findViewById(R.id.btn_button_flat);
		nextButton.setOnClickListener(new BmiNextClickListener(this));

		bmiBackground = (TextView) v.findViewById(R.id.result_display_text);
		// Background shown until a BMI has been computed.
		bmiBackground.setBackgroundResource(R.drawable.bmi_result_7);
		bmiValueText = (TextView) v.findViewById(R.id.textView2);
		bmiStatusText = (TextView) v.findViewById(R.id.initial_weight);
		bmiDescText = (TextView) v.findViewById(R.id.desc);
		bmiAdviceText = (TextView) v.findViewById(R.id.butt);
		sinaShareButton = (ImageView) v.findViewById(R.id.button_sina);
		wechatCircleShareButton = (ImageView) v
				.findViewById(R.id.button_sina1);
		wechatShareButton = (ImageView) v.findViewById(R.id.button_sina2);
		sinaShareButton.setOnClickListener(new BmiSinaShareClickListener(this));
		wechatCircleShareButton
				.setOnClickListener(new BmiWeixinCircleShareClickListener(this));
		wechatShareButton.setOnClickListener(new BmiWeixinShareClickListener(this));
		// A visibility hint that came before the view is applied now.
		setUserVisibleHint(getUserVisibleHint());
		return v;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// context is set only in onCreateView; a visibility hint that arrives before the view is
		// created waits for it.
		if (isVisibleToUser == true && context != null) {
			SharedPreferences mySharePerferences = context
					.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
			// A missing key reads as an empty string.
			gender = mySharePerferences.getString("gender", "");
			heightValue = mySharePerferences.getString("height", "");
			weightValue = mySharePerferences.getString("weight", "");
			updateBmi();
		}
		// The superclass hint is updated after the refresh, for both true and false.
		super.setUserVisibleHint(isVisibleToUser);
	}

}
