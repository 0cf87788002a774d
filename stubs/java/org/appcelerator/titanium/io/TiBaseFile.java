// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.titanium.io;

import java.io.IOException;
import java.io.InputStream;

import org.appcelerator.kroll.util.KrollAssetHelper;

/** A file of the app's assets. */
public class TiBaseFile {
	private final String path;

	TiBaseFile(String path) {
		this.path = path;
	}

	public InputStream getInputStream() throws IOException {
		return KrollAssetHelper.openAsset(path);
	}
}
