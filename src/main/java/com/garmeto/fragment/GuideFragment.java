/*
 * One page of the guide. newInstance stores the page position, onCreateView inflates the guide
 * layout on a white background, and setupViews picks the page's content from that position. Only
 * page 7 shows the start button and wires it to GuideStartClickListener, which leaves the guide;
 * pages 1 to 6 hide the button.
 */
package com.garmeto.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.garmeto.R;

/**
 * 每个fragment的界面定义
 */
public class GuideFragment extends Fragment {
	/**
	 * Page number set by newInstance and read by setupViews. Values 1 to 7 select content; an
	 * instance created any other way keeps 0.
	 */
	int position;

	public static GuideFragment newInstance(int position) {
		GuideFragment fragment = new GuideFragment();
		fragment.position = position;
		System.out.println(position);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		System.out.println("FirstFragment onCreateView()");
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.guide_fragment, null);
		view.setBackgroundDrawable(getResources().getDrawable(R.color.white));
		setupViews(view);
		return view;
	}

	protected void setupViews(View view) {
		ImageView imageView = (ImageView) view
				.findViewById(R.id.guideimageView);
		Button startbutton = (Button) view.findViewById(R.id.naxtButton);

		// Pages 1 to 7 all get the same image, and the cases differ only in the button. For any
		// other position no case matches, so the image and the button stay as the layout defines
		// them.
		switch (position) {
		case 1:
			imageView.setBackgroundResource(R.drawable.ic_launcher);
			startbutton.setVisibility(View.INVISIBLE);
			break;
		case 2:
			imageView.setBackgroundResource(R.drawable.ic_launcher);
			startbutton.setVisibility(View.INVISIBLE);
			break;
		case 3:
			imageView.setBackgroundResource(R.drawable.ic_launcher);
			startbutton.setVisibility(View.INVISIBLE);
			break;
		case 4:
			imageView.setBackgroundResource(R.drawable.ic_launcher);
			startbutton.setVisibility(View.INVISIBLE);
			break;
		case 5:
			imageView.setBackgroundResource(R.drawable.ic_launcher);
			startbutton.setVisibility(View.INVISIBLE);
			break;
		case 6:
			imageView.setBackgroundResource(R.drawable.ic_launcher);
			startbutton.setVisibility(View.INVISIBLE);
			break;
		case 7:
			imageView.setBackgroundResource(R.drawable.ic_launcher);
			startbutton.setVisibility(View.VISIBLE);
			// The listener gets the root view so it can reach a Context for the preferences and
			// the intent.
			startbutton.setOnClickListener(new GuideStartClickListener(this, view));
			break;
		}
	}
}
