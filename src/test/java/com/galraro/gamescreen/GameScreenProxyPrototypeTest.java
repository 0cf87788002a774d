/*
 * Drives the game screen's script bindings from JavaScript. It checks that an event fires at once
 * while a callback waits for the main thread, and that wrong argument counts or types surface as
 * script errors.
 */
package com.galraro.gamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.mozilla.javascript.RhinoException;

public class GameScreenProxyPrototypeTest extends LaunchedApp {
	/**
	 * Answers the message of the script error that the call throws, and fails the test if it
	 * throws none.
	 */
	private String error(String call) {
		return assertThrows(RhinoException.class, () -> js(call)).getMessage();
	}

	@Test
	public void passObjectFiresTestEventThenCallsBackLater() throws Exception {
		js("var log = []; screen.addEventListener('testEvent', function(e) { log.push(e.value + ' ' + e.knowledge); });"
			+ "screen.passObject({name: 'x', count: 2, ok: true}, function(r) { log.push(r.data); });");
		assertEquals("5 is power", js("log.join()"));
		// The callback is posted to the main looper, so it runs only when settle idles that
		// looper, while the event's listener ran during passObject itself.
		settle(0);
		assertEquals("5 is power,chinese men", js("log.join()"));
	}

	@Test
	public void bindingsRejectBadArgumentsAsScriptErrors() {
		assertTrue(error("screen.addTile()").contains("addTile: Invalid number of arguments. Expected 1 but got 0"));
		assertTrue(error("screen.addTileToBoard(1, 2, 3)").contains("addTileToBoard: Invalid number of arguments. Expected 4 but got 3"));
		assertTrue(error("screen.saveBoard(1)").contains("expected type Boolean"));
		assertTrue(error("screen.addTileToLastPlay(1, 2, 3, 'yes')").contains("expected type Boolean"));
		assertTrue(error("screen.playTiles(5)").contains("expected type Scriptable"));
		assertEquals("caught", js("try { screen.placeTileOnBoard(1); 'none' } catch (e) { 'caught' }"));
	}
}
