// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll;

import android.app.Activity;
import android.content.Context;

/** The script engine of the app. */
public abstract class KrollRuntime {
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime) {
		instance = runtime;
		runtime.initRuntime();
	}

	public static KrollRuntime getInstance() {
		return instance;
	}

	protected abstract void initRuntime();

	/** Runs the source in the global scope and answers its value. */
	public abstract Object evalString(String source, String filename);

	/** Runs the app's main script, whose windows open in the activity. */
	public abstract void runModule(String source, String filename, Activity activity);
}
