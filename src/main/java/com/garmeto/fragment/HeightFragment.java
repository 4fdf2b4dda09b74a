/*
 * Lets the user pick a height on a dial and saves it as a string under "height" in the "CHSSINFO"
 * preferences. onCreateView resets both the value and the dial to 163. After that,
 * HeightScrollListener updates heightValue, the label and the preference as the dial moves, and
 * HeightConfirmListener reports heightValue to the host. Once the view exists, each time the
 * fragment becomes visible it reads the stored gender; for the male value it jumps the height to
 * 175 and saves it.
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
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.view.DailScrollView;

public class HeightFragment extends Fragment {

	ImageView confirmButton, genderIcon;
	TextView heightText;
	Context context;
	/**
	 * The 160 here is replaced by 163 in onCreateView before the user can see the screen.
	 */
	double heightValue = 160D;
	public String gender;

	FragmentCallback callback;

	DailScrollView heightScrollView;

	/**
	 * Does nothing unless gender equals the male string. gender is never null here because it
	 * comes from getString with a "" default.
	 */
	private void applyMaleDefaults() {
		if (this.gender.equals("男")) {
			heightValue = 175D;
			genderIcon.setImageResource(R.drawable.app_sex_male_icon);
			heightScrollView.scrollToValue(175);
			heightText.setText("175cm");
			// Written as "175.0" to match what the scroll listener saves, which is "" + a double.
			saveHeight("175.0");
		}
	}

	public void saveHeight(String height) {

		SharedPreferences mySharePerferences = context.getSharedPreferences(
				"CHSSINFO", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharePerferences.edit();
		editor.putString("height", height);

		editor.commit();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (!(activity instanceof FragmentCallback)) {
			throw new IllegalStateException("Callbacks exception");
		}
		callback = (FragmentCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity())
				.inflate(R.layout.fragment_height, null);
		// Non-null context marks the view as built for setUserVisibleHint.
		context = v.getContext();
		confirmButton = (ImageView) v.findViewById(R.id.btn_button_flat);
		confirmButton.setOnClickListener(new HeightConfirmListener(this));
		// Resets to 163 on every view creation, the value the dial starts at.
		heightValue = 163D;
		heightScrollView = (DailScrollView) v
				.findViewById(R.id.height_selector);
		heightScrollView.setListener(new HeightScrollListener(this));
		heightScrollView.setHeightMode();
		heightScrollView.scrollToValue(163);

		heightText = (TextView) v.findViewById(R.id.height_text);
		genderIcon = (ImageView) v.findViewById(R.id.gender_icon);
		// A visibility hint that came before the view is applied now.
		setUserVisibleHint(getUserVisibleHint());
		return v;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// The hint can come before onCreateView; it then waits for the view.
		if (isVisibleToUser == true && context != null) {
			SharedPreferences mySharePerferences = context
					.getSharedPreferences("CHSSINFO", Context.MODE_PRIVATE);
			this.gender = mySharePerferences.getString("gender", "");
			// Runs on every visible hint, so a male user's height is set back to 175 each time the
			// page is shown.
			applyMaleDefaults();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

}
