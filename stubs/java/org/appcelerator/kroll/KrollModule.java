// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

public class KrollModule extends KrollProxy {
	/** The modules that the app names, by id. */
	private static final Map<String, KrollModuleInfo> customModuleInfos = new HashMap<String, KrollModuleInfo>();

	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfos.put(info.id, info);
	}
}
