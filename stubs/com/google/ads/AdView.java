// Stand-in for the Google ads SDK's AdView: a plain grey banner placeholder; no ads are served here.
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.GRAY);
	}

	public void setAdListener(AdListener listener) {
		// Stored but never invoked, unlike the SDK.
		adListener = listener;
	}
}
