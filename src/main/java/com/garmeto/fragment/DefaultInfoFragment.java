/*
 * Shows a confirm screen that reports 0 to the host activity, and writes default gender, height
 * and weight into the "CHSSINFO" preferences whenever its view is created.
 */
package com.garmeto.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garmeto.R;

// 初始化信息
public class DefaultInfoFragment extends Fragment {
	FragmentCallback callbacks;
	Context context;

	ImageView confirmButton;

	/**
	 * Overwrites any earlier values with "女", "160.0" and "50.0"; commit writes synchronously, and
	 * WeightFragment later reads the gender and height keys.
	 */
	public void saveDefaults() {
		SharedPreferences.Editor edit = context.getSharedPreferences("CHSSINFO",
				Context.MODE_PRIVATE).edit();
		edit.putString("gender", "女");
		edit.putString("height", "160.0");
		edit.putString("weight", "50.0");
		edit.commit();
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		// The host activity must implement FragmentCallback, or attaching fails with
		// IllegalStateException.
		if (!(activity instanceof FragmentCallback))
			throw new IllegalStateException("Callbacks exception");
		callbacks = (FragmentCallback) activity;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		View contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_default, null);

		context = contentView.getContext();

		// Runs on every view creation, so coming back to this page resets the saved profile.
		saveDefaults();

		confirmButton = (ImageView) contentView.findViewById(R.id.confirmButton);
		confirmButton.setOnClickListener(new DefaultInfoClickListener(this)); // 设置点击事件
		return contentView;
	}

}
