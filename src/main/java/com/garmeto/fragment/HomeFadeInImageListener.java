/*
 * Fades an image view in over 500 ms the first time a given URI finishes loading with a bitmap. It
 * records that URI so later loads of it, for example in a recycled row, appear without the fade.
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

/**
 * The same fade-in-once listener as ProfileFadeInImageListener, but with its own separate static
 * set of URIs.
 */
public class HomeFadeInImageListener extends SimpleImageLoadingListener {

	/**
	 * Shared by every instance, so the record lasts for the whole process rather than one adapter.
	 * It is wrapped as a synchronized list so single calls from different threads do not corrupt
	 * it.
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
