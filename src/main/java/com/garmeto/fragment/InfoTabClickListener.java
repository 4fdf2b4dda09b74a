/*
 * Maps a click on one of six tab views to InfoFragment.selectTab.
 */
package com.garmeto.fragment;

import android.view.View;

import com.garmeto.R;

//点击切换事件
class InfoTabClickListener implements View.OnClickListener {

	final InfoFragment fragment;
	
	InfoTabClickListener(InfoFragment fragment) {
    	this.fragment = fragment;
    }
    
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// info_tab1 to info_tab6 select indexes 0 to 5; a click from any other view id is ignored.
		switch (id) {
		case R.id.info_tab1:
			fragment.selectTab(0);
			break;
		case R.id.info_tab2:
			fragment.selectTab(1);
			break;
		case R.id.info_tab3:
			fragment.selectTab(2);
			break;
		case R.id.info_tab4:
			fragment.selectTab(3);
			break;
		case R.id.info_tab5:
			fragment.selectTab(4);
			break;
		case R.id.info_tab6:
			fragment.selectTab(5);
			break;
		}
	}

}
