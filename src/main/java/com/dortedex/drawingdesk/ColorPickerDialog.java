/*
 * Holds only the callback through which a picked colour is reported, as an int.
 */
package com.dortedex.drawingdesk;

public class ColorPickerDialog {

	public interface OnColorChangedListener {
		void colorChanged(int color);
	}
}
