/*
 * Holds the title, date, source and thumbnail views of one news row while FavNewsAdapter fills it.
 */
package com.garmeto.activity;

import android.widget.ImageView;
import android.widget.TextView;

class FavNewsViewHolder  
{  
	FavNewsViewHolder(FavNewsActivity activity){
		this.activity = activity;
	}
	
	final FavNewsActivity activity;
	
    TextView titleView;  
    TextView dateView;  
    TextView sourceView;
    ImageView thumbnailView;
}
