// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

/** Holds the one global scope that the app's scripts run in. */
public class RhinoRuntime {
	private static ScriptableObject globalScope;

	/** A new global scope with the standard objects, which replaces the last one. */
	public static ScriptableObject createGlobalScope(Context cx) {
		return globalScope = cx.initStandardObjects();
	}

	public static ScriptableObject getGlobalScope() {
		return globalScope;
	}
}
