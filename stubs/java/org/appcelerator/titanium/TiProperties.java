// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.titanium;

import android.content.SharedPreferences;

/** A set of properties, kept in shared preferences. */
public class TiProperties {
	private final SharedPreferences preferences;

	public TiProperties(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public void setString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}
}
