/*
 * Robolectric tests of the premium purchase against the IabHelper stub. With nothing paid, the
 * desk stores premium as false and shows its ad and hide-ads button. A failed purchase logs an
 * error under "In App" and changes nothing. A paid purchase thanks the user, hides both views and
 * stores premium as true, which a newly started desk also honours. The After method unmarks the
 * SKU because the stub keeps its paid set in a static field.
 */
package com.dortedex.drawingdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.view.View;

import com.dortedex.drawingdesk.inapp.util.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class PremiumTest extends DeskTestBase {

	@After
	public void unpay() {
		IabHelper.setPaid(ProDeskActivity.SKU_PREMIUM, false);
	}

	int visibility(int id) {
		return desk.findViewById(id).getVisibility();
	}

	@Test
	public void inventoryAtStartStoresNotPremiumAndShowsTheAdAndHideAds() {
		// Premium stored as true beforehand is overwritten at start by the inventory query, which
		// finds no purchase.
		ReturningClass.setIsPremium(desk, true);
		startDesk();
		assertFalse(ReturningClass.getIsPremium(desk));
		assertEquals(View.VISIBLE, visibility(R.id.pro_desk_adView));
		assertEquals(View.VISIBLE, visibility(R.id.btn_pro_desk_hide_ads));
	}

	@Test
	public void unpaidHideAdsLogsTheFailureAndHidesNothing() {
		click(R.id.btn_pro_desk_hide_ads);
		boolean complained = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("In App")) {
			complained |= item.type == Log.ERROR && item.msg.contains("Error purchasing");
		}
		assertTrue(complained);
		assertEquals(View.VISIBLE, visibility(R.id.pro_desk_adView));
		assertEquals(View.VISIBLE, visibility(R.id.btn_pro_desk_hide_ads));
		assertFalse(ReturningClass.getIsPremium(desk));
	}

	@Test
	public void paidHideAdsThanksHidesBothAndStoresPremiumThatTheNextDeskFinds() {
		IabHelper.setPaid(ProDeskActivity.SKU_PREMIUM, true);
		click(R.id.btn_pro_desk_hide_ads);
		assertEquals("Thank you for upgrading to premium!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(View.GONE, visibility(R.id.pro_desk_adView));
		assertEquals(View.GONE, visibility(R.id.btn_pro_desk_hide_ads));
		assertTrue(ReturningClass.getIsPremium(desk));

		// startDesk builds a new activity in the same process, with the SKU still paid and premium
		// stored, so it starts with both views hidden.
		startDesk();
		assertEquals(View.GONE, visibility(R.id.pro_desk_adView));
		assertEquals(View.GONE, visibility(R.id.btn_pro_desk_hide_ads));
	}
}
