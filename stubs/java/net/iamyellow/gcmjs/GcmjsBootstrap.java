// Stand-in for the push (GCM) module, a Titanium module of another maker: its native bindings are not here.
package net.iamyellow.gcmjs;

import org.appcelerator.kroll.KrollExternalModule;

public class GcmjsBootstrap implements KrollExternalModule {
	/** Registers nothing: the app only names the module. */
	public void bootstrap() {
	}
}
