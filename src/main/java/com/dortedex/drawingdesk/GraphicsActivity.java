/*
 * An Activity subclass that adds nothing to android.app.Activity.
 */
package com.dortedex.drawingdesk;

import android.app.Activity;

public class GraphicsActivity extends Activity {
}
