/*
 * Lets the user pick a weight on a dial scroller. When the page becomes visible, it reads gender
 * and height from the "CHSSINFO" preferences, computes a standard weight and scrolls the dial
 * there. WeightScrollListener then writes each dial move into weight and the preferences, and the
 * confirm image reports weight to the host activity. weight is the one value these classes share,
 * so the last writer wins.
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
import com.garmeto.util.AppUtils;
import com.garmeto.view.DailScrollView;

// 选择体重
public class WeightFragment extends Fragment {

    FragmentCallback callbacks;
    Context context;

    ImageView figureImage, confirmButton;
    TextView hintText;
    TextView weightText;
    DailScrollView scrollView;

    double weight;
    String gender;
    String height;

    /**
     * Standard weight is (height - 100) x 0.9 for "男" and 2.5 less for any other gender; a height
     * of "160.0" gives 54.0 and 51.5, which then pass through AppUtils.roundScale with scale 1.
     */
    private void updateIdealWeight() {
        // height must parse as a number; Float.parseFloat throws NumberFormatException on anything
        // else.
        float heightCm = Float.parseFloat(height);
        double idealWeight;
        if (gender.equals("男")) {
            figureImage.setImageResource(R.drawable.male);
            idealWeight = (heightCm - 100.0f) * 0.9d;
            weight = AppUtils.roundScale((float) idealWeight, 1);
            scrollView.scrollToValue((float) weight);
            // This method does not call saveWeight itself.
            weightText.setText(weight + "kg");
            hintText.setText("该身高标准体重" + weight + "kg 左右滑动调节");
        } else {
            // This branch differs only in subtracting 2.5 and leaving the figure image as it is.
            idealWeight = (heightCm - 100.0f) * 0.9d - 2.5d;
            weight = AppUtils.roundScale((float) idealWeight, 1);
            scrollView.scrollToValue((float) weight);
            weightText.setText(weight + "kg");
            hintText.setText("该身高标准体重" + weight + "kg 左右滑动调节");
        }
    }

    /**
     * Stores the weight as text under "weight"; commit writes synchronously on every call.
     */
    public void saveWeight(String weight) {
        SharedPreferences.Editor edit = context.getSharedPreferences(
                "CHSSINFO", Context.MODE_PRIVATE).edit();
        edit.putString("weight", weight);
        edit.commit();
    }

    // 获取Activity的回调接口
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Attaching throws IllegalStateException unless the activity implements FragmentCallback.
        if (!(activity instanceof FragmentCallback))
            throw new IllegalStateException("Callbacks exception");
        callbacks = (FragmentCallback) activity;
    }

    // 加载layout
    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_weight, null);

        context = contentView.getContext();
        hintText = (TextView) contentView.findViewById(R.id.hintText);
        confirmButton = (ImageView) contentView.findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(new WeightConfirmClickListener(this));
        scrollView = (DailScrollView) contentView.findViewById(R.id.heightScroller);
        scrollView.setListener(new WeightScrollListener(this));

        TextView heightText = (TextView) contentView.findViewById(R.id.heightText);
        heightText.setVisibility(View.INVISIBLE);
        // The dial starts at 68.8 until a visible hint recomputes it from the stored profile.
        scrollView.scrollToValue(68.8f);
        weightText = (TextView) contentView.findViewById(R.id.weightText);
        // figureImage must be found before the hint call below, since updateIdealWeight sets its
        // image for "男".
        figureImage = (ImageView) contentView.findViewById(R.id.figureImage);
        // A visibility hint that came before the view is applied now.
        setUserVisibleHint(getUserVisibleHint());
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Gender and height are reread each time the page becomes visible, so earlier steps take
        // effect. A hint that comes before onCreateView has set the context and the views waits
        // for them.
        if (isVisibleToUser && context != null) {
            SharedPreferences prefs = context.getSharedPreferences(
                    "CHSSINFO", Context.MODE_PRIVATE);
            gender = prefs.getString("gender", "");
            height = prefs.getString("height", "");
            updateIdealWeight();
        }
        // The superclass hint is updated on every call, including calls that skip the recompute.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
