// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.titanium;

import android.app.Application;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;

public abstract class TiApplication extends Application {
	private static final String TAG = "TiApplication";

	/** Set by the app in onCreate; the root activity reads it. */
	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;
	private TiProperties systemProperties, appProperties;

	@Override
	public void onCreate() {
		super.onCreate();
		systemProperties = new TiProperties(getSharedPreferences("titanium", MODE_PRIVATE));
		appProperties = new TiProperties(getSharedPreferences("app", MODE_PRIVATE));
		KrollAssetHelper.setAssetManager(getAssets());
	}

	public TiProperties getSystemProperties() {
		return systemProperties;
	}

	public TiProperties getAppProperties() {
		return appProperties;
	}

	public void postAppInfo() {
		Log.i(TAG, appInfo.getName() + " " + appInfo.getVersion() + " (" + appInfo.getId() + ")");
	}

	/** Nothing more to start here: the runtime and the app info are in place. */
	public void postOnCreate() {
	}

	/** The app checks the modules it names here. */
	public void verifyCustomModules(TiRootActivity rootActivity) {
	}
}
