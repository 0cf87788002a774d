package com.galraro.galraro;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The app's reader of encrypted scripts. The app ships none, so every path is read as the plain
 * asset.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
	@Override
	public String readAsset(String path) {
		return null;
	}
}
