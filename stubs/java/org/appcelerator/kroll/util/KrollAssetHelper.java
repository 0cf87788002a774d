// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll.util;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.appcelerator.kroll.common.Log;

public class KrollAssetHelper {
	private static final String TAG = "KrollAssetHelper";

	/** Reads a script that the app ships encrypted; null when the path is not one of them. */
	public interface AssetCrypt {
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;
	private static AssetManager assetManager;

	public static void setAssetCrypt(AssetCrypt crypt) {
		assetCrypt = crypt;
	}

	public static void setAssetManager(AssetManager manager) {
		assetManager = manager;
	}

	public static InputStream openAsset(String path) throws IOException {
		return assetManager.open(path);
	}

	/** The crypt's text first, else the plain asset's; null when neither can be read. */
	public static String readAsset(String path) {
		String source = assetCrypt == null ? null : assetCrypt.readAsset(path);
		if (source != null) {
			return source;
		}
		try (InputStream in = openAsset(path)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			Log.e(TAG, "cannot read " + path + ": " + e);
			return null;
		}
	}
}
