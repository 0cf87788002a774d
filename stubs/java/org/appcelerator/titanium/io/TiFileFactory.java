// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.titanium.io;

public class TiFileFactory {
	/** The parts make a path; app:// is the app's assets/Resources folder. */
	public static TiBaseFile createTitaniumFile(String[] parts, boolean stream) {
		return new TiBaseFile(String.join("/", parts).replace("app://", "Resources/"));
	}
}
