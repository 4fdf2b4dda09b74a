/*
 * Opens InfoDetailActivity for the tapped news item, passing the whole NewsItem under the extra
 * key "nb".
 */
package com.garmeto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garmeto.model.NewsItem;

class FavNewsItemClickListener implements AdapterView.OnItemClickListener{
	
	final FavNewsActivity activity;
	
	FavNewsItemClickListener(FavNewsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Indexes activity.newsList by the click position, so that list must hold the same items
		// in the same order as the list the adapter shows.
		NewsItem item = (NewsItem) activity.newsList.get(position);

		Intent intent = new Intent();
		intent.setClass(activity.context, InfoDetailActivity.class);
		intent.putExtra("nb", item);
        activity.startActivity(intent);
	}

}
