/*
 * Shows the bind screen with only the shared header: onCreate calls initViews, which sets the
 * layout, the bind title, a back button routed to BindCloseClickListener and a hidden right
 * button.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garmeto.R;

public class BindActivity extends Activity {
	private void initViews() {
		// The layout must be set before the findViewById calls below, or they would find no views.
		setContentView(R.layout.activity_bind);

		TextView headerText = (TextView) findViewById(R.id.header_txt);
		headerText.setText(R.string.bind_label);
		ImageButton headerBackBtn = (ImageButton) findViewById(R.id.left_btn);
		headerBackBtn.setBackgroundResource(R.drawable.back_btn_bg);
		headerBackBtn.setOnClickListener(new BindCloseClickListener(this));

		ImageButton headerForwardBtn = (ImageButton) findViewById(R.id.right_btn);
		headerForwardBtn.setVisibility(View.INVISIBLE);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();
	}

}
