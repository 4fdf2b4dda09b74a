/*
 * Shows a fixed about screen. onCreate hands off to initViews, which sets the layout and then
 * fills the shared header: title text, a back button with its background and
 * AboutCloseClickListener, and a hidden right button. It then sets the background of the header
 * image.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmeto.R;

public class AboutActivity extends Activity {
	private ImageView headerImage;

	private void initViews() {
		setContentView(R.layout.activity_about);

		TextView headerText = (TextView) findViewById(R.id.header_txt);
		headerText.setText(R.string.about_label);
		ImageButton headerBackBtn = (ImageButton) findViewById(R.id.left_btn);
		headerBackBtn.setBackgroundResource(R.drawable.back_btn_bg);
		headerBackBtn.setOnClickListener(new AboutCloseClickListener(this));

		ImageButton headerForwardBtn = (ImageButton) findViewById(R.id.right_btn);
		// INVISIBLE hides the right button but keeps its space in the header.
		headerForwardBtn.setVisibility(View.INVISIBLE);

		headerImage = (ImageView) findViewById(R.id.about_header_image);
		headerImage.setBackgroundResource(R.drawable.about_header_bg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();
	}

}
