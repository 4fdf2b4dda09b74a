/*
 * Fades a loaded thumbnail in over 500 ms, only the first time its URI is displayed.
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

public class ImageLoadListener extends SimpleImageLoadingListener {
    /**
     * Static and synchronized, so it is shared by every listener instance and thread in the
     * process and is never cleared; a URI shown once is displayed later without animation.
     */
    public static final List displayedImages = Collections
            .synchronizedList(new LinkedList());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        // A null bitmap is skipped, so its URI is not recorded.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedImages.contains(imageUri);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                displayedImages.add(imageUri);
            }
        }
    }
}
