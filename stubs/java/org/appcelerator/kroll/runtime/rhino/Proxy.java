// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll.runtime.rhino;

import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.IdScriptableObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/**
 * A script object bound to a Java proxy. The bindings subclass it: the first object of a binding
 * is the prototype that all its objects share, and holds its methods in the prototype map.
 * Every proxy has addEventListener(name, fn) from the bases of the chains.
 */
public class Proxy extends IdScriptableObject {
	private static final String TAG = "Proxy";
	private static final int Id_addEventListener = 1;

	private KrollProxySupport proxy;

	public Proxy() {
		setParentScope(RhinoRuntime.getGlobalScope());
	}

	public KrollProxySupport getProxy() {
		return proxy;
	}

	public Scriptable getRhinoObject() {
		return this;
	}

	/** A new object of this binding, with its Java proxy. */
	public Scriptable jsConstructor(Scriptable scope, Object[] args) {
		try {
			Proxy object = getClass().getDeclaredConstructor().newInstance();
			object.proxy = object.createProxy(null, args);
			return object;
		} catch (ReflectiveOperationException e) {
			throw Context.throwAsScriptRuntimeEx(e);
		}
	}

	/** The bindings of proxy classes make their proxy here. */
	protected KrollProxySupport createProxy(String creationUrl, Object[] args) {
		return null;
	}

	/** Makes the object the head of a chain: its methods, Object.prototype above it. */
	protected static <T extends Proxy> T share(T prototype) {
		prototype.setPrototype(ScriptableObject.getObjectPrototype(prototype.getParentScope()));
		prototype.activatePrototypeMap(prototype.getMaxPrototypeId());
		KrollGeneratedBindings.registerUsedPrototypeClass(prototype.getClass());
		return prototype;
	}

	@Override
	public String getClassName() {
		return getClass().getSimpleName();
	}

	@Override
	protected Object getInstanceIdValue(int id) {
		return getInstanceIdValue(id, this);
	}

	protected Object getInstanceIdValue(int id, Scriptable start) {
		return super.getInstanceIdValue(id);
	}

	@Override
	protected void setInstanceIdValue(int id, Object value) {
		setInstanceIdValue(id, this, value);
	}

	protected void setInstanceIdValue(int id, Scriptable start, Object value) {
		super.setInstanceIdValue(id, value);
	}

	protected int getMaxPrototypeId() {
		return Id_addEventListener;
	}

	@Override
	protected int findPrototypeId(String name) {
		return "addEventListener".equals(name) ? Id_addEventListener : 0;
	}

	@Override
	protected void initPrototypeId(int id) {
		initPrototypeMethod(TAG, id, "addEventListener", 2);
	}

	@Override
	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
		if (!f.hasTag(TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}
		KrollProxy javaProxy = (KrollProxy) ((Proxy) thisObj).getProxy();
		javaProxy.addEventListener(Context.toString(args[0]),
			(KrollFunction) TypeConverter.jsObjectToJavaObject(args[1], thisObj));
		return Undefined.instance;
	}
}
