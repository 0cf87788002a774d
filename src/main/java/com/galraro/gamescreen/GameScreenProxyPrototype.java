/*
 * Exposes GameScreenProxy's board, tile, zoom and callback methods to JavaScript as a Rhino
 * prototype object. Each script call reaches execIdCall, which checks the function's class tag,
 * walks thisObj up to an instance of this prototype, and switches on the numeric method id to a
 * wrapper. Every wrapper fetches the Java proxy behind thisObj, checks the argument count and some
 * argument types, converts the JavaScript values, calls the matching GameScreenProxy method, and
 * turns any failure into a script exception. findPrototypeId maps names to ids and initPrototypeId
 * maps ids to names and arities, so they and execIdCall must all list the same ids. One shared
 * instance, held statically, links script instances to the parent view prototype.
 */
package com.galraro.gamescreen;

import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.KrollProxySupport;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.kroll.runtime.rhino.KrollGeneratedBindings;
import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.appcelerator.kroll.runtime.rhino.TypeConverter;
import org.appcelerator.titanium.proxy.TiViewProxyPrototype;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.IdFunctionObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;

public class GameScreenProxyPrototype extends TiViewProxyPrototype {
	private static final String TAG = "GameScreenProxyPrototype";
	private static final String CLASS_TAG = "GameScreenProxy";
	/**
	 * Ids 1 to 18 form a dense range that execIdCall, initPrototypeId and findPrototypeId each
	 * switch on; the constructor id 1 is declared last but is the lowest, and a new method needs a
	 * new id in all three switches plus MAX_PROTOTYPE_ID.
	 */
	private static final int Id_clearBoard = 2;
	private static final int Id_addTile = 3;
	private static final int Id_sortTiles = 4;
	private static final int Id_placeTileOnBoard = 5;
	private static final int Id_changeTileValue = 6;
	private static final int Id_playTiles = 7;
	private static final int Id_getScorePosition = 8;
	private static final int Id_shuffleTiles = 9;
	private static final int Id_passObject = 10;
	private static final int Id_toggleTiles = 11;
	private static final int Id_addTileToLastPlay = 12;
	private static final int Id_removeTile = 13;
	private static final int Id_saveBoard = 14;
	private static final int Id_zoomTo = 15;
	private static final int Id_tileToHolder = 16;
	private static final int Id_zoomOut = 17;
	private static final int Id_addTileToBoard = 18;
	private static final int Id_constructor = 1;
	/**
	 * Must equal the highest id this class defines; it is returned from getMaxPrototypeId.
	 */
	public static final int MAX_PROTOTYPE_ID = Id_addTileToBoard;
	public static final int MAX_INSTANCE_ID = -1;

	/**
	 * Debug logging in every wrapper is on only when the runtime config's LOGD flag is set.
	 */
	private static final boolean DBG = TiConfig.LOGD;
	/**
	 * The first instance of exactly this class, used as the shared link between script instances
	 * and the view prototype; it stays set until dispose clears it.
	 */
	private static GameScreenProxyPrototype gameScreenProxyPrototype;

	/**
	 * Returns null before any exact-class instance has been built, and again after dispose.
	 */
	public static GameScreenProxyPrototype getProxyPrototype()
	{
		return gameScreenProxyPrototype;
	}

	/**
	 * After this, the next construction of exactly this class registers a new shared instance.
	 */
	public static void dispose()
	{
		if (DBG) {
			Log.d(TAG, "dispose()");
		}
		gameScreenProxyPrototype = null;
	}

	@Override
	public Scriptable getPrototype()
	{
		// The shared instance chains to the view prototype and any other instance chains to the
		// shared one, giving instance, then this prototype, then the view prototype; after
		// dispose, non-shared instances return null here.
		if (this == gameScreenProxyPrototype) {
			return TiViewProxyPrototype.getProxyPrototype();
		} else {
			return gameScreenProxyPrototype;
		}
	}

	public GameScreenProxyPrototype()
	{
		super();

		// Only the first instance of exactly this class is kept and registered; subclass instances
		// and later instances leave the shared one unchanged.
		if (gameScreenProxyPrototype == null && this.getClass().equals(GameScreenProxyPrototype.class)) {
			gameScreenProxyPrototype = this;
			KrollGeneratedBindings.registerUsedPrototypeClass(this.getClass());
		}
	}

	protected Class<? extends Proxy> getParent()
	{
		return TiViewProxyPrototype.class;
	}

