/*
 * Holds the package-scoped permission name as a constant so other code can reference it.
 */
package com.galraro.galraro;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "com.galraro.galraro.permission.C2D_MESSAGE";
	}
}
