/*
 * Fades an image view in over 500 ms the first time a URI loads with a non-null bitmap, then
 * records the URI so later loads of it appear at once. Its record is kept apart from
 * HomeFadeInImageListener's.
 */
package com.garmeto.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ProfileFadeInImageListener extends SimpleImageLoadingListener {

	/**
	 * Static, so every instance shares one record for the life of the process. A null bitmap
	 * records nothing, so a URI that failed to load can still fade in on a later load.
	 */
	public static final List loadedUris = Collections.synchronizedList(new LinkedList());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
		if (loadedBitmap != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !loadedUris.contains(imageUri);
			if (firstDisplay) {
				FadeInBitmapDisplayer.animate(imageView, 500);
				loadedUris.add(imageUri);
			}
		}
	}

}
