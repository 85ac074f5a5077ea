/*
 * Robolectric tests of the desk's popup pickers: brush size, stamps, backgrounds including the
 * gallery item, and special effects. Each test opens a QuickAction through its desk button and
 * finds the rows inside its "tracks" container. It taps items through their icon's parent, then
 * checks the static paint, the drawing bitmap, the background ImageView or the saved PNG.
 */
package com.dortedex.drawingdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

public class PickersTest extends DeskTestBase {

	@Test
	public void sizeBarStartsAtThirtyAndSetsTheWidthThatStrokesAreDrawnWith() {
		click(R.id.btn_pro_desk_change_brush_size);
		assertTrue(latestPopup().isShowing());
		SeekBar bar = latestPopup().getContentView().findViewById(R.id.seekbar_size_change);
		TextView size = latestPopup().getContentView().findViewById(R.id.tv_size_change_seekbar);
		// The bar starts at 30, the value parsed from the seek-bar item's title.
		assertEquals(30, bar.getProgress());
		assertEquals("30", size.getText().toString());

		bar.setProgress(10);
		assertEquals("10", size.getText().toString());
		stroke(50, 100, 150, 100);
		// Moving the bar sets the paint's width at once. At width 10, a stroke along y=100 covers
		// roughly 95 to 105, so y=104 is red and y=112 is clear. At the starting 30 it would reach
		// 85 to 115, and y=112 would be red too.
		assertEquals(Color.RED, pixel(100, 104));
		assertEquals(0, pixel(100, 112));
	}

	@Test
	public void stampChoicePrintsThatStampCentredOnTheNextTouch() {
		ViewGroup rows = openRows(R.id.btn_pro_desk_stamps);
		PopupWindow popup = latestPopup();
		// The rows hold three stamps each, so row r at position c (1 to 3) is stamp r*3+c. Row 1,
		// position 2 is stamp5, and row 17, position 3 is stamp54.
		assertEquals(18, rows.getChildCount());
		choose(rows.getChildAt(1), R.id.iv_icon2);
		// Choosing an item closes the popup, because bindItem dismisses the window after
		// reporting.
		assertFalse(popup.isShowing());

		// A stamp is printed on touch-down, centred at the touch. stamp5's colour at x=62 and
		// x=138 shows it reaches 38 px each side of x=100, and the clear pixel at x=146 shows it
		// stops before 46.
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		int stamp5 = colourOf(R.drawable.stamp5, 48, 48);
		assertEquals(stamp5, pixel(100, 100));
		assertEquals(stamp5, pixel(62, 100));
		assertEquals(stamp5, pixel(138, 100));
		assertEquals(0, pixel(146, 100));

		// A second choice replaces the first, so the next print is stamp54 rather than stamp5.
		choose(openRows(R.id.btn_pro_desk_stamps).getChildAt(17), R.id.iv_icon3);
		touch(MotionEvent.ACTION_DOWN, 200, 250);
		assertEquals(colourOf(R.drawable.stamp54, 48, 48), pixel(200, 250));
		assertNotEquals(stamp5, pixel(200, 250));
	}

	@Test
	public void backgroundChoiceShowsItBehindTheDrawingAndIsWhatASaveComposes() {
		// Eight rows; the middle item of row 1 is bg4.
		ViewGroup rows = openRows(R.id.btn_pro_desk_backgrounds);
		assertEquals(8, rows.getChildCount());
		choose(rows.getChildAt(1), R.id.iv_icon2);
		ImageView bg = desk.findViewById(R.id.pro_desk_canvas_bg_image);
		assertEquals(R.drawable.bg4, shadowOf(bg.getDrawable()).getCreatedFromResId());

		click(R.id.btn_pro_desk_save);
		Bitmap saved = BitmapFactory.decodeFile(savedFiles()[0].getPath());
		// A save combines the chosen background, so a pixel far from any stroke matches bg4.
		assertEquals(colourOf(R.drawable.bg4, 0, 0), saved.getPixel(5, 5));
	}

