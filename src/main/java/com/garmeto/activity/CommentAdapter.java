/*
 * Feeds comment rows to the list in InfoCommentListActivity. Each row shows the commenter's name,
 * date and text, plus a circular avatar loaded asynchronously through the shared Universal Image
 * Loader. The data is the public commentList field, which CommentListHandler replaces on refresh
 * or extends on load more before calling notifyDataSetChanged. getView reads that list by position
 * on every call, so any change to it must be followed by that notification. Rows are recycled,
 * with their views kept in a CommentViewHolder stored in each row's tag.
 */
package com.garmeto.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.fragment.ImageLoadListener;
import com.garmeto.model.CommentItem;
import com.garmeto.view.CircularImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

class CommentAdapter extends BaseAdapter {

	final InfoCommentListActivity activity;

	public CommentAdapter(InfoCommentListActivity activity, Context context,
			ArrayList commentList) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		// A null list becomes an empty one, so getCount and getView never see null; a list that is
		// passed in is kept by reference, not copied.
		if (commentList != null)
			this.commentList = commentList;
		else
			this.commentList = new ArrayList();

		this.inflater = LayoutInflater.from(activity);
		// Uses the library-wide ImageLoader singleton and configures it with the library's default
		// configuration for this activity.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(activity));

		// The stub drawable stands in while an avatar loads, when the URI is empty, and when
		// loading fails. Resetting the view before loading clears a recycled row's previous
		// avatar, and images are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_stub)
				.showImageOnFail(R.drawable.ic_stub).cacheInMemory()
				.cacheOnDisc().resetViewBeforeLoading().build();

		imageListener = new ImageLoadListener();
	}

	@Override
	public int getCount() {
		return commentList.size();
	}

	@Override
	public Object getItem(int position) {
		return position > commentList.size() ? null : commentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell comments apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Elements of commentList must be CommentItem, or this cast throws ClassCastException.
		CommentItem item = (CommentItem) this.commentList.get(position);

		CommentViewHolder holder = null;
		// On first use a row's layout is inflated and its views are looked up once and saved in
		// the tag; recycled rows skip the lookups. Any convertView passed back in must therefore
		// have been made here, so that its tag is a CommentViewHolder.
		if (convertView == null) {

			convertView = inflater
					.inflate(R.layout.chss_comment_listitem, null);
			holder = new CommentViewHolder(activity);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.chss_list_item_titleview);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.chss_comment_list_item_time);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.chss_comment_list_item_content);
			holder.avatarView = (CircularImage) convertView
					.findViewById(R.id.chss_list_item_imageview);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		holder.nameView.setText(item.createUser);
		holder.timeView.setText(item.createDate);
		holder.contentView.setText(item.comment);
		// A failure to load an avatar is logged and swallowed so the row is still returned; the
		// text fields are already filled.
		try {
			imageLoader.displayImage(item.avatarPath, holder.avatarView,
					displayOptions, imageListener);
		} catch (Exception e) {
			Log.i("errorr", e.toString());
			e.printStackTrace();
		}

		return convertView;
	}

	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private ImageLoadListener imageListener;
	public ArrayList commentList;
}
