// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll;

import android.os.Handler;
import android.os.Looper;

import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/** A script function that Java code calls with one argument. */
public class KrollFunction {
	private final Function function;

	public KrollFunction(Function function) {
		this.function = function;
	}

	public void call(Scriptable thisObj, Object data) {
		Context cx = Context.enter();
		try {
			Scriptable scope = RhinoRuntime.getGlobalScope();
			function.call(cx, scope, thisObj, new Object[] { TypeConverter.javaObjectToJsObject(data, scope) });
		} finally {
			Context.exit();
		}
	}

	/** Calls later, on the main thread. */
	public void callAsync(final Scriptable thisObj, final Object data) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				call(thisObj, data);
			}
		});
	}
}
