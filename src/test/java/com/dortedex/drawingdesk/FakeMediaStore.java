/*
 * Registered by tests under the "media" authority with Robolectric.setupContentProvider.
 * PickersTest sets picked before a gallery pick, and DeskJobsTest relies on call to answer a scan.
 */
package com.dortedex.drawingdesk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/** Stands in for the host's media store: every image uri is one picked file, which only a non-picker uri's row names; a scan names the file. */
public class FakeMediaStore extends ContentProvider {

	static File picked;

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		// Each row holds one value, so the caller's projection must have exactly one column.
		// Picker uris (paths starting with /picker/) get an empty cursor, which leaves openFile as
		// the only way to the image.
		MatrixCursor cursor = new MatrixCursor(projection);
		if (!uri.getPath().startsWith("/picker/")) {
			cursor.addRow(new Object[] { picked.getAbsolutePath() });
		}
		return cursor;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Ignores both the uri and the mode: any uri opens picked, read-only.
		return ParcelFileDescriptor.open(picked, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle scanned = new Bundle();
		// Answers with a file uri of arg, whose path the view test compares with the saved file.
		scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return scanned;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
