// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll.runtime.rhino;

import java.lang.reflect.Method;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class KrollBindings {
	/**
	 * The constructor of a binding: its shared prototype, made by the binding's first object, holds
	 * it. The name is the proxy class that the binding serves.
	 */
	public static Function getProxyBinding(Context cx, Scriptable scope, String name,
		Class<? extends Proxy> binding) {
		try {
			Method shared = binding.getMethod("getProxyPrototype");
			if (shared.invoke(null) == null) {
				binding.getDeclaredConstructor().newInstance();
			}
			Proxy prototype = (Proxy) shared.invoke(null);
			if (!prototype.hasPrototypeMap()) {
				prototype.exportAsJSClass(prototype.getMaxPrototypeId(), scope, false);
			}
			return (Function) ScriptableObject.getProperty(prototype, "constructor");
		} catch (ReflectiveOperationException e) {
			throw Context.throwAsScriptRuntimeEx(e);
		}
	}
}
