/*
 * Exercises the body-photo record list: two photo records of type 301 with real JPEG files, plus
 * one weight record of type 302 that the list leaves out. The garmeto.photos system property
 * points the app at this test's temporary folder; it is set before the activity starts and cleared
 * afterwards. Tapping a row raises a delete confirmation popup, and tapping a thumbnail opens
 * ImageDialogActivity, where each touch toggles between the image's own size and the full display
 * size. NATIVE graphics mode lets decoded bitmaps keep their real dimensions.
 */
package com.garmeto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.garmeto.R;
import com.garmeto.data.DatabaseManager;
import com.garmeto.model.BodyInfo;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoListActivityTest {
	@Rule
	public TemporaryFolder photos = new TemporaryFolder();

	private final Context app = RuntimeEnvironment.getApplication();
	private final DatabaseManager database = new DatabaseManager(app);
	private InfoListActivity activity;
	private ListView list;

	/** Two body photos (the newer one first in the list) and a weight, then the list as the profile tab opens it. */
	@Before
	public void openPhotoRecords() throws Exception {
		// The property is set before the activity starts so the list reads photos from this
		// folder; the trailing slash lets a file name be appended directly.
		System.setProperty("garmeto.photos", photos.getRoot() + "/");
		addPhoto("20240101083000.jpg", "20240101");
		addPhoto("20240102083000.jpg", "20240102");
		BodyInfo weight = new BodyInfo();
		// This 302 weight record is stored alongside the photos but does not appear in the 301
		// list, which is why the adapter count stays at 2.
		weight.type = "302";
		weight.description = "70";
		weight.shorttime = "08:00:00";
		database.insertInfo(weight);
		activity = Robolectric.buildActivity(InfoListActivity.class,
				new Intent(app, InfoListActivity.class).putExtra("type", "301")).setup().get();
		list = (ListView) activity.findViewById(R.id.listview);
	}

	@After
	public void clearPhotoFolder() {
		System.clearProperty("garmeto.photos");
	}

	private void addPhoto(String name, String date) throws Exception {
		// A 40 by 30 JPEG gives the thumbnail and the dialog a known width of 40 to assert.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(photos.getRoot(), name));
		BodyInfo photo = new BodyInfo();
		photo.type = "301";
		photo.description = "";
		photo.date = date;
		photo.shorttime = "08:30:00";
		photo.picname = name;
		database.insertInfo(photo);
	}

	private void tapRow(int position) {
		// Builds a fresh row view for the position and clicks it, so the list's item click
		// listener runs as on a real tap.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void aConfirmedDeleteRemovesTheRecord() {
		assertEquals(2, list.getAdapter().getCount());

		// Row 0 is the newer photo, so after the delete only the older file name remains.
		tapRow(0);
		PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(confirm.isShowing());
		confirm.getContentView().findViewById(R.id.yes_delete).performClick();

		assertFalse(confirm.isShowing());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, database.getInfoList("301").size());
		assertEquals("20240101083000.jpg", ((BodyInfo) database.getInfoList("301").get(0)).picname);
		// After a delete, the left button finishes with the result extra ReturnStringIntent set to
		// done for the screen that opened the list.
		activity.findViewById(R.id.left_button).performClick();
		assertEquals("done", shadowOf(activity).getResultIntent().getStringExtra("ReturnStringIntent"));
	}

	@Test
	public void aCancelledDeleteKeepsTheRecord() {
		// Cancelling on the last row hides the popup and leaves both the database and the adapter
		// unchanged.
		tapRow(1);
		PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		confirm.getContentView().findViewById(R.id.cancel_delete).performClick();

		assertFalse(confirm.isShowing());
		assertEquals(2, database.getInfoList("301").size());
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void aTappedPhotoOpensFullAndEachTapTogglesFitToScreen() {
		View row = list.getAdapter().getView(0, null, list);
		ImageView thumbnail = (ImageView) row.findViewById(R.id.photoImageView);
		assertEquals(40, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());

		thumbnail.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		ImageDialogActivity dialog = Robolectric.buildActivity(ImageDialogActivity.class, opened).setup().get();

		ImageView image = (ImageView) dialog.findViewById(R.id.imageView1);
		Display display = dialog.getWindowManager().getDefaultDisplay();
		// The dialog first shows the bitmap at its own width of 40; the first touch scales it to
		// the display's width and height, and the second touch restores 40.
		assertEquals(40, shown(image).getWidth());
		dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(display.getWidth(), shown(image).getWidth());
		assertEquals(display.getHeight(), shown(image).getHeight());
		dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(40, shown(image).getWidth());
	}

	private static Bitmap shown(ImageView image) {
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}
}
