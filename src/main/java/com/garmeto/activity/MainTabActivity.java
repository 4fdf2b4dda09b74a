/*
 * Hosts three fragments declared in the layout and switches between them with a bottom tab bar.
 * Each switch hides all three and shows the one indexed by the static currentTab. Tab clicks
 * recolor the bar and set currentTab, and onCreate replays that click for the remembered tab.
 * Activity results are routed by request code to the home or profile fragment, to camera or
 * gallery photo handling, or to the social SDK's sign-on handler. Photo handling writes a JPEG,
 * records it in the local database and hands the file to an upload task. Exiting takes two back
 * presses within two seconds.
 */
package com.garmeto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.fragment.MainFragment;
import com.garmeto.fragment.ProfileFragment;
import com.garmeto.model.BodyInfo;
import com.garmeto.push.PushConfig;
import com.garmeto.util.AppUtils;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

@SuppressLint("ResourceAsColor")
public class MainTabActivity extends FragmentActivity {
	/**
	 * Index into fragments, 0 home, 1 second, 2 profile. Being static, it keeps its value across
	 * activity instances in the same process, which is how onCreate restores the last tab.
	 */
	public static int currentTab = 0;
	DatabaseManager dataStore;

	private TextView tabTextHome;
	private TextView tabTextSecond;
	private TextView tabTextProfile;
	private ImageView tabIconHome;
	private ImageView tabIconSecond;
	private ImageView tabIconProfile;
	String photoUrl;

	private Bitmap photoBitmap;
	String photoInfoId;

	/**
	 * Filled by initFragments in the order home, second, profile, so each slot matches a
	 * currentTab value. savePhotoAndUpload reads slot 0 directly.
	 */
	public static Fragment[] fragments;
	
	final UMSocialService shareService = UMServiceFactory.getUMSocialService("com.umeng.share",RequestType.SOCIAL);
	
	// 退出确认相关的变量
	private long lastBackPressTime = 0;

	/**
	 * Color list for tabs that are not selected; getSelectedTabColor gives the highlighted one.
	 */
	private ColorStateList getNormalTabColor() {
		return getBaseContext().getResources().getColorStateList(
				R.color.tabTextColor);
	}

	private ColorStateList getSelectedTabColor() {
		return getBaseContext().getResources().getColorStateList(
				R.color.tabSecondTextColor);
	}

	private void bindViews() {
		tabTextHome = (TextView) findViewById(R.id.text_maintab_home);
		tabTextSecond = (TextView) findViewById(R.id.text_maintab_second);
		tabTextProfile = (TextView) findViewById(R.id.text_maintab_profile);

		tabIconHome = (ImageView) findViewById(R.id.icon_maintab_home);
		tabIconSecond = (ImageView) findViewById(R.id.icon_maintab_second);
		tabIconProfile = (ImageView) findViewById(R.id.icon_maintab_profile);
	}

	/**
	 * Must run after setContentView and bindViews, because it looks up views and fragments by id.
	 * Home is marked selected here before any tab click.
	 */
	private void initFragments() {
		tabTextHome.setTextColor(getSelectedTabColor());
		tabIconHome.setImageResource(R.drawable.glt_hm_home_pressed);

		fragments = new Fragment[3];

		fragments[0] = getSupportFragmentManager().findFragmentById(
				R.id.fragment_index);
		fragments[1] = getSupportFragmentManager().findFragmentById(
				R.id.fragment_second);
		fragments[2] = getSupportFragmentManager().findFragmentById(
				R.id.fragment_profile);

	}

	/**
	 * Runs first in every tab click, so only the tab chosen afterwards ends up highlighted.
	 */
	private void resetTabColors() {
		tabTextHome.setTextColor(getNormalTabColor());
		tabTextSecond.setTextColor(getNormalTabColor());
		tabTextProfile.setTextColor(getNormalTabColor());
		tabIconHome.setImageResource(R.drawable.glt_hm_home);
		tabIconSecond.setImageResource(R.drawable.glt_hm_second);
		tabIconProfile.setImageResource(R.drawable.glt_hm_profile);
	}

