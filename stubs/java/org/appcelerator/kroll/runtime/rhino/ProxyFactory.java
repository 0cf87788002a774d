// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll.runtime.rhino;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public class ProxyFactory {
	/** A new object of the proxy class, through its binding: the class's name + "Prototype". */
	public static Scriptable createRhinoProxy(Context cx, Scriptable scope, String proxyName, Object[] args) {
		try {
			Class<? extends Proxy> binding = Class.forName(proxyName + "Prototype").asSubclass(Proxy.class);
			return KrollBindings.getProxyBinding(cx, scope, proxyName, binding).construct(cx, scope, args);
		} catch (ClassNotFoundException e) {
			throw Context.throwAsScriptRuntimeEx(e);
		}
	}
}
