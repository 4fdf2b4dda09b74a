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
		Intent i = getIntent();
		String imageUrl = i.getStringExtra("image");
		bitmap = AppUtils.loadImage(imageUrl);
		Display display = getWindowManager().getDefaultDisplay();

		imageView = (ImageView) findViewById(R.id.imageView1);

		// bitmap is dereferenced directly, so loadImage must return an image for the "image"
		// extra.
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		int sw = display.getWidth();
		int sh = display.getHeight();

		// Width and height scale independently to fill the screen. For example, a 480-wide screen
		// and a 240-wide image give scaleX 2.0.
		scaleX = (float) sw / w;
		scaleY = (float) sh / h;

		imageView.setImageBitmap(bitmap);
	}

	Bitmap bitmap = null;
	boolean zoomed = true;

	// 每次按下在铺满屏幕与原始大小之间切换
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// While zoomed is true a press stretches the image to the screen, else it shows it at
			// scale 1; the image opens at scale 1, so the first press stretches it.
			if (zoomed) {
				Matrix matrix = new Matrix();
				matrix.postScale(scaleX, scaleY);
				Bitmap bt = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				imageView.setImageBitmap(bt);
				zoomed = false;
			} else {
				Matrix matrix = new Matrix();
				matrix.postScale(1, 1);
				Bitmap bt = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				imageView.setImageBitmap(bt);
				zoomed = true;
			}
			break;
		}
		// Only ACTION_DOWN toggles the image; every event is still passed to the superclass.
		return super.onTouchEvent(event);
	}

}
