// Stand-in for the in-app billing module, a Titanium module of another maker: its native bindings are not here.
package ti.inappbilling;

import org.appcelerator.kroll.KrollExternalModule;

public class InappbillingBootstrap implements KrollExternalModule {
	/** Registers nothing: the app only names the module. */
	public void bootstrap() {
	}
}
