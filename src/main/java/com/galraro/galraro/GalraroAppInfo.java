/*
 * Gives the Titanium framework fixed application metadata and seeds startup properties. The
 * constructor writes three keys into both the system and the app property stores of the given
 * application, so either store returns the same value for each. Every getter returns a constant,
 * so none of these values change while the app runs.
 */
package com.galraro.galraro;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiProperties;

public final class GalraroAppInfo implements ITiAppInfo {
	private static final String LCAT = "AppInfo";

	/**
	 * Reads both property stores from the application right away, so those stores must already
	 * exist when this is constructed.
	 */
	public GalraroAppInfo(TiApplication app) {
		TiProperties systemProperties = app.getSystemProperties();
		TiProperties appProperties = app.getAppProperties();

		// Each key is written to both stores with the same value, and changing one line without
		// its twin leaves the stores disagreeing.
		systemProperties.setString("ti.facebook.appid", "YOUR_FACEBOOK_APP_ID");
		appProperties.setString("ti.facebook.appid", "YOUR_FACEBOOK_APP_ID");

		systemProperties.setString("ti.deploytype", "production");
		appProperties.setString("ti.deploytype", "production");
		systemProperties.setString("GCM_sender_id", "YOUR_GCM_SENDER_ID");
		appProperties.setString("GCM_sender_id", "YOUR_GCM_SENDER_ID");

	}

	@Override
	public String getId() {
		return "com.galraro.galraro";
	}

	@Override
	public String getName() {
		return "galraro";
	}

	@Override
	public String getVersion() {
		return "3.1.9";
	}

	@Override
	public String getPublisher() {
		return "Example Studio LLC";
	}

	@Override
	public String getUrl() {
		return "http://example-studio.example";
	}

	@Override
	public String getCopyright() {
		return "2012-2013 by Example Studio";
	}

	@Override
	public String getDescription() {
		return "Galraro!";
	}

	@Override
	public String getIcon() {
		return "appicon.png";
	}

	@Override
	public boolean isAnalyticsEnabled() {
		return true;
	}

	@Override
	public String getGUID() {
		return "YOUR_APP_GUID";
	}

	@Override
	public boolean isFullscreen() {
		return false;
	}

	/**
	 * The navigation bar is hidden while fullscreen stays false, because the two flags are
	 * reported independently.
	 */
	@Override
	public boolean isNavBarHidden() {
		return true;
	}
}