	protected KrollProxySupport createProxy(String creationUrl, Object[] creationArguments)
	{
		// Builds the Java-side GameScreenProxy for a new script object, passing this object's
		// Rhino wrapper, the script arguments and the creation URL.
		return KrollProxy.createProxy(GameScreenProxy.class, getRhinoObject(), creationArguments, creationUrl);
	}

	public void clearBoard (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "clearBoard()");
			
		}

		try {
			// The cast needs thisObj to be a Proxy wrapping a GameScreenProxy; any failure here,
			// including a null thisObj, is caught below and rethrown as a script error.
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			
			javaProxy.clearBoard();
		} catch (Throwable t) {
			// throwAsScriptRuntimeEx always throws, wrapping the Java throwable in a script
			// runtime exception, so nothing after the try runs on failure.
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public Object addTile (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "addTile()");
			
		}

		// Returned only on success, since the catch rethrows; a call that fails never yields this
		// undefined value.
		Object result = Undefined.instance;
		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			// Extra arguments are ignored and only too few are rejected: addTile(5, 6) passes 5
			// and drops 6.
			if (args.length < 1) {
				throw new IllegalArgumentException(
					"addTile: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			
			// Converted by the runtime's number rules with no prior type check, unlike the Boolean
			// arguments of saveBoard and the add-to methods.
			int p1 = TypeConverter.jsObjectToJavaInt(args[0], thisObj);
			
			
			// The Java result goes back as is, without the javaObjectToJsObject conversion that
			// getScorePosition applies.
			result = javaProxy.addTile(p1);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
		return result;
	}

	public void sortTiles (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "sortTiles()");
			
		}

		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			
			javaProxy.sortTiles();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void placeTileOnBoard (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "placeTileOnBoard()");
			
		}

		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			// Each of the three values is converted to an int in order and passed positionally to
			// GameScreenProxy.
			if (args.length < 3) {
				throw new IllegalArgumentException(
					"placeTileOnBoard: Invalid number of arguments. Expected 3 but got " + args.length);
			}
			
			int p1 = TypeConverter.jsObjectToJavaInt(args[0], thisObj);
			int p2 = TypeConverter.jsObjectToJavaInt(args[1], thisObj);
			int p3 = TypeConverter.jsObjectToJavaInt(args[2], thisObj);
			
			
			
			javaProxy.placeTileOnBoard(p1, p2, p3);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void changeTileValue (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "changeTileValue()");
			
		}

		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 2) {
				throw new IllegalArgumentException(
					"changeTileValue: Invalid number of arguments. Expected 2 but got " + args.length);
			}
			
			int p1 = TypeConverter.jsObjectToJavaInt(args[0], thisObj);
			int p2 = TypeConverter.jsObjectToJavaInt(args[1], thisObj);
			
			
			
			javaProxy.changeTileValue(p1, p2);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void playTiles (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "playTiles()");
			
		}

		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException(
					"playTiles: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			
			
			// Rejects non-object values such as a number or string; null passes this check and
			// reaches the array converter as a null Scriptable.
			if (!(args[0] instanceof Scriptable) && args[0] != null) {
				String error = "Invalid value, expected type Scriptable, got: " + args[0];
				Log.e(TAG, error);
				throw new IllegalArgumentException(error);
			}
			
			int[] p1 = TypeConverter.jsArrayToJavaIntArray((Scriptable) args[0], thisObj);
			
			
			javaProxy.playTiles(p1);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public Object getScorePosition (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "getScorePosition()");
			
		}

		Object result = Undefined.instance;
		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 2) {
				throw new IllegalArgumentException(
					"getScorePosition: Invalid number of arguments. Expected 2 but got " + args.length);
			}
			
			int p1 = TypeConverter.jsObjectToJavaInt(args[0], thisObj);
			int p2 = TypeConverter.jsObjectToJavaInt(args[1], thisObj);
			
			
			Object r = javaProxy.getScorePosition(p1, p2);
			
			// Unlike addTile, the returned Java object is converted to a script value, with this
			// prototype as the scope.
			result = TypeConverter.javaObjectToJsObject(r, this);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
		return result;
	}

	public void shuffleTiles (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "shuffleTiles()");
			
		}

		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			
			javaProxy.shuffleTiles();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void passObject (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "passObject()");
			
		}

		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 2) {
				throw new IllegalArgumentException(
					"passObject: Invalid number of arguments. Expected 2 but got " + args.length);
			}
			
			// The first argument is only converted, not type-checked, and is passed on as a plain
			// Java object.
			Object p1 = TypeConverter.jsObjectToJavaObject(args[0], thisObj);
			
			// The second argument must convert to a KrollFunction; any other value, such as a
			// string, makes this cast throw, which the catch reports as a script error.
			KrollFunction p2 = (KrollFunction) TypeConverter.jsObjectToJavaObject(args[1], thisObj);
			
			
			javaProxy.passObject(p1, p2);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void toggleTiles (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "toggleTiles()");
			
		}

		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			
			javaProxy.toggleTiles();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void addTileToLastPlay (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "addTileToLastPlay()");
			
		}

		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 4) {
				throw new IllegalArgumentException(
					"addTileToLastPlay: Invalid number of arguments. Expected 4 but got " + args.length);
			}
			
			
			int p1 = TypeConverter.jsObjectToJavaInt(args[0], thisObj);
			int p2 = TypeConverter.jsObjectToJavaInt(args[1], thisObj);
			int p3 = TypeConverter.jsObjectToJavaInt(args[2], thisObj);
			// Only a real JavaScript boolean passes, which Rhino holds as java.lang.Boolean; a
			// number such as 1 or the string "true" is logged and rejected rather than coerced.
			if (!(args[3] instanceof Boolean)) {
				String error = "Invalid value, expected type Boolean, got: " + args[3];
				Log.e(TAG, error);
				throw new IllegalArgumentException(error);
			}
			
			boolean p4 = TypeConverter.jsObjectToJavaBoolean(args[3], thisObj);
			
			
			javaProxy.addTileToLastPlay(p1, p2, p3, p4);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void removeTile (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "removeTile()");
			
		}

		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException(
					"removeTile: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			
			int p1 = TypeConverter.jsObjectToJavaInt(args[0], thisObj);
			
			
			
			javaProxy.removeTile(p1);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void saveBoard (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "saveBoard()");
			
		}

		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException(
					"saveBoard: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			
			
			// Same strict Boolean rule as addTileToLastPlay, so saveBoard(1) is rejected while
			// saveBoard(true) is accepted.
			if (!(args[0] instanceof Boolean)) {
				String error = "Invalid value, expected type Boolean, got: " + args[0];
				Log.e(TAG, error);
				throw new IllegalArgumentException(error);
			}
			
			boolean p1 = TypeConverter.jsObjectToJavaBoolean(args[0], thisObj);
			
			
			javaProxy.saveBoard(p1);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void zoomTo (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "zoomTo()");
			
		}

		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 2) {
				throw new IllegalArgumentException(
					"zoomTo: Invalid number of arguments. Expected 2 but got " + args.length);
			}
			
			// Both values are converted to ints in order; a third argument, if given, is ignored.
			int p1 = TypeConverter.jsObjectToJavaInt(args[0], thisObj);
			int p2 = TypeConverter.jsObjectToJavaInt(args[1], thisObj);
			
			
			
			javaProxy.zoomTo(p1, p2);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void tileToHolder (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "tileToHolder()");
			
		}

		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 1) {
				throw new IllegalArgumentException(
					"tileToHolder: Invalid number of arguments. Expected 1 but got " + args.length);
			}
			
			int p1 = TypeConverter.jsObjectToJavaInt(args[0], thisObj);
			
			
			
			javaProxy.tileToHolder(p1);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void zoomOut (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "zoomOut()");
			
		}

		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			
			javaProxy.zoomOut();
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	public void addTileToBoard (Context cx, Scriptable thisObj, Object[] args)
	{
		if(DBG) {
			Log.d(TAG, "addTileToBoard()");
			
		}

		try {
			GameScreenProxy javaProxy = (GameScreenProxy) ((Proxy) thisObj).getProxy();

			if (args.length < 4) {
				throw new IllegalArgumentException(
					"addTileToBoard: Invalid number of arguments. Expected 4 but got " + args.length);
			}
			
			
			int p1 = TypeConverter.jsObjectToJavaInt(args[0], thisObj);
			int p2 = TypeConverter.jsObjectToJavaInt(args[1], thisObj);
			int p3 = TypeConverter.jsObjectToJavaInt(args[2], thisObj);
			// The fourth argument follows the same strict Boolean rule as in addTileToLastPlay.
			if (!(args[3] instanceof Boolean)) {
				String error = "Invalid value, expected type Boolean, got: " + args[3];
				Log.e(TAG, error);
				throw new IllegalArgumentException(error);
			}
			
			boolean p4 = TypeConverter.jsObjectToJavaBoolean(args[3], thisObj);
			
			
			javaProxy.addTileToBoard(p1, p2, p3, p4);
		} catch (Throwable t) {
			Context.throwAsScriptRuntimeEx(t);
		}
	}

	@Override
	protected int getMaxPrototypeId() 
	{
		// Reports the highest id this class handles.
		return MAX_PROTOTYPE_ID;
	}

	protected int findPrototypeId(String prototypeString)
	{
		int id = 0;
        String name = null;
        // Picks one candidate name by length and, where names share a length, by one
        // distinguishing character; for length 9 that is the second character, since saveBoard,
        // playTiles and sortTiles share first letters but differ at the second. A length or
        // character with no case leaves name null and id 0.
        switch (prototypeString.length()) {
            case 6:
                name = "zoomTo";
                id = Id_zoomTo;
                break;
                
            case 7:
                switch(prototypeString.charAt(0)) {
                    case 'a':
                        name = "addTile";
                        id = Id_addTile;
                        break;
                    case 'z':
                        name = "zoomOut";
                        id = Id_zoomOut;
                        break;
                }
                break;
                
            case 9:
                switch(prototypeString.charAt(1)) {
                    case 'a':
                        name = "saveBoard";
                        id = Id_saveBoard;
                        break;
                    case 'l':
                        name = "playTiles";
                        id = Id_playTiles;
                        break;
                    case 'o':
                        name = "sortTiles";
                        id = Id_sortTiles;
                        break;
                }
                break;
                
            case 10:
                switch(prototypeString.charAt(0)) {
                    case 'c':
                        name = "clearBoard";
                        id = Id_clearBoard;
                        break;
                    case 'p':
                        name = "passObject";
                        id = Id_passObject;
                        break;
                    case 'r':
                        name = "removeTile";
                        id = Id_removeTile;
                        break;
                }
                break;
                
            case 11:
                switch(prototypeString.charAt(0)) {
                    case 'c':
                        name = "constructor";
                        id = Id_constructor;
                        break;
                    case 't':
                        name = "toggleTiles";
                        id = Id_toggleTiles;
                        break;
                }
                break;
                
            case 12:
                switch(prototypeString.charAt(0)) {
                    case 's':
                        name = "shuffleTiles";
                        id = Id_shuffleTiles;
                        break;
                    case 't':
                        name = "tileToHolder";
                        id = Id_tileToHolder;
                        break;
                }
                break;
                
            case 14:
                name = "addTileToBoard";
                id = Id_addTileToBoard;
                break;
                
            case 15:
                name = "changeTileValue";
                id = Id_changeTileValue;
                break;
                
            case 16:
                switch(prototypeString.charAt(0)) {
                    case 'g':
                        name = "getScorePosition";
                        id = Id_getScorePosition;
                        break;
                    case 'p':
                        name = "placeTileOnBoard";
                        id = Id_placeTileOnBoard;
                        break;
                }
                break;
                
            case 17:
                name = "addTileToLastPlay";
                id = Id_addTileToLastPlay;
                break;
                
        }
        // The length/char dispatch only narrows the candidate; confirm the full name
        if (name != null && name != prototypeString && !name.equals(prototypeString)) {
            // A near miss resolves to no id: "zoomIn" has length 6, so it is compared with
            // "zoomTo", fails equals, and 0 is returned.
            id = 0;
        }
        return id;
	}

	protected void initPrototypeId(int id)
	{
		String name;
		// Each arity equals the minimum argument count its wrapper checks, for example 4 for
		// addTileToBoard and 0 for zoomOut.
		int arity = 0;
		
		switch(id) {
			case Id_constructor:
				arity = 0;
				name = "constructor";
				break;
			
			case Id_clearBoard:
				arity = 0;
				name = "clearBoard";
				break;
			
			case Id_addTile:
				arity = 1;
				name = "addTile";
				break;
			
			case Id_sortTiles:
				arity = 0;
				name = "sortTiles";
				break;
			
			case Id_placeTileOnBoard:
				arity = 3;
				name = "placeTileOnBoard";
				break;
			
			case Id_changeTileValue:
				arity = 2;
				name = "changeTileValue";
				break;
			
			case Id_playTiles:
				arity = 1;
				name = "playTiles";
				break;
			
			case Id_getScorePosition:
				arity = 2;
				name = "getScorePosition";
				break;
			
			case Id_shuffleTiles:
				arity = 0;
				name = "shuffleTiles";
				break;
			
			case Id_passObject:
				arity = 2;
				name = "passObject";
				break;
			
			case Id_toggleTiles:
				arity = 0;
				name = "toggleTiles";
				break;
			
			case Id_addTileToLastPlay:
				arity = 4;
				name = "addTileToLastPlay";
				break;
			
			case Id_removeTile:
				arity = 1;
				name = "removeTile";
				break;
			
			case Id_saveBoard:
				arity = 1;
				name = "saveBoard";
				break;
			
			case Id_zoomTo:
				arity = 2;
				name = "zoomTo";
				break;
			
			case Id_tileToHolder:
				arity = 1;
				name = "tileToHolder";
				break;
			
			case Id_zoomOut:
				arity = 0;
				name = "zoomOut";
				break;
			
			case Id_addTileToBoard:
				arity = 4;
				name = "addTileToBoard";
				break;
			
			default:
				// Ids this class does not define are handed to the view prototype's own
				// initialisation.
				super.initPrototypeId(id);
				return;
		}
		
		// Registers the method under CLASS_TAG, the tag execIdCall checks to route calls to this
		// class.
		initPrototypeMethod(CLASS_TAG, id, name, arity);
	}

	public Object execIdCall(IdFunctionObject f, Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
	{
		// Functions registered by parent prototypes carry a different tag and are handled by the
		// parent.
		if (!f.hasTag(CLASS_TAG)) {
			return super.execIdCall(f, cx, scope, thisObj, args);
		}

		// Walks up the prototype chain from the receiver to the nearest GameScreenProxyPrototype
		// instance; if none is found thisObj becomes null, and the wrapper's cast then fails
		// inside its try and surfaces as a script error.
		for (; thisObj != null && !(thisObj instanceof GameScreenProxyPrototype);
			thisObj = thisObj.getPrototype()) {
		}

		int id = f.methodId();
		
		switch (id) {
			case Id_constructor:
				// The constructor ignores thisObj and builds the new object from scope and
				// arguments.
				return jsConstructor(scope, args);
			case Id_clearBoard:
				clearBoard(cx, thisObj, args);
				// Void wrappers return undefined to script; only addTile and getScorePosition
				// return values.
				return Undefined.instance;
			case Id_addTile:
				return addTile(cx, thisObj, args);
			case Id_sortTiles:
				sortTiles(cx, thisObj, args);
				return Undefined.instance;
			case Id_placeTileOnBoard:
				placeTileOnBoard(cx, thisObj, args);
				return Undefined.instance;
			case Id_changeTileValue:
				changeTileValue(cx, thisObj, args);
				return Undefined.instance;
			case Id_playTiles:
				playTiles(cx, thisObj, args);
				return Undefined.instance;
			case Id_getScorePosition:
				return getScorePosition(cx, thisObj, args);
			case Id_shuffleTiles:
				shuffleTiles(cx, thisObj, args);
				return Undefined.instance;
			case Id_passObject:
				passObject(cx, thisObj, args);
				return Undefined.instance;
			case Id_toggleTiles:
				toggleTiles(cx, thisObj, args);
				return Undefined.instance;
			case Id_addTileToLastPlay:
				addTileToLastPlay(cx, thisObj, args);
				return Undefined.instance;
			case Id_removeTile:
				removeTile(cx, thisObj, args);
				return Undefined.instance;
			case Id_saveBoard:
				saveBoard(cx, thisObj, args);
				return Undefined.instance;
			case Id_zoomTo:
				zoomTo(cx, thisObj, args);
				return Undefined.instance;
			case Id_tileToHolder:
				tileToHolder(cx, thisObj, args);
				return Undefined.instance;
			case Id_zoomOut:
				zoomOut(cx, thisObj, args);
				return Undefined.instance;
			case Id_addTileToBoard:
				addTileToBoard(cx, thisObj, args);
				return Undefined.instance;
		}
		
		// Reached only for a function carrying this class's tag but an id with no case above.
		throw new IllegalArgumentException(String.valueOf(id));
	}

	@Override
	public String getClassName() {
		// The script-visible class name, the same string used as the method registration tag.
		return CLASS_TAG;
	}
}
