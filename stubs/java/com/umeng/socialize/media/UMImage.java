// Stand-in for the Umeng social SDK's share image: keeps where the picture comes from (a url, a
// drawable resource or a bitmap).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

	public final String url;
	public final int resId;
	public final Bitmap bitmap;

	public UMImage(Context context, String url) {
		this(url, 0, null);
	}

	public UMImage(Context context, int resId) {
		this(null, resId, null);
	}

	public UMImage(Context context, Bitmap bitmap) {
		this(null, 0, bitmap);
	}

	private UMImage(String url, int resId, Bitmap bitmap) {
		this.url = url;
		this.resId = resId;
		this.bitmap = bitmap;
	}
}
