/*
 * Robolectric tests of the desk's jobs, driven through its own buttons. They cover a stroke drawn
 * into the shared bitmap, the colour picker's OK and Cancel, the eraser, New with and without
 * saving, saving and sharing PNGs, and error toasts when the output folder cannot be written. They
 * also cover viewing the last save, rating, and the quit prompt on back. Each test starts from the
 * fresh desk that DeskTestBase builds. Results are read from ProDeskActivity's static bitmap and
 * paint, the DrawingDesk folder, shadow dialogs, toasts and started intents.
 */
package com.dortedex.drawingdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SlidingDrawer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class DeskJobsTest extends DeskTestBase {

	@Test
	public void touchDrawsThePathInTheBrushColourAndClosesTheDrawer() {
		// The stroke runs along y=100 from x=50 to x=150, so (100,100) lies on it and (100,200)
		// stays transparent (0). Red is the brush colour a fresh desk starts with, which the
		// colour tests also rely on.
		stroke(50, 100, 150, 100);
		assertEquals(Color.RED, pixel(100, 100));
		assertEquals(0, pixel(100, 200));
		assertFalse(((SlidingDrawer) desk.findViewById(R.id.pro_desk_sliding_drawer)).isOpened());
	}

	// picks a new colour in the AmbilWarna dialog and returns it
	int pickColour(AlertDialog picker) {
		// Presses the right edge of the top row of the saturation/brightness square, then the
		// middle of the hue bar. The caller checks that the result differs from red.
		View satVal = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
		View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
		press(satVal, satVal.getWidth() - 1, 0);
		press(hue, 0, hue.getHeight() / 2);
		View newColour = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_newColor);
		// The new-colour swatch's background holds the colour the two presses produced.
		return ((ColorDrawable) newColour.getBackground()).getColor();
	}

	/**
	 * A tap at one point: a down and then an up, with zero event times and meta state.
	 */
	static void press(View view, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void colourOkSetsTheBrushColourAndEndsEraserMode() {
		// Eraser mode is switched on first so the stroke can show that OK ends it; otherwise the
		// stroke would clear instead of drawing the picked colour.
		click(R.id.btn_pro_desk_eraser);
		click(R.id.btn_pro_desk_color_pallete);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		int colour = pickColour(picker);
		assertNotEquals(Color.RED, colour);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the OK click posted to the main looper before the stroke is drawn.
		idle();

		stroke(50, 100, 150, 100);
		assertEquals(colour, pixel(100, 100));
	}

	@Test
	public void colourCancelKeepsTheBrushColour() {
		click(R.id.btn_pro_desk_color_pallete);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		pickColour(picker);
		// A colour is picked but then cancelled, so the paint must still hold the starting red.
		picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(Color.RED, ProDeskActivity.mPaintPro.getColor());
	}

	@Test
	public void eraserStrokesClearWhatWasDrawn() {
		// Drawing first gives the eraser something to remove along the same line, so a transparent
		// pixel afterwards proves it erased.
		stroke(50, 100, 150, 100);
		click(R.id.btn_pro_desk_eraser);
		stroke(50, 100, 150, 100);
		assertEquals(0, pixel(100, 100));
	}

	/**
	 * Shared set-up for both New tests. It chooses the middle item of the second background row
	 * (bg4, as PickersTest shows), so the reset to white is visible. It then draws, presses New
	 * and returns the save prompt, identified by its title.
	 */
	Dialog newDrawing() {
		choose(openRows(R.id.btn_pro_desk_backgrounds).getChildAt(1), R.id.iv_icon2);
		stroke(50, 100, 150, 100);
		click(R.id.btn_pro_desk_new);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("Save before clear?", shadowOf(ask).getTitle().toString());
		return ask;
	}

	/**
	 * A cleared desk has a transparent pixel where the stroke was and the white_bg resource in the
	 * background view.
	 */
	void assertCleared() {
		assertEquals(0, pixel(100, 100));
		ImageView bg = desk.findViewById(R.id.pro_desk_canvas_bg_image);
		assertEquals(R.drawable.white_bg, shadowOf(bg.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void newWithNoClearsWithoutSaving() {
		newDrawing().findViewById(R.id.dialog_no_btn).performClick();
		assertCleared();
		assertEquals(0, savedFiles().length);
		// the next save has the white background that the screen shows, not the chosen one
		click(R.id.btn_pro_desk_save);
		Bitmap art = BitmapFactory.decodeFile(savedFiles()[0].getPath());
		assertEquals(Color.WHITE, art.getPixel(100, 200));
	}

	@Test
	public void newWithYesSavesThenClears() {
		newDrawing().findViewById(R.id.dialog_yes_btn).performClick();
		assertCleared();
		// Yes writes exactly one file before clearing.
		assertEquals(1, savedFiles().length);
	}

	@Test
	public void saveWritesThePngOfBackgroundAndDrawing() {
		stroke(50, 100, 150, 100);
		click(R.id.btn_pro_desk_save);
		assertEquals("Art Saved", ShadowToast.getTextOfLatestToast());
		File[] saved = savedFiles();
		assertEquals(1, saved.length);
		// The name is "Drawing Desk Art-" followed by digits and ".png". The decoded file holds
		// the red stroke at (100,100) over white at (100,200), so the PNG combines both layers.
		assertTrue(saved[0].getName().matches("Drawing Desk Art-\\d+\\.png"));
		Bitmap art = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(Color.RED, art.getPixel(100, 100));
		assertEquals(Color.WHITE, art.getPixel(100, 200));
	}

	@Test
	public void shareWritesTheFileAndOffersItInAChooser() {
		// Share saves first. The SEND intent's stream must point at that one file in the
		// DrawingDesk folder, wrapped in a chooser titled "Art Share".
		click(R.id.btn_pro_desk_share);
		Intent chooser = shadowOf(desk).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Art Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals(savedFiles()[0].getPath(), stream.getPath());
	}

	@Test
	public void saveAndShareReportAnErrorWhenTheFolderCannotBeWritten() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "DrawingDesk");
		// delete succeeds only on an existing empty folder. createNewFile then puts a plain file
		// of the same name in its place, so writing inside it fails for both save and share.
		assertTrue(folder.delete() && folder.createNewFile());
		click(R.id.btn_pro_desk_save);
		assertEquals("Saving Error", ShadowToast.getTextOfLatestToast());
		click(R.id.btn_pro_desk_share);
		assertEquals("Sharing Error", ShadowToast.getTextOfLatestToast());
		// A failed share starts no chooser.
		assertNull(shadowOf(desk).getNextStartedActivity());
	}

	@Test
	public void viewImagesScansTheLastSavedFileAndOpensIt() throws Exception {
		Robolectric.setupContentProvider(FakeMediaStore.class, "media");
		click(R.id.btn_pro_desk_view_images);
		// With nothing saved yet, View Images starts nothing.
		assertNull(shadowOf(desk).getNextStartedActivity());
		click(R.id.btn_pro_desk_save);
		click(R.id.btn_pro_desk_view_images);
		Intent view = null;
		// After a save, the desk's scan goes through FakeMediaStore registered as "media" and may
		// finish off the main thread. The loop therefore polls up to 100 times, 50 ms apart (about
		// 5 s), idling the looper each time until the VIEW intent appears.
		for (int i = 0; i < 100 && view == null; i++) {
			Thread.sleep(50);
			idle();
			view = shadowOf(desk).getNextStartedActivity();
		}
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(savedFiles()[0].getPath(), view.getData().getPath());
	}

	@Test
	public void rateUsClearsTheReviewFlagAndOpensTheMarketPage() {
		// Rate Us stores the review flag as false through ReturningClass and opens the app's
		// market details page.
		click(R.id.btn_pro_desk_rate_us);
		assertFalse(ReturningClass.getWantToReview(desk));
		Intent market = shadowOf(desk).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.dortedex.drawingdesk", market.getDataString());
	}

	@Test
	public void backAsksToQuitNoStaysYesFinishes() {
		desk.onBackPressed();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("Want to quit?", shadowOf(ask).getTitle().toString());
		// No dismisses the prompt and leaves the activity running. A second back press raises a
		// new prompt, and its Yes finishes the activity.
		ask.findViewById(R.id.dialog_no_btn).performClick();
		assertFalse(desk.isFinishing());

		desk.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes_btn).performClick();
		assertTrue(desk.isFinishing());
	}
}
