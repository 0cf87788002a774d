// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll;

import java.util.HashMap;

public class KrollDict extends HashMap<String, Object> {
	public boolean containsKeyAndNotNull(String key) {
		return get(key) != null;
	}

	public int getInt(String key) {
		return ((Number) get(key)).intValue();
	}
}
