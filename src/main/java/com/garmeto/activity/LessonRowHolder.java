package com.garmeto.activity;

import android.widget.Button;
import android.widget.TextView;

import com.garmeto.view.CircularImage;

/**
 * Holds the views of a lesson row plus the activity that owns them.
 */
public class LessonRowHolder {

	public CircularImage avatarView;
	public Button followButton;
	public TextView titleView;
	public TextView subtitleView;
	public TextView timeView;
	/**
	 * Set once in the constructor. The public view fields stay null until assigned from outside.
	 */
	final LessonActivity activity;
	
	public LessonRowHolder(LessonActivity activity)
	{
		super();
		this.activity = activity;
	}
}
