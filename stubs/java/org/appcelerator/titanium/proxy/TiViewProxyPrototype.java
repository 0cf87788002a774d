// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.titanium.proxy;

import org.appcelerator.kroll.runtime.rhino.Proxy;

/** The binding that view bindings extend; its shared object heads their chains. */
public class TiViewProxyPrototype extends Proxy {
	private static TiViewProxyPrototype tiViewProxyPrototype;

	public static TiViewProxyPrototype getProxyPrototype() {
		if (tiViewProxyPrototype == null) {
			tiViewProxyPrototype = share(new TiViewProxyPrototype());
		}
		return tiViewProxyPrototype;
	}

	public static void dispose() {
		tiViewProxyPrototype = null;
	}
}
