/*
 * Binds lesson items to rows of the home list and shows at most the first three. getView reuses
 * rows through HomeItemViewHolder, fills in title, days and introduction, and wires the row button
 * to HomeFollowClickListener for that lesson. It loads the thumbnail through the shared image
 * loader with HomeFadeInImageListener. HomeListLoadTask swaps in new items and then calls
 * notifyDataSetChanged.
 */
package com.garmeto.fragment;

import android.content.Context;
import android.graphics.Color;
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

class HomeListAdapter extends BaseAdapter {

	final HomeFragment fragment;
	private LayoutInflater inflater;
	/**
	 * HomeListLoadTask replaces this list as a whole. It must hold LessonItem objects, because
	 * getView casts each one.
	 */
	public ArrayList items;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private HomeFadeInImageListener imageListener;

	public HomeListAdapter(HomeFragment f, Context context, ArrayList dataList) {
		fragment = f;
		inflater = LayoutInflater.from(context);
		if (dataList != null) {
			items = dataList;
		} else {
			items = new ArrayList();
		}
		// Writes the context back into the fragment, so building the adapter also sets the
		// fragment's context field.
		fragment.context = context;
		this.inflater = LayoutInflater.from(fragment.context);
		this.imageLoader = ImageLoader.getInstance();
		// Runs every time an adapter is built, using the library's default configuration.
		imageLoader.init(ImageLoaderConfiguration.createDefault(fragment.context));
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.lesson_thumb).showImageForEmptyUri(R.drawable.lesson_thumb)
				.showImageOnFail(R.drawable.lesson_thumb);
		// The stub, empty-URI and failure cases all show lesson_thumb. Images are cached in memory
		// and on disk, and the view is reset before each load so a recycled row does not briefly
		// show the previous lesson's image.
		builder.cacheInMemory().cacheOnDisc().resetViewBeforeLoading();
		this.displayOptions = builder.build();
		this.imageListener = new HomeFadeInImageListener();
	}

	@Override
	public int getCount() {
		// Caps the row count at three: with 5 items the list shows 3, with 2 it shows 2, and with
		// none it shows no rows.
		return items.size() > 3 ? 3 : items.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns null past the end instead of throwing.
		return position >= items.size() ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Every row reports id 0, so the id passed to item click listeners does not identify the
		// lesson.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		HomeItemViewHolder holder;

		// position is always below getCount, which never exceeds items.size(), so this lookup
		// stays in range.
		final LessonItem listItem = (LessonItem) items.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_lesson, null);
			holder = new HomeItemViewHolder(fragment);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.itemTitleView);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.timeLabelView);
			holder.summaryView = (TextView) convertView
					.findViewById(R.id.itemSummaryView);
			holder.avatarView = (CircularImage) convertView
					.findViewById(R.id.itemImageSelf);
			holder.actionButton = (Button) convertView
					.findViewById(R.id.weekButton);

			convertView.setTag(holder);

		} else {
			holder = (HomeItemViewHolder) convertView.getTag();
		}
		// All texts and the button listener are set again on every bind, so a recycled row shows,
		// and acts on, the lesson at this position.
		holder.titleView.setText(listItem.title);
		holder.timeView.setText(listItem.days);
		holder.summaryView.setText(listItem.introduction);
		// add the favor action.
		holder.actionButton.setOnClickListener(new HomeFollowClickListener(this,
				listItem));
		// Errors from displayImage are logged and swallowed so one bad image does not break the
		// row.
		try {
			this.imageLoader.displayImage(listItem.imageUrl, holder.avatarView,
					this.displayOptions, this.imageListener);

		} catch (Exception e) {
			Log.i("errorr", e.toString());
			e.printStackTrace();
		}

		// Even rows are clear and odd rows white, also when a row is recycled.
		if (position % 2 == 0) {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			convertView.setBackgroundColor(Color.WHITE);
		}

		return convertView;
	}

}
