// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll.common;

public class TiConfig {
	/** Debug logging, off as in a production build. */
	public static final boolean LOGD = false;
}
