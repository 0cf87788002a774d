// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
// It runs the app's scripts on Rhino: V8 does not run on these machines.
package org.appcelerator.kroll.runtime.v8;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.ProxyFactory;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/** The global scope holds require(id) and Ti.UI.createWindow(). */
public final class V8Runtime extends KrollRuntime {
	private final Map<String, Class<? extends KrollExternalModule>> externalModules =
		new HashMap<String, Class<? extends KrollExternalModule>>();
	private final Map<String, Scriptable> modules = new HashMap<String, Scriptable>();
	private Activity activity;

	public void addExternalModule(String id, Class<? extends KrollExternalModule> bootstrap) {
		externalModules.put(id, bootstrap);
	}

	@Override
	protected void initRuntime() {
		KrollGeneratedBindings.dispose();
		Context cx = Context.enter();
		try {
			ScriptableObject scope = RhinoRuntime.createGlobalScope(cx);
			scope.defineProperty("require", new LambdaFunction(scope, "require", 1,
				(c, s, thisObj, args) -> require(c, s, Context.toString(args[0]))), ScriptableObject.DONTENUM);
			Scriptable ui = cx.newObject(scope);
			ui.put("createWindow", ui, new LambdaFunction(scope, "createWindow", 0,
				(c, s, thisObj, args) -> createWindow(c, s)));
			Scriptable ti = cx.newObject(scope);
			ti.put("UI", ti, ui);
			scope.defineProperty("Ti", ti, ScriptableObject.DONTENUM);
		} finally {
			Context.exit();
		}
	}

	@Override
	public Object evalString(String source, String filename) {
		Context cx = Context.enter();
		try {
			return cx.evaluateString(RhinoRuntime.getGlobalScope(), source, filename, 1, null);
		} finally {
			Context.exit();
		}
	}

	@Override
	public void runModule(String source, String filename, Activity activity) {
		this.activity = activity;
		evalString(source, filename);
	}

	/** One module object an id: com.example.thing is the class com.example.thing.ThingModule. */
	private Scriptable require(Context cx, Scriptable scope, String id) {
		// This require only builds a native module's proxy from its class name and keeps one per
		// id, so a second require of the same id gives the same object; Titanium's require also
		// loads CommonJS script files, which this stub never does.
		Scriptable module = modules.get(id);
		if (module == null) {
			String name = id.substring(id.lastIndexOf('.') + 1);
			module = ProxyFactory.createRhinoProxy(cx, scope,
				id + "." + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Module", new Object[0]);
			modules.put(id, module);
		}
		return module;
	}

	/** A window: add(view) keeps the view, open() shows the views in the activity. */
	private Scriptable createWindow(Context cx, Scriptable scope) {
		final List<TiViewProxy> views = new ArrayList<TiViewProxy>();
		Scriptable window = cx.newObject(scope);
		window.put("add", window, new LambdaFunction(scope, "add", 1, (c, s, thisObj, args) -> {
			views.add((TiViewProxy) ((Proxy) args[0]).getProxy());
			return Undefined.instance;
		}));
		window.put("open", window, new LambdaFunction(scope, "open", 0, (c, s, thisObj, args) -> {
			for (TiViewProxy proxy : views) {
				TiUIView view = proxy.getOrCreateView(activity);
				TiUIView.LayoutParams params = view.getLayoutParams();
				activity.addContentView(view.getNativeView(), new ViewGroup.LayoutParams(
					params.autoFillsWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
					params.autoFillsHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			return Undefined.instance;
		}));
		return window;
	}
}
