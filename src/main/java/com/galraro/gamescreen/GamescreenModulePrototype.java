/*
 * Exposes the module to the Rhino JavaScript runtime as a prototype object. It maps the property
 * names "constructor" and "createGameScreen" to numeric ids, registers them as callable methods,
 * and dispatches calls by id in execIdCall. The first instance of exactly this class becomes a
 * shared static prototype that other instances chain to through getPrototype, until dispose clears
 * it. The instance property "GameScreen" is built lazily as a proxy binding and cached on the
 * nearest object of this type in the prototype chain.
 */
package com.galraro.gamescreen;

import org.appcelerator.kroll.KrollModulePrototype;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollBindings;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.ProxyFactory;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;

public class GamescreenModulePrototype extends KrollModulePrototype {
	/**
	 * Id_GameScreen and Id_constructor can both be 1 because instance ids and prototype ids are
	 * numbered separately; MAX_INSTANCE_ID and MAX_PROTOTYPE_ID give the highest id in each space.
	 */
	private static final int Id_GameScreen = 1, Id_constructor = 1, Id_createGameScreen = 2;

	public static final int MAX_INSTANCE_ID = 1;

	public static final int MAX_PROTOTYPE_ID = 2;

	private static final String TAG = "GamescreenModulePrototype";
	private static final boolean DBG = TiConfig.LOGD;
	private static final String CLASS_TAG = "GamescreenModule";
	private static final int ISTART = 0;
	private static GamescreenModulePrototype gamescreenModulePrototype;
	/**
	 * Cached value of the "GameScreen" property, which stays null until it is first read or set
	 * with a Proxy.
	 */
	private Object API_GameScreen = null;

	public GamescreenModulePrototype() {
		super();

		// Only the first instance whose runtime class is exactly this one, not a subclass, becomes
		// the shared prototype and is registered. Later instances leave the static field
		// untouched.
		if (gamescreenModulePrototype == null && this.getClass().equals(GamescreenModulePrototype.class)) {
			gamescreenModulePrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(this.getClass());
		}

		isModule = true;
	}

	public static GamescreenModulePrototype getProxyPrototype() {
		return gamescreenModulePrototype;
	}

	public static void dispose() {
		if (DBG) {
			Log.d(TAG, "dispose()");
		}
		gamescreenModulePrototype = null;
	}

	@Override
	public Scriptable getPrototype() {
		// The shared instance chains up to the base module prototype, and every other instance
		// chains to the shared instance, so a lookup that misses here falls through to it.
		return (this == gamescreenModulePrototype)
			? KrollModulePrototype.getProxyPrototype()
			: gamescreenModulePrototype;
	}

	protected Class<? extends Proxy> getParent() {
		return KrollModulePrototype.class;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] args) {
		return KrollProxy.createProxy(GamescreenModule.class, getRhinoObject(), args, creationUrl);
	}

	protected int getMaxPrototypeId() {
		return MAX_PROTOTYPE_ID;
	}

	protected int findPrototypeId(String name) {
		int id = 0;
		String s = null;

		// The length picks one candidate name, and the check below confirms it. For example, a
		// 16-character name other than "createGameScreen" is reset to 0, and a 12-character name
		// matches no case and stays 0.
		switch (name.length()) {
			case 11 :
				s = "constructor";
				id = Id_constructor;
				break;

			case 16 :
				s = "createGameScreen";
				id = Id_createGameScreen;
				break;
		}

		if (s != null && s != name && !s.equals(name)) {
			id = 0;
		}

		return id;
	}

	@Override
	protected void initPrototypeId(int id) {
		int arity;
		String name;
		switch (id) {
			case Id_constructor :
				arity = 0;
				name = "constructor";
				break;

			case Id_createGameScreen :
				arity = 1;
				name = "createGameScreen";
				break;

			// Ids outside this class's own range are initialised by the parent prototype.
			default :
				super.initPrototypeId(id);
				return;
		}

		initPrototypeMethod(CLASS_TAG, id, name, arity);
	}

	/**
	 * Executes calls to methods by Rhino.
	 */
	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
		// Functions without this class's tag belong to the parent prototype, and methodId only has
		// meaning within a tag, so those calls are passed up before the id is read.
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}

		int id = f.methodId();

		switch (id) {
			case Id_constructor :
				return jsConstructor(scope, args);

			case Id_createGameScreen :
				// The arguments of createGameScreen are passed as they are to construct a new
				// proxy of the named class.
				return ProxyFactory.createRhinoProxy(cx, scope, "com.galraro.gamescreen.GameScreenProxy", args);

			default :
				throw new IllegalArgumentException(String.valueOf(id));
		}
	}

	protected int getMaxInstanceId() {
		return MAX_INSTANCE_ID;
	}

	protected int findInstanceIdInfo(String s) {
		int id = 0;
		String name = null;
		switch (s.length()) {
			case 10 :
				name = "GameScreen";
				id = Id_GameScreen;
				break;
		}

		if (name != null && name != s && !name.equals(s)) {
			id = 0;
		}

		if (id != 0) {
			// The value 4 is Rhino's PERMANENT attribute, packed with the id so the property
			// cannot be deleted.
			id = instanceIdInfo(4, id);
		}

		return id;
	}

	protected String getInstanceIdName(int id) {
		switch (id) {
			case Id_GameScreen :
				return "GameScreen";
		}

		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected Object getInstanceIdValue(int id, Scriptable start) {
		GamescreenModulePrototype proto = this;

		// Walks up from start to the first object of this type, so the cache used belongs to that
		// object. If no such object is found, this object's cache is used.
		while (start != null) {
			if (start instanceof GamescreenModulePrototype) {
				break;
			} else {
				start = start.getPrototype();
			}
		}

		if (start instanceof GamescreenModulePrototype) {
			proto = (GamescreenModulePrototype) start;
		}

		switch (id) {
			case Id_GameScreen : {
				// The first read builds the binding from the current thread's Context and the
				// runtime's global scope, and later reads return the cached object.
				if (proto.API_GameScreen == null) {
					Context cx = Context.getCurrentContext();
					Scriptable scope = RhinoRuntime.getGlobalScope();
					proto.API_GameScreen = KrollBindings.getProxyBinding(cx, scope,
						"com.galraro.gamescreen.GameScreenProxy", GameScreenProxyPrototype.class);
				}

				return proto.API_GameScreen;
			}
		}

		throw new IllegalArgumentException(String.valueOf(id));
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value) {
		Scriptable origin = start;
		GamescreenModulePrototype proto = this;

		while (start != null) {
			if (start instanceof GamescreenModulePrototype) {
				break;
			} else {
				start = start.getPrototype();
			}
		}

		if (start instanceof GamescreenModulePrototype) {
			proto = (GamescreenModulePrototype) start;
		}

		switch (id) {
			case Id_GameScreen : {
				// A Proxy value replaces the cached binding. Any other value is defined as a plain
				// property with attributes 0 on the original start object, and the cache is left
				// as it was.
				if (value instanceof Proxy) {
					proto.API_GameScreen = value;
				} else {
					defineProperty(origin, "GameScreen", value, 0);
				}

				return;
			}
		}

		throw new IllegalArgumentException(String.valueOf(id));
	}

	@Override
	public String getClassName() {
		return CLASS_TAG;
	}
}
