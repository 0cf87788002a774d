// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll;

import org.appcelerator.kroll.runtime.rhino.Proxy;

/** The binding that module bindings extend; its shared object heads their chains. */
public class KrollModulePrototype extends Proxy {
	private static KrollModulePrototype krollModulePrototype;

	protected boolean isModule;

	public static KrollModulePrototype getProxyPrototype() {
		if (krollModulePrototype == null) {
			krollModulePrototype = share(new KrollModulePrototype());
		}
		return krollModulePrototype;
	}

	public static void dispose() {
		krollModulePrototype = null;
	}
}
