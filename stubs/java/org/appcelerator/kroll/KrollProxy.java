// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/** The Java side of a script object: its creation properties and its event listeners. */
public class KrollProxy implements KrollProxySupport {
	private Scriptable krollObject;
	private KrollDict properties = new KrollDict();
	private final Map<String, List<KrollFunction>> listeners = new HashMap<String, List<KrollFunction>>();

	/**
	 * Makes a proxy of the given class for its script object; a first argument that is a script
	 * object becomes its creation properties.
	 */
	public static KrollProxy createProxy(Class<? extends KrollProxy> proxyClass, Scriptable object, Object[] args,
		String creationUrl) {
		try {
			KrollProxy proxy = proxyClass.getDeclaredConstructor().newInstance();
			proxy.krollObject = object;
			if (args.length > 0 && args[0] instanceof Scriptable) {
				proxy.handleCreationDict((KrollDict) TypeConverter.jsObjectToJavaObject(args[0], object));
			}
			return proxy;
		} catch (ReflectiveOperationException e) {
			throw Context.throwAsScriptRuntimeEx(e);
		}
	}

	public void handleCreationDict(KrollDict options) {
		properties = options;
	}

	public KrollDict getProperties() {
		return properties;
	}

	public Scriptable getKrollObject() {
		return krollObject;
	}

	/** A path of the app's resources as an app:// url. */
	public String resolveUrl(String scheme, String path) {
		return "app://" + path;
	}

	public void addEventListener(String event, KrollFunction listener) {
		List<KrollFunction> list = listeners.get(event);
		if (list == null) {
			listeners.put(event, list = new ArrayList<KrollFunction>());
		}
		list.add(listener);
	}

	/** Calls each listener of the event now, with the data as a script object. */
	public void fireEvent(String event, Object data) {
		List<KrollFunction> list = listeners.get(event);
		if (list != null) {
			for (KrollFunction listener : list) {
				listener.call(krollObject, data);
			}
		}
	}
}
