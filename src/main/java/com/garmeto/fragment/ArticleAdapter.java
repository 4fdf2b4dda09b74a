/*
 * Feeds NewsItem rows to the article list: the list view calls getCount and getView, and getView
 * picks one of two row layouts depending on whether the item has an image URL. Rows with an image
 * hand the URL to Universal Image Loader with placeholder, caching and fade-in options. Rows
 * without one skip image loading. The items list is shared with ArticleListFragment and
 * ArticleListHandler, which append to it or replace it and then call notifyDataSetChanged.
 */
package com.garmeto.fragment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.model.NewsItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

class ArticleAdapter extends BaseAdapter {
    final ArticleListFragment fragment;

    private LayoutInflater inflater;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private ImageLoadListener imageListener;
    /**
     * Public because ArticleListHandler appends to it on load-more and swaps in a new list on
     * refresh; after either, the fragment's items field points at this same list.
     */
    public ArrayList items;
    private Context context;

    public ArticleAdapter(ArticleListFragment fragment, Context context,
            ArrayList items) {
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing.
        if (items != null)
            this.items = items;
        else
            this.items = new ArrayList();
        this.context = context;
        inflater = LayoutInflater.from(this.context);

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
        // The same drawable is shown while loading, for an empty URI and on failure; images are
        // cached in memory and on disk, and the view is reset before each load so the previous
        // bitmap is cleared first.
        displayOptions = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.chss_default_image).showImageForEmptyUri(R.drawable.chss_default_image)
                .showImageOnFail(R.drawable.chss_default_image).cacheInMemory().cacheOnDisc().resetViewBeforeLoading().build();
        // One listener instance serves every row; it fades an image in only the first time its URI
        // is displayed.
        imageListener = new ImageLoadListener();

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids only stay stable until a refresh replaces the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleItemViewHolder holder = new ArticleItemViewHolder(fragment);
        NewsItem item = (NewsItem) items.get(position);

        // The recycled view is dropped and each call inflates a fresh row, so a row of one layout
        // is never reused for an item that needs the other layout.
        convertView = null;
        // A non-empty imageUrl selects the layout with a thumbnail; an item whose imageUrl has
        // length 0 takes the else branch.
        if (item.imageUrl.length() > 0) {
            convertView = inflater.inflate(
                    R.layout.article_custom_list_row, parent, false);

            holder.titleText = (TextView) convertView
                    .findViewById(R.id.qqsdk_settings_item_title);
            holder.summaryText = (TextView) convertView.findViewById(R.id.summaryText);
            holder.dateText = (TextView) convertView.findViewById(R.id.dateText);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.qqsdk_settings_item_icon);
            
            holder.titleText.setText(item.title);
            holder.summaryText.setText(item.sourceInfo);
            holder.dateText.setText(item.elapsedTime);
            // Exceptions thrown by displayImage are logged and swallowed, so one bad URL does not
            // abort getView for the row.
            try {
                imageLoader.displayImage(item.imageUrl, holder.thumbnail,
                        displayOptions, imageListener);
            } catch (Exception ex) {
                Log.i("errorr", ex.toString());
                ex.printStackTrace();
            }
        } else {
            convertView = inflater.inflate(
                    R.layout.article_custom_list_row_without_image, parent, false);

            holder.titleText = (TextView) convertView
                    .findViewById(R.id.qqsdk_settings_item_title);
            holder.summaryText = (TextView) convertView.findViewById(R.id.summaryText);
            holder.dateText = (TextView) convertView.findViewById(R.id.dateText);
            // The thumbnail is looked up here too, but nothing is loaded into it in this branch.
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.qqsdk_settings_item_icon);
            
            holder.titleText.setText(item.title);
            holder.summaryText.setText(item.sourceInfo);
            holder.dateText.setText(item.elapsedTime);
        }

        return convertView;
    }
}
