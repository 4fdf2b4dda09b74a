/*
 * Feeds InfoListActivity's items list into a ListView, turning each BodyInfo into a row. getView
 * asks parseViewType for a template, inflates that layout, and puts its widgets in one of four
 * holder classes. A second pass then fills those widgets from the item. Detail rows also load the
 * item's picture through AppUtils and attach InfoListPhotoClickListener to the photo. Count and
 * items are read straight from activity.items, so the adapter always reflects what that list holds
 * at call time.
 */
package com.garmeto.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmeto.R;
import com.garmeto.model.BodyInfo;
import com.garmeto.util.AppUtils;

// 多种条目模板的列表适配器
class InfoListAdapter	extends BaseAdapter{
	final InfoListActivity activity;
	/**
	 * ListView expects view types in the range 0 to count minus 1, so typeCount must stay above
	 * the largest type constant below.
	 */
	final int typeCount = 4 ;
	final int typeButton = 0 ;
    final int typeLeftImage = 1 ;
    final int typeRightImage = 2 ;
    final int typeDetail = 3 ;
    Context context = null;
	LayoutInflater inflater = null;
	LinearLayout headerLayout = null;
	 public InfoListAdapter(InfoListActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

    // 校验记录类型为数字，所有条目都使用详情模板
    public int parseViewType(String recordType) {
    	// This call exists only for its check. A non-numeric type such as "abc" throws
    	// NumberFormatException out of getView, while "12" passes and the row gets typeDetail.
    	Integer.parseInt(recordType);
        return typeDetail;
    }

    @Override
    public int getCount() {
        // There is no null check, so activity.items must be set before the list asks for rows.
        return  this.activity.items.size() ;
    }

    @Override
    public Object getItem(int position) {
        return this.activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id shifts when items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return typeCount ;   // 共四种条目模板
    }

    @Override
    public View getView(int index, View view, ViewGroup group) {
    	// The cast assumes every element of activity.items is a BodyInfo; any other element throws
    	// ClassCastException here.
    	final BodyInfo item=(BodyInfo) this.activity.items.get(index) ;
    	int type = this.parseViewType(item.type) ;
    	// Only the holder for the chosen type gets assigned and the others stay null, so the
    	// second switch must use the same type value as the first.
    	InfoListButtonHolder buttonItemHolder = null;
    	InfoListLeftImageHolder leftImageHolder = null;
    	InfoListRightImageHolder rightImageHolder = null;
    	InfoListDetailHolder detailHolder = null;
        // 每次都重新生成条目视图，不复用传入的 view
        switch (type) {
            case typeButton:
                // Passing the parent with attachToRoot false lets the layout's own size params
                // apply, while the ListView adds the row itself.
                view = inflater.inflate(R.layout.work_button, group, false);
                buttonItemHolder = new InfoListButtonHolder(activity);
                buttonItemHolder.text = (TextView) view.findViewById(R.id.infoTextView);
                buttonItemHolder.button = (Button) view.findViewById(R.id.infoButton);
                break;
            case typeLeftImage:
                view = inflater.inflate(R.layout.info_image, group, false);
                leftImageHolder = new InfoListLeftImageHolder(activity);
                leftImageHolder.title = (TextView) view.findViewById(R.id.infoTextView);
                leftImageHolder.subtitle = (TextView) view.findViewById(R.id.subtitleTextView);
                leftImageHolder.image = (ImageView) view.findViewById(R.id.leftImageView);
                view.setTag(leftImageHolder);
                break;
            case typeRightImage:
                // Right-image rows reuse the info_image layout and its leftImageView id; only the
                // drawable set in the binding pass tells them apart from left-image rows.
                view = inflater.inflate(R.layout.info_image, group, false);
                rightImageHolder = new InfoListRightImageHolder(activity);
                rightImageHolder.title = (TextView) view.findViewById(R.id.infoTextView);
                rightImageHolder.subtitle = (TextView) view.findViewById(R.id.subtitleTextView);
                rightImageHolder.image = (ImageView) view.findViewById(R.id.leftImageView);
                view.setTag(rightImageHolder);
                break;
            case typeDetail:
                view = inflater.inflate(R.layout.info_image_photo, group, false);
                detailHolder = new InfoListDetailHolder(activity);
                detailHolder.title = (TextView) view.findViewById(R.id.infoTextView);
                detailHolder.subtitle = (TextView) view.findViewById(R.id.subtitleTextView);
                detailHolder.image = (ImageView) view.findViewById(R.id.leftImageView);
                detailHolder.photo = (ImageView) view.findViewById(R.id.photoImageView);
                view.setTag(detailHolder);
                break;
            default:
                view = null;
                break;
        }
        // Binding is a separate pass after inflation, so each case can rely on the holder fields
        // set in the first switch.
        switch (type) {
            case typeButton:
            	try{
                    // Errors from formatDateChinese are caught and logged, so a bad item leaves
                    // default text instead of failing the list.
                    buttonItemHolder.button.setVisibility(View.INVISIBLE);
                    buttonItemHolder.text.setText(AppUtils.formatDateChinese(item.description));
            	} catch ( Exception e) {
            		e.printStackTrace();
            	}
                break;
            case typeLeftImage:
                // formatMeasure receives the type as well as the description, so the title depends
                // on the record kind and not only on its text.
                String title = AppUtils.formatMeasure(item.type, item.description) ;
                leftImageHolder.title.setText(title);
                leftImageHolder.subtitle.setText(item.shorttime);
                leftImageHolder.image.setBackgroundResource(R.drawable.icon) ;
                break;
            case typeRightImage:
                rightImageHolder.title.setText(AppUtils.formatMeasure(item.type, item.description));
                rightImageHolder.subtitle.setText(item.shorttime);
                rightImageHolder.image.setBackgroundResource(R.drawable.axe) ;
                break;
            case typeDetail:
                try {
                	// A date-formatting failure is printed and swallowed. The subtitle keeps the
                	// layout's default text, and the icon, photo and title below still bind.
                	detailHolder.subtitle.setText(AppUtils.formatDateChinese(item.date) + " " + item.shorttime);
                } catch ( Exception e) {
                	e.printStackTrace();
                }
                detailHolder.image.setBackgroundResource(R.drawable.swrod);
                // loadImage runs on the UI thread every time a row is built. When it returns null,
                // the photo view keeps what the inflated layout shows.
                Bitmap bitmap = AppUtils.loadImage(item.picname) ;
                if (  bitmap != null) {
                    detailHolder.photo.setImageBitmap(bitmap);
                }
                detailHolder.title.setText(item.description);
                // A new listener per row captures this item, so tapping the photo opens the
                // picture of the row as drawn.
                detailHolder.photo.setOnClickListener(new InfoListPhotoClickListener(this, item)) ;
                break;
        }
        return view;
    }

    
}
