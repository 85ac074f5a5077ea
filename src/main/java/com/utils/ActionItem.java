/*
 * A popup entry fixed at construction: an action id, a title and an icon, which QuickAction reads
 * to build a row and report taps.
 */
package com.utils;

import android.graphics.drawable.Drawable;

public class ActionItem {

	final int actionId;
	final String title;
	final Drawable icon;

	public ActionItem(int actionId, String title, Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}

	public int getActionId() {
		return actionId;
	}
}
