/*
 * Checks the launch path without DeskTestBase's inline AsyncTask executor. The launcher intent
 * names MainActivity, and its pro-mode button starts ProDeskActivity. That desk shows a "Loading
 * Pro Desk..." progress dialog, which closes once loading is done. After loading, the drawer is
 * open, the effects button has a listener and MainActivity.user_in_desk_mode is 1.
 */
package com.dortedex.drawingdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.SlidingDrawer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensMainWhoseProModeButtonOpensTheLoadedDesk() throws Exception {
		// The static can still be true from another test in this process; resetting it makes the
		// desk load as on a first session.
		MainActivity.sessionStarted = false;
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		main.findViewById(R.id.main_pro_mode_btn).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(ProDeskActivity.class.getName(), next.getComponent().getClassName());

		ProDeskActivity desk = Robolectric.buildActivity(ProDeskActivity.class, next).setup().get();
		// The first dialog shown is the progress dialog. The loop waits up to 200 × 50 ms, about
		// 10 s, idling the main looper so the work posted when loading finishes can run.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
		// initialize() runs on the AsyncTask's own thread
		for (int i = 0; i < 200 && loading.isShowing(); i++) {
			Thread.sleep(50);
			DeskTestBase.idle();
		}
		assertEquals("Loading Pro Desk...", shadowOf(loading).getMessage());
		assertFalse(loading.isShowing());
		assertTrue(((SlidingDrawer) desk.findViewById(R.id.pro_desk_sliding_drawer)).isOpened());
		assertTrue(desk.findViewById(R.id.btn_pro_desk_special_effects).hasOnClickListeners());
		assertEquals(1, MainActivity.user_in_desk_mode);
	}
}
