/*
 * Supplies rows for FavLessonActivity's list of lessons. Each row shows a title, purpose,
 * introduction and a circular image loaded through the shared Universal Image Loader with a
 * FadeInImageListener. Rows are inflated once and then recycled, with their views kept in a
 * FavLessonViewHolder stored in the row tag. The public lessons list is read by position on every
 * call, so code that changes it must notify the adapter.
 */
package com.garmeto.activity;

import android.annotation.SuppressLint;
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

@SuppressLint("ResourceAsColor")
class FavLessonAdapter extends BaseAdapter{

	final FavLessonActivity activity;

	public FavLessonAdapter(FavLessonActivity activity, Context context,
			ArrayList lessonList) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		// A null list becomes an empty one, so getCount and getView never see null; a list that is
		// passed in is kept by reference.
		if(lessonList != null)
		    this.lessons = lessonList;
		else
			this.lessons = new ArrayList();
		
		this.inflater = LayoutInflater.from(activity.context);
		imageLoader = ImageLoader.getInstance();
		// Configures the library-wide ImageLoader singleton with the default configuration for the
		// activity's context.
		imageLoader.init(ImageLoaderConfiguration.createDefault(activity.context));
		
		// The lesson default image is shown while loading, for an empty URL and on failure.
		// Resetting the view before loading stops a recycled row from showing the previous
		// lesson's image, and images are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.lesson_default_img)
				.showImageForEmptyUri(R.drawable.lesson_default_img)
				.showImageOnFail(R.drawable.lesson_default_img)
				.cacheInMemory()
				.cacheOnDisc()
				.resetViewBeforeLoading()
				.build();
			
			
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
		// All rows report id 0, so ids do not identify lessons.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Elements of lessons must be LessonItem, or this cast throws ClassCastException.
		LessonItem item = (LessonItem)this.lessons.get(position);
		
		FavLessonViewHolder holder = null;  
        // A new row is inflated and its views are looked up once and stored in the tag; a recycled
        // row gets its holder back from the tag, so convertView must have been created here.
        if (convertView == null) {  
        	convertView = inflater.inflate(R.layout.chss_fclass_listitem, null);
        	holder = new FavLessonViewHolder(activity);  
            holder.titleView = (TextView) convertView.findViewById(R.id.chss_list_item_titleview);  
            holder.subtitleView = (TextView) convertView.findViewById(R.id.chss_fclass_list_item_subtitle);  
            holder.summaryView = (TextView) convertView.findViewById(R.id.chss_fclass_list_item_summary);  
            holder.avatarView = (CircularImage) convertView.findViewById(R.id.chss_fclass_list_item_img);
            holder.selectButton = (Button) convertView.findViewById(R.id.chss_fclass_list_item_select);
            // The select button is styled only when a row is created. getView never changes it
            // later, so every row, new or recycled, shows the same selected background, label and
            // white text.
            holder.selectButton.setBackgroundResource(R.drawable.chss_btn_selected);
            holder.selectButton.setText("已选择");
            holder.selectButton.setTextColor(convertView.getResources().getColor(R.color.chss_white));
            convertView.setTag(holder);  
        } else {  
            holder = (FavLessonViewHolder)convertView.getTag(); 
        } 

		holder.titleView.setText(item.title);
		holder.subtitleView.setText(item.purpose);
		holder.summaryView.setText(item.introduction);
		
		// An image load error is logged and swallowed; the row still returns with its text set.
		try{
			imageLoader.displayImage(item.imageUrl, holder.avatarView, displayOptions, imageListener);
		} catch(Exception e){
		    Log.i("errorr", e.toString());
		    e.printStackTrace();
		}
		
		return convertView;
	}
	
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private FadeInImageListener imageListener;
	public ArrayList lessons;
}
