/*
 * Keeps the views of one lesson row, including its select button, so FavLessonAdapter can refill a
 * recycled row without calling findViewById again.
 */
package com.garmeto.activity;

import android.widget.Button;
import android.widget.TextView;

import com.garmeto.view.CircularImage;

public class FavLessonViewHolder  
{  
	public FavLessonViewHolder(FavLessonActivity activity){
		this.activity = activity;
	}
	
	final FavLessonActivity activity;
	
	public Button selectButton;
    public TextView titleView;  
    public TextView subtitleView;
    public TextView summaryView;
    public CircularImage avatarView; 
}