	/**
	 * All three are hidden and then the current one is shown in one committed transaction. For
	 * example, with currentTab 2 the net effect is that only the profile fragment is visible.
	 */
	private void showSelectedFragment() {
		FragmentTransaction transaction = this.getSupportFragmentManager()
				.beginTransaction();
		transaction
				.hide(fragments[0])
				.hide(fragments[1])
				.hide(fragments[2])
				.show(fragments[MainTabActivity.currentTab]).commit();
	}

	/**
	 * An id outside the three cases leaves every tab in the normal color and does not change
	 * currentTab or the visible fragment. The profile case reloads the fragment's bind state
	 * before showing it.
	 */
	public void LayoutOnclickMethod(View view) {
		resetTabColors();
		switch (view.getId()) {
		case R.id.layout_home:
			tabTextHome.setTextColor(getSelectedTabColor());
			tabIconHome.setImageResource(R.drawable.glt_hm_home_pressed);
			currentTab = 0;
			showSelectedFragment();
			break;
		case R.id.layout_second:
			tabTextSecond.setTextColor(getSelectedTabColor());
			tabIconSecond.setImageResource(R.drawable.glt_hm_second_pressed);
			currentTab = 1;
			showSelectedFragment();
			break;
		case R.id.layout_profile:
			tabTextProfile.setTextColor(getSelectedTabColor());
			tabIconProfile.setImageResource(R.drawable.glt_hm_profile_pressed);
			currentTab = 2;
			ProfileFragment profileFragment = (ProfileFragment) fragments[2];
			if (profileFragment != null) {
				profileFragment.reloadBindState();
			}
			showSelectedFragment();
			break;
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Subtracts one 65536 step, so 66537 becomes 1001. A value of exactly 65536 is left as it
		// is.
		if (requestCode > 65536)
			requestCode = requestCode - 65536;

		// Passes only the result code to the home fragment; the intent data is not forwarded.
		if (requestCode == 1001) {
			MainFragment mainFragment = (MainFragment) fragments[0];
			if (mainFragment != null) {
				mainFragment.onResult(resultCode);
			}
		}
		if (requestCode == 3001) {
			ProfileFragment profileFragment = (ProfileFragment) fragments[2];
			if (profileFragment != null) {
				profileFragment.refresh();
			}
		}

		// 如果是调用相机拍照时
		if (requestCode == 1023 && resultCode == Activity.RESULT_OK) {
			// Takes the bitmap from the "data" extra of the returned intent.
			Bundle extras = data.getExtras();
			photoBitmap = (Bitmap) extras.get("data");
			// 保存图片和上传图片
			savePhotoAndUpload();
		}

		// 如果是直接从相册获取
		if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
			Uri uri = data.getData();
			ContentResolver resolver = this.getContentResolver();
			try {
				InputStream in = resolver.openInputStream(uri);
				// decodeStream returns null for content it cannot decode, which the null check
				// below relies on.
				photoBitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				// A picture that can't be read is neither saved nor uploaded.
				photoBitmap = null;
			}
			// 保存图片和上传图片
			if (photoBitmap != null) {
				savePhotoAndUpload();
			}
		} else { // 社会化分享重定向
			try {
				// 读取intent的附加信息
				Bundle resultBundle = data.getExtras();
				Set<String> keys = resultBundle.keySet(); // 获得当前Bundle中的所有key的set集合

				if (keys.size() > 0) {
					String str = "result size:" + keys.size();
				}

				for (String s : keys) {
					Object o = resultBundle.get(s);
				}
			} catch (Exception e) {
			}

			// Looks up the handler registered for this request code; codes the SDK does not know
			// give null and are ignored.
			UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_maintab);
		
		// Order matters here: the views are bound, then the fragments looked up, and only then can
		// the tab click be replayed.
		bindViews();
		initFragments();
		// currentTab outlives a recreated activity: highlight and show that tab.
		LayoutOnclickMethod(findViewById(new int[] { R.id.layout_home, R.id.layout_second, R.id.layout_profile }[currentTab]));
		
		// 启动推送服务
		PushConstants.startPushService(getBaseContext());
        // The push API key is read from the metadata entry named "api_key".
        PushManager.startWork(getBaseContext(),PushConstants.LOGIN_TYPE_API_KEY,PushConfig.getMetaData(getBaseContext(), "api_key"));
        
		// 友盟更新
		UmengUpdateAgent.setUpdateOnlyWifi(false); // 是否只在WiFi下提示更新
		com.umeng.common.Log.LOG = true;
		UmengUpdateAgent.setDefault();
	    UmengUpdateAgent.setDeltaUpdate(false); // 不用增量更新
		// The update options above are set before this call, which starts the check.
		UmengUpdateAgent.update(this); // 开始更新
	}	

