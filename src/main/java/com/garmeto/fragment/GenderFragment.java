/*
 * Offers two gender images. Each click saves the choice under "gender" in the "CHSSINFO"
 * preferences and reports 1 with it to the host activity through FragmentCallback. WeightFragment
 * later reads that key to choose its formula.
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

// 选择性别
public class GenderFragment extends Fragment {
    FragmentCallback callbacks;
    Context context;

    ImageView femaleButton, maleButton;

    /**
     * Uses the context set in onCreateView, so it works only after the view exists; commit blocks
     * until the value is written.
     */
    public void saveGender(String gender) {
        SharedPreferences.Editor edit = context.getSharedPreferences(
                "CHSSINFO", Context.MODE_PRIVATE).edit();
        edit.putString("gender", gender);
        edit.commit();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Attaching fails with IllegalStateException unless the activity implements
        // FragmentCallback, so callbacks is always set before any click.
        if (!(activity instanceof FragmentCallback))
            throw new IllegalStateException("Callbacks exception");
        callbacks = (FragmentCallback) activity;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_gender, null);
        context = contentView.getContext();
        // The female image is found by the id figureImage, so this lookup depends on that id in
        // fragment_gender.
        femaleButton = (ImageView) contentView.findViewById(R.id.figureImage);
        femaleButton.setOnClickListener(new FemaleClickListener(this)); // 设置点击事件
        maleButton = (ImageView) contentView.findViewById(R.id.maleButton);
        maleButton.setOnClickListener(new MaleClickListener(this)); // 设置点击事件
        return contentView;
    }
}
