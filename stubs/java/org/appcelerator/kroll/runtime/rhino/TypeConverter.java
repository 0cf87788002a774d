// Stand-in for the Titanium SDK, written from this project's callers: only the members they call.
package org.appcelerator.kroll.runtime.rhino;

import java.util.Map;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

/** Turns script values into Java values and back. */
public class TypeConverter {
	public static int jsObjectToJavaInt(Object value, Scriptable scope) {
		return (int) Context.toNumber(value);
	}

	public static boolean jsObjectToJavaBoolean(Object value, Scriptable scope) {
		return Context.toBoolean(value);
	}

	public static int[] jsArrayToJavaIntArray(Scriptable array, Scriptable scope) {
		Object[] values = Context.getCurrentContext().getElements(array);
		int[] result = new int[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = jsObjectToJavaInt(values[i], scope);
		}
		return result;
	}

	/** A function gives a KrollFunction, an object a KrollDict of its values. */
	public static Object jsObjectToJavaObject(Object value, Scriptable scope) {
		if (value instanceof Function) {
			return new KrollFunction((Function) value);
		}
		if (value instanceof Scriptable) {
			Scriptable object = (Scriptable) value;
			KrollDict dict = new KrollDict();
			for (Object id : object.getIds()) {
				String key = id.toString();
				dict.put(key, jsObjectToJavaObject(ScriptableObject.getProperty(object, key), scope));
			}
			return dict;
		}
		if (value instanceof CharSequence) {
			return value.toString();
		}
		return value == Undefined.instance ? null : value;
	}

	/** A map gives a script object of its values. */
	public static Object javaObjectToJsObject(Object value, Scriptable scope) {
		if (value instanceof Map) {
			Scriptable object = Context.getCurrentContext().newObject(scope);
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				ScriptableObject.putProperty(object, entry.getKey().toString(),
					javaObjectToJsObject(entry.getValue(), scope));
			}
			return object;
		}
		return value;
	}
}
