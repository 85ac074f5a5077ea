/*
 * Shared fixture for the desk tests. Before each test it resets the desk's statics, runs
 * AsyncTasks inline, starts ProDeskActivity through the full setup lifecycle and drains the main
 * looper. Helpers then act as a user would: clicking, tapping popup rows and stroking the drawing
 * view, idling where posted work matters. Other helpers read the static bitmap, decoded resources
 * and the DrawingDesk folder. Native graphics mode gives real pixels and PNG coding.
 */
package com.dortedex.drawingdesk;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** Starts a desk for each test; its AsyncTasks run where they are executed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class DeskTestBase {

	ProDeskActivity desk;

	@Before
	public void startDesk() {
		// the desk's statics outlive an activity in one process
		MainActivity.sessionStarted = false;
		// Without these resets, stamp or eraser mode left by an earlier test would change how
		// strokes draw.
		ReflectionHelpers.setStaticField(ProDeskActivity.class, "isStampsSelected", false);
		ReflectionHelpers.setStaticField(ProDeskActivity.class, "isEraserSelected", false);
		// Runnable::run executes each AsyncTask body on the calling thread, so the desk has
		// finished loading before setup returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		desk = Robolectric.buildActivity(ProDeskActivity.class).setup().get();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int id) {
		desk.findViewById(id).performClick();
		idle();
	}

	ViewGroup openRows(int button) {
		click(button);
		return latestPopup().getContentView().findViewById(R.id.tracks);
	}

	/**
	 * Popup rows listen on the icon's parent, as QuickAction.bindItem sets them up, so the click
	 * goes there.
	 */
	static void choose(View row, int iconId) {
		((View) row.findViewById(iconId).getParent()).performClick();
		idle();
	}

	int colourOf(int drawable, int x, int y) {
		return BitmapFactory.decodeResource(desk.getResources(), drawable).getPixel(x, y);
	}

	static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	void stroke(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	void touch(int action, float x, float y) {
		View canvas = desk.findViewById(R.id.pro_desk_drawing_view);
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static File[] savedFiles() {
		return new File(Environment.getExternalStorageDirectory(), "DrawingDesk").listFiles();
	}

	/**
	 * Reads ProDeskActivity's static drawing bitmap, where 0 means a transparent, untouched pixel.
	 */
	static int pixel(int x, int y) {
		return ProDeskActivity.mBitmapPro.getPixel(x, y);
	}
}
