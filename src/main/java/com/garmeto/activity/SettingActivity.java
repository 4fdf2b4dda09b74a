/*
 * Builds the settings screen and its share popup. onCreate first runs setupShareConfig, which sets
 * the share text and registers WeChat, Sina, Tencent Weibo, QQ and Qzone on socialService. It then
 * runs initSharePopup, which sets the text again, adds an image, configures WeChat a second time
 * and wires each popup icon to its listener. socialService, context and togglePopup are
 * package-private, and every listener is built with this activity. onActivityResult passes SSO
 * authorization results back to the handler registered for that request code, and Umeng analytics
 * is told of each pause and resume.
 */
package com.garmeto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garmeto.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.sso.UMWXHandler;

@SuppressWarnings("deprecation")
public class SettingActivity extends Activity {
	
    /**
     * Set to this in onCreate before initSharePopup runs, which passes it to UMImage and to the
     * WeChat setup; it is null before that.
     */
    Context context;
    /**
     * A second inflation of setting_layout, separate from the view set by setContentView.
     * togglePopup uses it only as the popup's anchor.
     */
    View rootView;
    /**
     * Share text, media and platform config all live on this one service, so the last
     * setShareContent call made before a share decides the text for every platform.
     */
    final UMSocialService socialService=UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
    private PopupWindow popupWindow;
    private ImageView weixinIcon;
    private ImageView weixinCircleIcon;
    private ImageView sinaIcon;
    private ImageView qqIcon;
    private ImageView qzoneIcon;
    private ImageView tencentIcon;
    private ImageView smsIcon;
    private ImageView copyLinkIcon;
    private ImageView closeIcon;
	
