/*
 * Slides a view by pixel deltas over 200 ms; fill-after keeps it drawn at the end, while its
 * layout position and touch area stay unchanged.
 */
package com.garmeto.util;

import android.view.View;
import android.view.animation.TranslateAnimation;

public class ViewAnimUtils {
    public static void slideView(View view, int fromXDelta, int toXDelta, int fromYDelta, int toYDelta) {
        TranslateAnimation slide = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        slide.setDuration(200);
        slide.setFillAfter(true);
        view.startAnimation(slide);
    }   
}
