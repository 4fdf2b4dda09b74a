/*
 * Image-load callback that fades a bitmap in only the first time a given URI finishes loading in
 * this process. loadedUris is a static synchronized list shared by every instance, so later loads
 * of the same URI show without animation. Null bitmaps are skipped.
 */
package com.garmeto.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片首次加载完成时以淡入动画显示
 */
public class FadeInImageListener extends SimpleImageLoadingListener {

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
