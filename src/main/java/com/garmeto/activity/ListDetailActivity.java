/*
 * Shows a titled web page in a WebView, taking the url and title from the intent, with a back
 * button and a hidden right button. showLoading and hideLoading are final package-private methods
 * sharing one LoadingDialog. The WebViewClient and dismiss handler, both built with this activity,
 * can reach them from the same package.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.view.LoadingDialog;

public class ListDetailActivity extends Activity {
	Context context;
	private WebView webView;
	private String url, title;
	LoadingDialog loadingDialog = null;
	/**
	 * Built at field initialisation with this activity, before onCreate assigns the context.
	 */
	private Handler handler = new ListDetailDismissHandler(this);
	
	private void initViews() {
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		context = ListDetailActivity.this;
		setContentView(R.layout.activity_listdetail);
		
		TextView titleView = (TextView) findViewById(R.id.title_view);
		// The title comes straight from the intent extra rather than from a string resource.
		titleView.setText(title);
		
		ImageButton backBtn = (ImageButton) findViewById(R.id.left_button);
		backBtn.setBackgroundResource(R.drawable.word_back_selector);
		backBtn.setOnClickListener(new ListDetailCloseClickListener(this));
		ImageButton rightButton = (ImageButton) findViewById(R.id.right_button);
		rightButton.setVisibility(View.INVISIBLE);
		
		webView = (WebView) findViewById(R.id.webview);
		// JavaScript is enabled before the first load; the page client is attached after loadUrl.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
		webView.setWebViewClient(new ListDetailWebViewClient(this));
	}

	/**
	 * Reuses the current dialog if one exists; otherwise it creates one with the loading message.
	 */
	final void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context);
			loadingDialog.setMessage(" 加载中...");
		}
		loadingDialog.show();
	}

	/**
	 * Dropping the reference means the next showLoading builds a fresh dialog. Calling this with
	 * no dialog is a no-op.
	 */
	final void hideLoading() {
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
