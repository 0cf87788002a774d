// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll;

/** A module whose bindings another library registers. */
public interface KrollExternalModule {
	void bootstrap();
}
