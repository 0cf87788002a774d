// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll.runtime.rhino;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the bindings whose shared prototype exists, so that a new runtime drops them. */
public class KrollGeneratedBindings {
	private static final Set<Class<?>> usedPrototypeClasses = new LinkedHashSet<Class<?>>();

	public static void registerUsedPrototypeClass(Class<?> prototypeClass) {
		usedPrototypeClasses.add(prototypeClass);
	}

	/** Calls each binding's static dispose(): its next object is the shared one again. */
	public static void dispose() {
		try {
			for (Class<?> prototypeClass : usedPrototypeClasses) {
				prototypeClass.getMethod("dispose").invoke(null);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		usedPrototypeClasses.clear();
	}
}
