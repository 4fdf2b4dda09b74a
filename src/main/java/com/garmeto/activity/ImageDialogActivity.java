/*
 * Shows one image loaded from the path in the "image" extra and flips it between its own size and
 * a full-screen stretch on each press. onCreate loads the bitmap and stores the screen-to-image
 * ratios. onTouchEvent uses those ratios to build a scaled copy on ACTION_DOWN.
 */
package com.garmeto.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.garmeto.R;
import com.garmeto.util.AppUtils;

public class ImageDialogActivity extends Activity {

	ImageView imageView;
	float scaleX;
	float scaleY;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		Intent intent = getIntent();
		String imagePath = intent.getStringExtra("image");
		// loadImage must return a bitmap, since its width and height are read right below.
		bitmap = AppUtils.loadImage(imagePath);
		Display display = getWindowManager().getDefaultDisplay();

		imageView = (ImageView) findViewById(R.id.imageView1);

		int imageWidth = bitmap.getWidth();
		int imageHeight = bitmap.getHeight();

		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();

		// Each axis scales on its own. For example, a 540x960 image on a 1080x2160 screen gets
		// scaleX 2.0 and scaleY 2.25, so the stretch does not keep the aspect ratio.
		scaleX = (float) screenWidth / imageWidth;
		scaleY = (float) screenHeight / imageHeight;

		imageView.setImageBitmap(bitmap);
	}

	Bitmap bitmap = null;
	boolean atOriginalSize = true;

	// 每次按下在铺满屏幕与原始大小之间切换
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// While atOriginalSize is true a press stretches the image to the screen, else it shows
			// it at scale 1; the image opens at scale 1, so the first press stretches it.
			if (atOriginalSize) {
				Matrix matrix = new Matrix();
				matrix.postScale(scaleX, scaleY);
				Bitmap shown = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				imageView.setImageBitmap(shown);
				atOriginalSize = false;
			} else {
				Matrix matrix = new Matrix();
				matrix.postScale(1, 1);
				Bitmap shown = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				imageView.setImageBitmap(shown);
				atOriginalSize = true;
			}
			break;
		}
		return super.onTouchEvent(event);
	}

}
