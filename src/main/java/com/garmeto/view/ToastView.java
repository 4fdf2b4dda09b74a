/*
 * Builds a Toast around its own horizontal row of an icon and white text on the toast_bg colour;
 * makeToast sets text and duration, and the icon stays empty until setIcon is called.
 */
package com.garmeto.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garmeto.R;

/**
 * 带图标的提示
 */
public class ToastView extends Toast {
	private final ImageView iconView;
	private final TextView textView;

	public ToastView(Context context) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setBackgroundResource(R.color.toast_bg);
		iconView = new ImageView(context);
		textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		layout.addView(iconView);
		layout.addView(textView);
		setView(layout);
	}

	public static ToastView makeToast(Context context, int textId, int duration) {
		ToastView toast = new ToastView(context);
		toast.setText(textId);
		toast.setDuration(duration);
		return toast;
	}

	public void setIcon(int iconId) {
		iconView.setImageResource(iconId);
	}

	/**
	 * Overridden so the text goes into this row's TextView; the framework version looks for a
	 * message view that this layout lacks.
	 */
	@Override
	public void setText(int textId) {
		textView.setText(textId);
	}
}
