/*
 * Shows a six-tab header over a ViewPager of content pages, with a separate TextView sliding along
 * the tab bar to mark the chosen tab. The indicator's horizontal position is kept in
 * currentOffset, so each move animates from where the last one ended. Both the tab click listener
 * and the page-change listener receive this fragment. The views must be built by initViews before
 * selectTab is called.
 */
package com.garmeto.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.adapter.InfoPagerAdapter;
import com.garmeto.util.ViewAnimUtils;

public class InfoFragment extends Fragment {
	LayoutInflater inflater;
	View rootView;
	RelativeLayout tabBar;
	RelativeLayout tabContainer;
	TextView tabLabel1;
	TextView tabLabel2;
	TextView tabLabel3;
	TextView tabLabel4;
	TextView tabLabel5;
	TextView tabLabel6;
	TextView indicator;
	ViewPager pager;
	InfoPagerAdapter pagerAdapter;
	/**
	 * Holds the width of one tab in pixels; selectTab re-reads it on every call, so this stored
	 * value is only a cache.
	 */
	int tabWidth = 0;
	/**
	 * Horizontal pixel position of the indicator; it is always a multiple of tabWidth as measured
	 * at the last selectTab call.
	 */
	int currentOffset = 0;

	/**
	 * Moves the indicator to tab index times tabWidth, changes its label and turns the pager to
	 * the same page. For example, with tabs 120 px wide, going from tab 1 to tab 3 slides from 120
	 * to 360. An index outside 0 to 5 changes nothing.
	 */
	void selectTab(int index){
		// The width is read here rather than in initViews because a view reports 0 until layout
		// has measured it.
		tabWidth = this.rootView.findViewById(R.id.info_tab_item).getWidth();
		switch (index) {
		case 0:
			ViewAnimUtils.slideView(indicator, currentOffset, 0, 0, 0); 
			currentOffset = 0;
			indicator.setText(R.string.info_indicator_1);
			pager.setCurrentItem(0);
			break;
		case 1:
			ViewAnimUtils.slideView(indicator, currentOffset, tabWidth, 0, 0); 
			currentOffset = tabWidth;
			indicator.setText(R.string.info_indicator_2);
			pager.setCurrentItem(1);
			break;
		case 2:
			ViewAnimUtils.slideView(indicator, currentOffset, tabWidth*2, 0, 0); 	
			currentOffset = tabWidth*2;
			indicator.setText(R.string.info_indicator_3);
			pager.setCurrentItem(2);
			break;
		case 3:
			ViewAnimUtils.slideView(indicator, currentOffset, tabWidth*3, 0, 0);
			currentOffset = tabWidth*3;
			indicator.setText(R.string.info_indicator_4);
			pager.setCurrentItem(3);
			break; 
		case 4:
			ViewAnimUtils.slideView(indicator, currentOffset, tabWidth*4, 0, 0);
			currentOffset = tabWidth*4;
			indicator.setText(R.string.info_indicator_5);
			pager.setCurrentItem(4);
			break;
		case 5:
			ViewAnimUtils.slideView(indicator, currentOffset, tabWidth*5, 0, 0);
			currentOffset = tabWidth*5;
			indicator.setText(R.string.info_indicator_6);
			pager.setCurrentItem(5);
			break;
		default:
			break;
		}
	}
	protected void initViews(View view) {
		// The indicator is re-created below at the left edge, so the stored offset must start at 0
		// to match it.
		currentOffset = 0;
		((TextView)view.findViewById(R.id.tv_settingtitle)).setText(R.string.title_info);
		((ImageButton)view.findViewById(R.id.btn_back)).setVisibility(View.INVISIBLE);
		((ImageButton)view.findViewById(R.id.btn_bmi_submit)).setVisibility(View.INVISIBLE);
		
		tabContainer = (RelativeLayout)view.findViewById(R.id.info_tab_container);
		tabBar = (RelativeLayout)view.findViewById(R.id.info_tabbar);
		
		tabLabel1 = (TextView) view.findViewById(R.id.info_tab1);
		tabLabel2 = (TextView) view.findViewById(R.id.info_tab2);
		tabLabel3 = (TextView) view.findViewById(R.id.info_tab3);
		tabLabel4 = (TextView) view.findViewById(R.id.info_tab4);
		tabLabel5 = (TextView) view.findViewById(R.id.info_tab5);
		tabLabel6 = (TextView) view.findViewById(R.id.info_tab6);

		tabLabel1.setOnClickListener(tabClickListener);
		tabLabel2.setOnClickListener(tabClickListener);
		tabLabel3.setOnClickListener(tabClickListener);
		tabLabel4.setOnClickListener(tabClickListener);
		tabLabel5.setOnClickListener(tabClickListener);
		tabLabel6.setOnClickListener(tabClickListener);
		
		//write indicator content
		indicator = new TextView(view.getContext());
		// The indicator is a view of its own, laid over the tab labels rather than restyling one
		// of them.
		indicator.setBackgroundResource(R.drawable.info_active_tab);
		indicator.setTextSize(16.0f);
		indicator.setTextColor(Color.WHITE);
		indicator.setText("推荐");
		indicator.setGravity(Gravity.CENTER);
		// With no horizontal rule the indicator sits at the container's left edge, which is offset
		// 0 and the position of the first tab.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);//居中
		tabContainer.addView(indicator, params);
		
		pagerAdapter = new InfoPagerAdapter(getFragmentManager());
		pager = (ViewPager)view.findViewById(R.id.info_pager);
		// Keeps up to six pages on each side of the current one created, so switching tabs does
		// not rebuild their fragments.
		pager.setOffscreenPageLimit(6);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new InfoPageChangeListener(this));
	}

	/**
	 * Field initializers run during construction, so this listener already exists when initViews
	 * attaches it to the six labels.
	 */
	private View.OnClickListener tabClickListener = new InfoTabClickListener(this);	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		// The layout is inflated without a parent, so the container passed in is not used.
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_info, null);
		initViews(rootView);
		return rootView;
	}
	
}
