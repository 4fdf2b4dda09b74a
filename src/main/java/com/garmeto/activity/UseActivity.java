/*
 * Shows a help page in a WebView with JavaScript enabled, loaded from a fixed address. A title bar
 * sits above it, and its back button is handled by UseActivityCloseClickListener.
 * UseActivityWebViewClient and the handler are both built with this activity. showLoading and
 * dismissLoading share one LoadingDialog field: it is created on the first show, reused while it
 * exists and set back to null on dismiss, so the next show builds a fresh dialog.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.view.LoadingDialog;

public class UseActivity extends Activity {
	
    LoadingDialog loadingDialog = null;   
    Context context;
    private WebView webView;	
    
    private Handler handler= new UseActivityHandler(this);  

	private void initViews() {
		// context is set before any dialog work, since showLoading passes it to
		// LoadingDialog.create.
		this.context=this;
		setContentView(R.layout.setting_use_lyaout);

		/*设置标题栏*/
		TextView topName=(TextView)this.findViewById(R.id.title_text);
		topName.setText(R.string.setting_use_activity);

		ImageButton backButton=(ImageButton)this.findViewById(R.id.btn_back);
		backButton.setBackgroundResource(R.drawable.back);
		backButton.setOnClickListener(new UseActivityCloseClickListener(this));

		ImageButton closeButton=(ImageButton)this.findViewById(R.id.btn_close);
		closeButton.setVisibility(View.INVISIBLE);
		/*读取显示使用说明*/
		webView=(WebView)this.findViewById(R.id.web_view);
		//设置webView支持javascript脚本
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("http://appsite.example/download.html");
		/*设置Web视图*/
		webView.setWebViewClient(new UseActivityWebViewClient(this));
	}
    
   final void showLoading(){
	   if (loadingDialog == null) {
		   loadingDialog = LoadingDialog.create(context);
		   loadingDialog.setMessage(" 加载中...");
	   }
	   loadingDialog.show();
   }
    
   final void dismissLoading(){			
	   // Calling this with no dialog open does nothing.
	   if (loadingDialog != null) {
		   loadingDialog.dismiss();
		   loadingDialog = null;
	   }
   }   

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}	
	
}