	@Test
	public void galleryItemPicksAnImageThatIsScaledIntoTheBackground() throws Exception {
		// A 1000x2000 blue PNG becomes the single file that FakeMediaStore serves for every image
		// uri.
		FakeMediaStore.picked = new File(desk.getCacheDir(), "picked.png");
		Bitmap photo = Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		FileOutputStream out = new FileOutputStream(FakeMediaStore.picked);
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Robolectric.setupContentProvider(FakeMediaStore.class, "media");

		// The first item of row 0 is the gallery entry, which starts ACTION_PICK on the external
		// images uri and waits for a result.
		choose(openRows(R.id.btn_pro_desk_backgrounds).getChildAt(0), R.id.iv_icon);
		ShadowActivity.IntentForResult pick = shadowOf(desk).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

		Uri image = Uri.parse("content://media/external/images/media/7");
		shadowOf(desk).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
		idle();
		ImageView bg = desk.findViewById(R.id.pro_desk_canvas_bg_image);
		Bitmap shown = ((BitmapDrawable) bg.getDrawable()).getBitmap();
		DisplayMetrics screen = desk.getResources().getDisplayMetrics();
		// The 1:2 photo is fitted by height: its height equals the screen height and its width is
		// half of that. This needs the height ratio to be the smaller one; for example, a 320x470
		// screen gives min(0.32, 0.235), which yields 235x470.
		assertEquals(screen.heightPixels, shown.getHeight());
		assertEquals(screen.heightPixels / 2, shown.getWidth());
		assertEquals(Color.BLUE, shown.getPixel(10, 10));

		// the photo picker's rows name no file; its image loads all the same
		photo.eraseColor(Color.GREEN);
		// Green is written over the same file so the second load can be told apart from the first.
		out = new FileOutputStream(FakeMediaStore.picked);
		photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(desk).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/picker/0/7")));
		idle();
		shown = ((BitmapDrawable) bg.getDrawable()).getBitmap();
		assertEquals(Color.GREEN, shown.getPixel(10, 10));
	}

	/**
	 * Reads the mode stored in a PorterDuffXfermode by reflection, so two transfer modes can be
	 * compared by their value.
	 */
	static int mode(Xfermode xfermode) {
		return ReflectionHelpers.getField(xfermode, "porterDuffMode");
	}

	@Test
	public void eachEffectSetsItsMaskFilterAndTransferMode() {
		// Each entry gives the title in list order, the desk field holding that effect's mask
		// filter (null for none) and its transfer mode. Effects without a filter must clear any
		// earlier one.
		Object[][] effects = { { "Normal", null, PorterDuff.Mode.SRC },
				{ "Blur", "mBlur", PorterDuff.Mode.SRC }, { "Emboss", "mEmboss", PorterDuff.Mode.SRC },
				{ "Spiral", "mSpiral", PorterDuff.Mode.SRC }, { "Tail", null, PorterDuff.Mode.SCREEN },
				{ "Zebra", null, PorterDuff.Mode.XOR }, { "Multiply", null, PorterDuff.Mode.MULTIPLY },
				{ "Path Only", null, PorterDuff.Mode.SRC_IN },
				{ "Last Layer", null, PorterDuff.Mode.DST_OVER } };
		for (int i = 0; i < effects.length; i++) {
			// The popup is reopened on every round because choosing an item dismisses it.
			ViewGroup rows = openRows(R.id.btn_pro_desk_special_effects);
			assertEquals(9, rows.getChildCount());
			TextView name = rows.getChildAt(i).findViewById(R.id.tv_title_one);
			assertEquals(effects[i][0], name.getText().toString());
			choose(rows.getChildAt(i), R.id.iv_icon_one);

			MaskFilter expected = effects[i][1] == null ? null
					: ReflectionHelpers.<MaskFilter>getField(desk, (String) effects[i][1]);
			assertEquals(expected, ProDeskActivity.mPaintPro.getMaskFilter());
			assertEquals(mode(new PorterDuffXfermode((PorterDuff.Mode) effects[i][2])),
					mode(ProDeskActivity.mPaintPro.getXfermode()));
		}
	}
}
