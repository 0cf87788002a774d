/*
 * Root activity for the app, which inherits all its behavior from TiRootActivity unchanged.
 */
package com.galraro.galraro;

import org.appcelerator.titanium.TiRootActivity;

public final class GalraroActivity extends TiRootActivity {

}
