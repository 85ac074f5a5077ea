package com.utils;

/**
 * The brush-size bar of a QuickAction; its title is the width that the bar starts at.
 */
public class ActionItemSeekBar extends ActionItem {

	/**
	 * The title must be a plain decimal integer such as "30", or QuickAction throws
	 * NumberFormatException.
	 */
	public ActionItemSeekBar(int actionId, String title) {
		super(actionId, title, null);
	}
}