	/**
	 * Sets the share text and image and configures WeChat and WeChat Moments. It then builds a
	 * full-screen popup from sharemenu2 and binds nine icons, eight share targets plus close, with
	 * each listener receiving this activity.
	 */
	@SuppressLint("NewApi")
	private void initSharePopup() {
		//绑定社交平台微信
        String appId="YOUR_WX_APP_ID";
        /**获取分享的内容*/
	    String shareText = "变瘦变美的秘密，只推荐给最亲最爱的人。一起来试试吧";
	    String appDownloadUrl="http://www.appsite.example/download.html";
	    //设置要分享的内容
	    socialService.setShareContent(shareText);
	    //实例化一张图片资源
	    UMImage shareImage=new UMImage(context,R.drawable.icon);
	    //设置分享图片
	    socialService.setShareMedia(shareImage);
		UMWXHandler wxHandler = socialService.getConfig().supportWXPlatform(context, appId, appDownloadUrl);
		wxHandler.setWXTitle("彩虹瘦身");
		wxHandler.showCompressToast(false);
		socialService.getConfig().supportWXCirclePlatform(context, appId, appDownloadUrl).setCircleTitle("彩虹瘦身");
		View menuView= LayoutInflater.from(this).inflate(R.layout.sharemenu2, null);
		// FILL_PARENT in both directions makes the popup cover the whole window rather than only
		// the menu's own size.
		popupWindow=new PopupWindow(menuView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // The popup is not showing yet, so the touchable and focusable settings made after update
        // still take effect when it is first shown.
        popupWindow.update();//刷新状态
        popupWindow.setTouchable(true);//设置popupWindow可点击
        popupWindow.setFocusable(true);//获取焦点
		
       /*1、分享到微信的点击事件*/
		weixinIcon=(ImageView)menuView.findViewById(R.id.share_weixin_icon);
		weixinIcon.setOnClickListener(new SettingWeixinClickListener(this));
		
		/*2、分享到微信朋友圈的点击事件*/ 
		weixinCircleIcon=(ImageView)menuView.findViewById(R.id.share_weixin_circle_icon);
		weixinCircleIcon.setOnClickListener(new SettingWeixinCircleClickListener(this));
			  
		/*3、分享到新浪社区的点击事件*/	
        shareText="变瘦变美的秘密，只推荐给最亲最爱的人。一起来试试吧(分享自#彩虹瘦身#) "+"http://www.appsite.example/download.html";
        socialService.setShareContent(shareText);
		sinaIcon=(ImageView)menuView.findViewById(R.id.share_weibo_icon);
		sinaIcon.setOnClickListener(new SettingSinaClickListener(this));


		/*4、分享到QQ的点击事件*/
	  	qqIcon=(ImageView)menuView.findViewById(R.id.share_qq_icon);
	  	qqIcon.setOnClickListener(new SettingQqClickListener(this));
	  	
		/*5、分享到qzone的点击事件*/
	  	qzoneIcon=(ImageView)menuView.findViewById(R.id.share_qzone_icon);
		qzoneIcon.setOnClickListener(new SettingQzoneClickListener(this));
		
		/*6、分享到tencent的点击事件*/
	  	tencentIcon=(ImageView)menuView.findViewById(R.id.share_tencent_icon);
		tencentIcon.setOnClickListener(new SettingTencentWeiboClickListener(this));
		
		/*7、分享到sms的点击事件*/
	  	smsIcon=(ImageView)menuView.findViewById(R.id.share_sms_icon);
		smsIcon.setOnClickListener(new SettingSmsClickListener(this));
		
		/*8、分享到CopyLink的点击事件*/
	  	copyLinkIcon=(ImageView)menuView.findViewById(R.id.share_copy_link_icon);
		copyLinkIcon.setOnClickListener(new SettingCopyLinkClickListener(this));
		
		/*9、Popup关闭的点击事件*/
	  	closeIcon=(ImageView)menuView.findViewById(R.id.btn_share_close);
		closeIcon.setOnClickListener(new SettingShareCloseClickListener(this));	
	}
	
	/**
	 * Shows the popup at the bottom of rootView if it is hidden, otherwise dismisses it.
	 * popupWindow is null until initSharePopup has run, so a call before that throws
	 * NullPointerException.
	 */
	final void togglePopup(){	
		if(!popupWindow.isShowing()){
			popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		}else{
			popupWindow.dismiss();
		}		
	}
    
	/**
	 * Runs before initSharePopup in onCreate, so the text and WeChat title set here are followed
	 * by the ones set there.
	 */
	private void setupShareConfig() {
		/**获取分享的内容*/
	    String shareText = "碉堡了的应用！自己都美cry了怎么办？身形好到没朋友！彩虹瘦身，是亲人，才推荐你哦~";
	    //设置要分享的内容
	    socialService.setShareContent(shareText);
	    
	    /**添加微信和微信朋友圈的配置*/
	    //设置微信的AppId
	    String appId="YOUR_WX_APP_ID";
	    String appDownloadUrl="http://www.appsite.example/download.html";
		UMWXHandler wxHandler = socialService.getConfig().supportWXPlatform(this, appId, appDownloadUrl);
		wxHandler.setWXTitle("推荐应用");
		wxHandler.showCompressToast(false);
		
	    /**设置绑定新浪应用的follow列表*/
        socialService.getConfig().setSsoHandler(new SinaSsoHandler());//设置绑定新浪
        socialService.getConfig().addFollow(SHARE_MEDIA.SINA, "YOUR_SINA_UID");//设置新浪follow

        /**设置腾讯微博SSO授权和QQ平台*/
        socialService.getConfig().setSsoHandler(new TencentWBSsoHandler());
		socialService.getConfig().supportQQPlatform(SettingActivity.this,"YOUR_QQ_APP_ID", appDownloadUrl);
        
        /**设置Qzone的SSO授权*/
        socialService.getConfig().setSsoHandler(new QZoneSsoHandler(this));
        
    	/**添加微信朋友圈的配置*/
        socialService.getConfig().supportWXCirclePlatform(this, appId, appDownloadUrl).setCircleTitle("推荐应用");
		
		// Renren and Douban are dropped, and setPlatformOrder puts the five listed platforms in
		// this order.
		socialService.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
		socialService.getConfig().setPlatformOrder(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA);
	}

	/** 分享回传结果与第三方登录 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(
				requestCode);
		// The null check skips request codes for which the config holds no SSO handler.
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}

		try {
			data.getExtras();
		} catch (Exception e) {

		}

	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.setting_layout);
		rootView=View.inflate(this, R.layout.setting_layout, null);
		// Must come before initSharePopup, which reads context; setupShareConfig passes this
		// directly instead.
		this.context=this;
		
		/*分享属性设定：分享内容，图片，链接，友盟绑定的第三方应用等*/
		setupShareConfig();
		/*分享窗体初始化,事件绑定*/
		initSharePopup();
		
		/*设置活动背景*/
		Drawable windowBackground=this.getResources().getDrawable(R.color.background_6);
		getWindow().setBackgroundDrawable(windowBackground);
		/*设置标题栏*/
		ImageButton backButton=(ImageButton)this.findViewById(R.id.btn_back);
		ImageButton closeButton=(ImageButton)this.findViewById(R.id.btn_close);
		// Only the back button is active in the title bar, and it gets SettingCloseClickListener.
		closeButton.setVisibility(View.INVISIBLE);
		backButton.setBackgroundResource(R.drawable.back);
		backButton.setOnClickListener(new SettingCloseClickListener(this));
		TextView titleText=(TextView)this.findViewById(R.id.title_text);
		titleText.setText(R.string.setting_activity);
		/*设置意见反馈按钮点击事件*/
		Button feedbackButton=(Button)this.findViewById(R.id.setting_suggest_btn);
		feedbackButton.setOnClickListener(new FeedbackClickListener(this));
		/*设置版本更新按钮点击事件*/
		Button shareButton=(Button)this.findViewById(R.id.setting_update_btn);
		shareButton.setOnClickListener(new SettingShareClickListener(this));
		//设置使用帮助按钮点击事件
		Button useButton=(Button)this.findViewById(R.id.setting_use_btn);
		useButton.setOnClickListener(new OpenUseClickListener(this));
		//设置软件绑定点击事件
		Button bindButton=(Button)this.findViewById(R.id.setting_bind_btn);
		bindButton.setOnClickListener(new OpenBindClickListener(this));		
		/*设置重置按钮点击事件*/
		Button updateButton=(Button)this.findViewById(R.id.setting_reset_btn);
		// setting_reset_btn is the update button, wired to UpdateClickListener; setting_update_btn
		// is the share button, wired to SettingShareClickListener.
		updateButton.setOnClickListener(new UpdateClickListener(this));
		//设置关于我们按钮点击事件
		Button aboutButton=(Button)this.findViewById(R.id.setting_about_btn);
		aboutButton.setOnClickListener(new OpenAboutClickListener(this));	
	}
	
	

    @Override
	public void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume so Umeng analytics can track each visit
		// to this screen.
		MobclickAgent.onPause(this);//友盟
	}

	@Override
	public void onResume() {
		super.onResume();	
		MobclickAgent.onResume(this);//友盟
	}

	
}
