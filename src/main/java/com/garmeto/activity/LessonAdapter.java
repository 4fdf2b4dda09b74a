/*
 * Supplies LessonItem rows to the lesson list, recycling row views and loading each avatar
 * asynchronously through the shared ImageLoader singleton. getView reuses the LessonRowHolder
 * tagged on a passed convertView; otherwise it inflates view_list_item and caches its views in a
 * new holder. It then binds the title, purpose and days, attaches a follow listener for that
 * lesson, and starts the avatar load with FadeInImageListener.
 */
package com.garmeto.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.model.LessonItem;
import com.garmeto.view.CircularImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * Lesson list adapter that reuses row views through LessonRowHolder.
 */
class LessonAdapter  extends BaseAdapter {
	final LessonActivity activity ;
	private LayoutInflater inflater;
	/**
	 * LessonMessageHandler appends to this public list or replaces it. A null list passed to the
	 * constructor becomes an empty one, so getCount returns 0 instead of throwing.
	 */
	public ArrayList<LessonItem> lessons;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private FadeInImageListener imageListener;
	public LessonAdapter(LessonActivity activity, Context context, ArrayList<LessonItem> lessons) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		if (lessons != null) {
			this.lessons = lessons ;
		} else {
			this.lessons = new ArrayList<LessonItem>();
		}
		inflater = LayoutInflater.from(activity);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
		// clothing_icon shows while loading, for empty URIs and on failure. Images are cached in
		// memory and on disk, and the view is reset before each load so a recycled row does not
		// keep the previous lesson's avatar.
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.clothing_icon).showImageForEmptyUri(R.drawable.clothing_icon)
		.showImageOnFail(R.drawable.clothing_icon)
		.cacheInMemory().cacheOnDisc().resetViewBeforeLoading().build();
		imageListener = new FadeInImageListener();
	}

	@Override
	public int getCount() {
		return lessons.size();
	}

	@Override
	public Object getItem(int position) {
		return position > lessons.size() ? null : lessons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LessonItem lesson = lessons.get(position);
		LessonRowHolder holder ;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_list_item, null);
			holder = new LessonRowHolder(activity);
			holder.titleView = (TextView) convertView 
					.findViewById(R.id.infoTextView);
			holder.subtitleView = (TextView) convertView 
					.findViewById(R.id.descTextView);
			holder.timeView = (TextView) convertView.findViewById(R.id.timeTextView);
			holder.avatarView = (CircularImage) convertView.findViewById(R.id.avatarImageView);
			holder.followButton = (Button) convertView.findViewById(R.id.followButton);
			convertView.setTag(holder);
		} else {
			holder = (LessonRowHolder) convertView.getTag();
		}
		holder.titleView.setText(lesson.title);
		holder.subtitleView.setText(lesson.purpose);
		holder.timeView.setText(lesson.days);
		// A new listener is set on every bind, so a recycled button follows the lesson now shown
		// rather than the one it was built for.
		holder.followButton.setOnClickListener(new LessonFollowClickListener(this, lesson)) ;
		// Load errors are logged and swallowed, so one bad image URL still returns a bound row.
		try {
			imageLoader.displayImage(lesson.imageUrl, holder.avatarView,
					displayOptions, imageListener);
		} catch ( Exception e) {
			Log.i("errorr", e.toString());
			e.printStackTrace();
		}
		return convertView;
	}
}
