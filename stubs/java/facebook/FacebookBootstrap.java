// Stand-in for Facebook's sign-in, a Titanium module of another maker: its native bindings are not here.
package facebook;

import org.appcelerator.kroll.KrollExternalModule;

public class FacebookBootstrap implements KrollExternalModule {
	/** Registers nothing: the app only names the module. */
	public void bootstrap() {
	}
}
