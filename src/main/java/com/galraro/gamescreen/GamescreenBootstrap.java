/*
 * Implements the external-module hook by delegating bootstrap straight to a native method.
 */
package com.galraro.gamescreen;

import org.appcelerator.kroll.KrollExternalModule;

public class GamescreenBootstrap implements KrollExternalModule {

	public GamescreenBootstrap() {
	}

	public void bootstrap() {
		nativeBootstrap();
	}
	private native void nativeBootstrap();

}
