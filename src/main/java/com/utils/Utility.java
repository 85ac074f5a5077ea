/*
 * Turns the image behind a content uri into PNG bytes no larger than the screen. It decodes the
 * stream, shrinks both sides by one factor when either side is larger than the display, and
 * compresses the result losslessly. Smaller images keep their size.
 */
package com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utility {

	// Reads the image at the uri, scales it down to fit the screen and returns it as a PNG.
	public byte[] scaleImage(Context context, Uri photoUri) throws IOException {
		InputStream is = context.getContentResolver().openInputStream(photoUri);
		Bitmap image = BitmapFactory.decodeStream(is);
		is.close();
		// decodeStream gives null when it cannot decode the data, so that case is raised as the
		// same IOException the read itself can throw.
		if (image == null) {
			throw new IOException("Not an image: " + photoUri);
		}

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Taking the smaller ratio keeps the aspect ratio and makes both sides fit. For example,
		// 1000x2000 on a 1080x1920 screen gives min(1.08, 0.96) = 0.96, which yields 960x1920.
		float scale = Math.min((float) metrics.widthPixels / image.getWidth(),
				(float) metrics.heightPixels / image.getHeight());
		if (scale < 1) {
			image = Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * scale),
					Math.round(image.getHeight() * scale), true);
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
