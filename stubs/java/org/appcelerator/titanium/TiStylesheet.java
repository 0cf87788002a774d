// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.titanium;

/** The app's styles: the stand-in has none. */
public class TiStylesheet {
}
