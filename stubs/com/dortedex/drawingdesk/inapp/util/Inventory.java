// Stand-in for in-app billing: the purchases that the user owns.
package com.dortedex.drawingdesk.inapp.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

	final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
