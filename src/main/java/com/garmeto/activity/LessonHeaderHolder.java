package com.garmeto.activity;

import android.widget.Button;
import android.widget.TextView;

import com.garmeto.view.CircularImage;

/**
 * Holds the views of a lesson header row plus the activity that owns them.
 */
public class LessonHeaderHolder {

	public CircularImage avatarView;
	public Button actionButton;
	public TextView titleView;
	public TextView subtitleView;
	public TextView timeView;
	final LessonActivity activity;
	
	public LessonHeaderHolder(LessonActivity activity)
	{
		super();
		this.activity = activity;
	}
}
