// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll;

/** The Java side of a script object. */
public interface KrollProxySupport {
}