	/**
	 * 
	 * 拦截系统后退键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Example: presses at 0 ms and 1500 ms exit the app. Presses at 0 ms and 2500 ms show the
		// toast again and restart the two-second window from 2500 ms.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			long currentTime = System.currentTimeMillis();

			if ((currentTime - lastBackPressTime) > 2000) { // 第一次
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = currentTime;
				return true;
			} else {
				this.finish();
				System.exit(0);
			}
		}
		// Other keys, and back key events that are not ACTION_DOWN, go to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 保存图片和上传图片
	 */
	private void savePhotoAndUpload() {
		// When external storage is not mounted, nothing is saved, recorded or uploaded.
		String storageState = Environment.getExternalStorageState();

		// 判断SD卡是否存在
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			// 创建保存图片的目录
			String photoPath = System.getProperty("garmeto.photos", "/sdcard/CaihongShoushen/");
			// The path is concatenated with the file name, so it must end with a separator, as the
			// default does. mkdirs does nothing if the directory already exists.
			File photoDirectory = new File(photoPath);
			photoDirectory.mkdirs();

			// 保存图片
			String nowTime = new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new Date());
			// The name comes from the current time in yyyyMMddHHmmss form, which is why picname
			// below can be rebuilt from nowTime alone.
			String fileName = photoPath + nowTime + ".jpg";
			FileOutputStream fos = null;

			try {
				fos = new FileOutputStream(fileName);
				// JPEG at quality 100.
				photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// A photo that could not be written gets no record and no upload.
				return;
			} finally {
				// The stream is flushed and closed here whether or not compress succeeded.
				try {
					if (fos != null) {
						fos.flush();
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// 保存记录到本地
			BodyInfo bodyInfo = new BodyInfo();
			bodyInfo.type = "301";
			bodyInfo.description = "";
			bodyInfo.shorttime = AppUtils.getCurrentTime();
			// Only the bare file name is stored, not the directory. Width and height are stored as
			// decimal strings.
			bodyInfo.picname = nowTime + ".jpg";
			bodyInfo.width = photoBitmap.getWidth() + "";
			bodyInfo.height = photoBitmap.getHeight() + "";
			bodyInfo.time = AppUtils.getCurrentDateTime();
			bodyInfo.date = AppUtils.getCurrentDate();
			dataStore = new DatabaseManager(MainTabActivity.this);
			long rowNo = dataStore.insertInfo(bodyInfo);
			// insertInfo returns a row number, which is kept in text form as photoInfoId.
			photoInfoId = String.valueOf(rowNo);

			// 上传图片
			new FileUploadTask(this, MainTabActivity.this).execute(new File(fileName));

			// 刷新数据
			MainFragment mainFragment = (MainFragment) MainTabActivity.fragments[0];
			// Refreshes the home fragment after the insert.
			mainFragment.refresh();
		}
	}
}
