// Stand-in for in-app billing, which is not served here: set-up succeeds, the user owns
// nothing and a purchase fails, unpaid. Only a test's own call to setPaid makes a SKU paid.
package com.dortedex.drawingdesk.inapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	private static final Set<String> paidSkus = new HashSet<String>();

	public IabHelper(Context context) {
	}

	// for tests only
	public static void setPaid(String sku, boolean paid) {
		if (paid) {
			paidSkus.add(sku);
		} else {
			paidSkus.remove(sku);
		}
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(true, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		Inventory inventory = new Inventory();
		for (String sku : paidSkus) {
			inventory.purchases.put(sku, new Purchase(sku, ""));
		}
		listener.onQueryInventoryFinished(new IabResult(true, "Inventory refresh successful."),
				inventory);
	}

	/**
	 * Calls the listener at once, with no purchase screen. The real helper starts a purchase flow
	 * whose outcome comes through handleActivityResult, which in this stub always returns false.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		if (paidSkus.contains(sku)) {
			listener.onIabPurchaseFinished(new IabResult(true, "Success"), new Purchase(sku, extraData));
		} else {
			listener.onIabPurchaseFinished(new IabResult(false, "Billing is not available"), null);
		}
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
