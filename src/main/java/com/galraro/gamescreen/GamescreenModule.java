/*
 * Registers itself as the static instance on construction, creates a TileCreator and sets
 * BitmapView.SEMITRANS_PAINT's alpha to 220; loadImage later resolves image paths through that
 * instance.
 */
package com.galraro.gamescreen;

import android.graphics.Bitmap;

import java.io.IOException;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.io.TiBaseFile;
import org.appcelerator.titanium.io.TiFileFactory;
import org.appcelerator.titanium.util.TiUIHelper;

public class GamescreenModule extends KrollModule {

	// Standard Debugging variables
	  private static final String LCAT = "GamescreenModule";
	  private static final boolean DBG = TiConfig.LOGD;
	private static GamescreenModule instance;

	public GamescreenModule() {
		super();
		// loadImage reads this field, so a module must be constructed before it is called.
		instance = this; 
		new TileCreator();
		BitmapView.SEMITRANS_PAINT.setAlpha(220);
	}

	public static void onAppCreate(TiApplication app) {
	}
	
	/**
	 * Resolves the path under images/, decodes it to a Bitmap, and returns null if reading fails
	 * with an IOException.
	 */
	public static Bitmap loadImage(String path) {
		Log.d(LCAT, "loadImage " + path);
		Bitmap bmp = null;
		try {
			String pathResolved = instance.resolveUrl(null, "images/" + path);
			TiBaseFile file = TiFileFactory.createTitaniumFile(new String[]{pathResolved}, true);
			bmp = TiUIHelper.createBitmap(file.getInputStream());
		} catch (IOException e) {
			Log.e(LCAT, "IO EXCEPTION: " + e);
		} 
		return bmp;
	}
}
