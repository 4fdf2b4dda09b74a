/*
 * Lets the user write a comment on a news item and optionally share it to Sina, QZone and WeChat
 * Moments through the Umeng social SDK. initViews reads url, title, imageurl and newsid from the
 * intent, wires toggle listeners on the three platform icons, and marks them selected from stored
 * authorization. submitComment builds shareContent from the comment, the title and the url, starts
 * CommentSubmitTask and finishes the activity. shareToPlatforms reads that shareContent and the
 * three selection flags, so it only has content to send after submitComment has set it.
 * onActivityResult forwards SSO login results to the SDK.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.UserInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.db.OauthHelper;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.sso.UMWXHandler;

public class InfoWriteActivity extends Activity {
	DatabaseManager dataManager;
	UserInfo userInfo;
	private String shareContent, url, title, imageUrl;
	ImageView sinaIcon, qzoneIcon, wechatIcon;
	/**
	 * All start false; refreshAuthState can set them true, and the toggle listeners receive this
	 * activity.
	 */
	Boolean sinaSelected = false, qzoneSelected = false, wechatSelected = false;
	String newsId, commentText;
	EditText commentEdit;
	Context context;
	/**
	 * Created at field initialisation under the descriptor "com.umeng.share" with the SOCIAL
	 * request type.
	 */
	final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);

	private void initViews() {
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		imageUrl = intent.getStringExtra("imageurl");
		newsId = intent.getStringExtra("newsid");
		context = InfoWriteActivity.this;
		setContentView(R.layout.activity_infowrite);

		TextView titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText(R.string.title_infowrite);

		ImageButton backBtn = (ImageButton) findViewById(R.id.left_button);
		backBtn.setBackgroundResource(R.drawable.word_back_selector);
		backBtn.setOnClickListener(new InfoWriteBackListener(this));

		TextView submitIcon = (TextView) findViewById(R.id.right_button);
		submitIcon.setOnClickListener(new InfoWriteSubmitListener(this));

		commentEdit = (EditText) findViewById(R.id.message_edit);

		sinaIcon = (ImageView) findViewById(R.id.share_botton_weibo);
		sinaIcon.setOnClickListener(new InfoWriteSinaToggleListener(this));
		wechatIcon = (ImageView) findViewById(R.id.share_botton_wx);
		wechatIcon.setOnClickListener(new InfoWriteWeixinToggleListener(this));
		// Of the three platform icons, only the Sina icon stays visible; the other two keep their
		// listeners but are hidden.
		wechatIcon.setVisibility(View.INVISIBLE);
		qzoneIcon = (ImageView) findViewById(R.id.share_botton_qq);
		qzoneIcon.setOnClickListener(new InfoWriteQzoneToggleListener(this));
		qzoneIcon.setVisibility(View.INVISIBLE);
		// Must run after the icons are assigned, because it changes their images.
		refreshAuthState();
	}
	
	final void submitComment() {
		commentText = commentEdit.getText().toString();
		// Only a zero-length comment is rejected, so text made only of spaces still passes.
		if (commentText.length() == 0) {
			Toast.makeText(context, "写点评论吧", Toast.LENGTH_SHORT).show();
		} else {
			// Title and url are joined with no separator: comment "Nice", title "T" and url
			// "u?id=5" give "Nice//Tu?id=5&shareType=1".
			shareContent = commentText + "//" + title + url + "&shareType=1";
			// The activity is passed both as the owner and as the context, and finish is called
			// right after the task starts.
			new CommentSubmitTask(this, this).execute();
			finish();
		}
	}
	
	final void shareToPlatforms() {
		socialService.setShareContent(shareContent);
		// An empty imageUrl falls back to the bundled logo drawable.
		if (imageUrl.length() > 0) {
			socialService.setShareMedia(new UMImage(this, imageUrl));
		} else {
			socialService.setShareMedia(new UMImage(context, R.drawable.logo));
		}
		
		// Each selected platform gets its own directShare call with its own result listener, so
		// one send can go out up to three times.
		if (sinaSelected) {
			socialService.directShare(context, SHARE_MEDIA.SINA, new InfoWriteSinaShareResultListener(this));
		}
		
		if (qzoneSelected) {
			socialService.directShare(context, SHARE_MEDIA.QZONE, new InfoWriteQzoneShareResultListener(this));
		}
		
		if (wechatSelected) {
			// The WeChat handler is configured here, just before the Moments share, rather than in
			// initViews.
			UMWXHandler wxHandler = socialService.getConfig().supportWXPlatform(context,
					"YOUR_WECHAT_APP_ID",
					"http://www.app-site.example/download.html");
			wxHandler.setWXTitle("评论");
			wxHandler.showCompressToast(false);
			socialService.directShare(context, SHARE_MEDIA.WEIXIN_CIRCLE, new InfoWriteWeixinCircleShareResultListener(this));
		}
			
	}
	
	/**
	 * Only sets flags to true and never clears them, so a platform already selected stays
	 * selected. Sina and QZone depend on stored authorization.
	 */
	private void refreshAuthState() {
    	if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.SINA)) {
    		sinaSelected = true;
    		sinaIcon.setImageResource(R.drawable.ic_share_bottom_weibo_selected);
		}
    	
    	if (OauthHelper.isAuthenticated(this, SHARE_MEDIA.QZONE)) {
    		qzoneSelected = true;
    		qzoneIcon.setImageResource(R.drawable.ic_share_bottom_qq_selected);
		}

		// WeChat needs no authorization, so it is always selected
		wechatSelected = true;
		wechatIcon.setImageResource(R.drawable.ic_share_bottom_wx_selected);
    }
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The handler is looked up by request code, and only a non-null handler receives the
		// authorisation result.
		UMSsoHandler ssoHandler = socialService.getConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}
}
