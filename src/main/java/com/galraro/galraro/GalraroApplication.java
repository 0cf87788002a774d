/*
 * Starts the application process. onCreate installs the app info, an asset crypt helper, a V8
 * runtime with three external modules, and the stylesheet. It runs the base class's postAppInfo
 * and postOnCreate hooks between these steps, then records descriptive info for the same three
 * modules. The custom module check is overridden to do nothing.
 */
package com.galraro.galraro;

import facebook.FacebookBootstrap;

import net.iamyellow.gcmjs.GcmjsBootstrap;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.inappbilling.InappbillingBootstrap;

public final class GalraroApplication extends TiApplication {

	private static final String TAG = "GalraroApplication";

	@Override
	public void onCreate() {
		// Base initialization runs first so the property stores that GalraroAppInfo writes into
		// exist.
		super.onCreate();
		appInfo = new GalraroAppInfo(this);
		// Runs only after appInfo is assigned, because it publishes that object.
		postAppInfo();
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		V8Runtime v8Runtime = new V8Runtime();
		// Modules are added before KrollRuntime.init, which receives this configured runtime. Each
		// name string matches the id in its module info entry below.
		v8Runtime.addExternalModule("net.iamyellow.gcmjs", GcmjsBootstrap.class);
		v8Runtime.addExternalModule("ti.inappbilling", InappbillingBootstrap.class);
		v8Runtime.addExternalModule("facebook", FacebookBootstrap.class);
		KrollRuntime.init(this, v8Runtime);
		// Set before the postOnCreate hook, following the same set-the-field-then-call-the-hook
		// order used for appInfo.
		stylesheet = new ApplicationStylesheet();
		postOnCreate();
		// Records descriptive info for the gcmjs module, whose id matches the name added to the
		// runtime above.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("gcmjs", "net.iamyellow.gcmjs", "096c760a-e0bb-44a2-af5b-0966ace60ddb", "0.2", "Simple yet powerful API for Android GCM push notifications", "Alex Example", "Apache License, Version 2.0", "Copyright (c) 2013 by iamyellow.net"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("inappbilling", "ti.inappbilling", "3bdb4cb3-765b-41cc-8268-d8deb35ece07", "2.2.0", "In-App Billing Module", "Logical Labs", "Appcelerator Commercial License", "Copyright (c) 2010-2012 by Appcelerator,  Inc."));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook", "facebook", "e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9", "3.0.0", "Allows facebook integration for Titanium apps", "Sam Example", "Apache Public License v2", "Copyright (c) 2009-2013 by Appcelerator, Inc."));

	}

	/**
	 * The empty body means no custom module verification runs for the root activity.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {

	}

}
