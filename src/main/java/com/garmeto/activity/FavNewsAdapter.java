/*
 * Builds rows for FavNewsActivity's list of news items, choosing a layout with a thumbnail or one
 * without depending on whether the item has an image URL. This adapter ignores convertView: each
 * getView call inflates a new row and a new FavNewsViewHolder, so no state carries over between
 * rows. Thumbnails come from the shared Universal Image Loader, with memory and disk caching and a
 * stub image.
 */
package com.garmeto.activity;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.fragment.ImageLoadListener;
import com.garmeto.model.NewsItem;
import com.garmeto.util.AppUtils;
import com.garmeto.util.DateUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

class FavNewsAdapter extends BaseAdapter {
	
	final FavNewsActivity activity;
	
	public FavNewsAdapter(FavNewsActivity activity, Context context, ArrayList newsList){
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		// A null list becomes an empty one, so getCount never sees null; a list that is passed in
		// is kept by reference.
		if(newsList != null)
		    this.newsList = newsList;
		else
			this.newsList = new ArrayList();
		
        this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		
		imageLoader = ImageLoader.getInstance();
		// Configures the library-wide ImageLoader singleton with the default configuration for
		// this context.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
		
		// The stub drawable covers the loading, empty-URI and failure cases, and resetting the
		// view before loading clears any earlier image.
		displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.ic_stub)
			.showImageForEmptyUri(R.drawable.ic_stub)
			.showImageOnFail(R.drawable.ic_stub)
			.cacheInMemory()
			.cacheOnDisc()
			.resetViewBeforeLoading()
			.build();
			
			
		imageListener = new ImageLoadListener();
	}

	@Override
	public int getCount() {
		return this.newsList.size();
	}

	@Override
	public Object getItem(int position) {
		// There is no bounds check here, so an out-of-range position throws
		// IndexOutOfBoundsException.
		return this.newsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The holder is only a local helper for this call; it is never stored in a tag.
		FavNewsViewHolder holder = new FavNewsViewHolder(activity);
		View itemView = null;
		
		NewsItem item = (NewsItem) newsList.get(position);
		// imageUrl must not be null. An empty string, for example "", selects the no-image layout
		// below, while any non-empty URL selects the thumbnail layout.
		if(item.imageUrl.length() > 0){
			// Passing the parent with attachToRoot false applies the parent's layout params
			// without adding the row, which the ListView adds itself.
			itemView = inflater.inflate(R.layout.fragment_listview_info, parent, false);   
		    holder.titleView= (TextView)itemView.findViewById(R.id.chss_list_item_titleview);   
		    holder.dateView = (TextView)itemView.findViewById(R.id.chss_list_item_dateview);  
		    holder.sourceView = (TextView)itemView.findViewById(R.id.chss_list_item_sourceview);  
		    holder.thumbnailView = (ImageView)itemView.findViewById(R.id.chss_list_item_imageview); 
		    
		    holder.titleView.setText(item.title);
		    // If formatting fails, the error is printed and the date view keeps its layout text;
		    // the row is still built.
		    try{
		        holder.dateView.setText(DateUtils.formatDateTime(item.downloadTime));
		    } catch (Exception e){
		    	e.printStackTrace();
		    }
		    holder.sourceView.setText(item.sourceInfo);
		    
		    try{
				imageLoader.displayImage(item.imageUrl, holder.thumbnailView, displayOptions, imageListener);
			} catch(Exception e){
			    Log.i("errorr", e.toString());
			    e.printStackTrace();
			}
		} else{
			itemView = inflater.inflate(R.layout.fragment_listview_info_no_img, parent, false);   
		    holder.titleView= (TextView)itemView.findViewById(R.id.chss_list_item_titleview);   
		    holder.dateView = (TextView)itemView.findViewById(R.id.chss_list_item_dateview);  
		    holder.sourceView = (TextView)itemView.findViewById(R.id.chss_list_item_sourceview);  
		    holder.thumbnailView = (ImageView)itemView.findViewById(R.id.chss_list_item_imageview); 
		    
		    holder.titleView.setText(item.title);
		    try{
		        // Rows without an image format the date with AppUtils.formatDateTimeCn, while
		        // thumbnail rows use DateUtils.formatDateTime.
		        holder.dateView.setText(AppUtils.formatDateTimeCn(item.downloadTime));
		    } catch (Exception e){
		    	e.printStackTrace();
		    }
		    holder.sourceView.setText(item.sourceInfo);
		    // Only rows without an image get an explicit white background.
		    itemView.setBackgroundColor(Color.WHITE); 
		}
		
		return itemView;
	}
	
	private LayoutInflater inflater;
	public ArrayList newsList;
	
	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
    private ImageLoadListener imageListener;
	
}
