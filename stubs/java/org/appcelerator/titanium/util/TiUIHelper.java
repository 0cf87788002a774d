// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.titanium.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class TiUIHelper {
	public static Bitmap createBitmap(InputStream stream) {
		return BitmapFactory.decodeStream(stream);
	}
}
