/*
 * Checks the module from script: require gives the same object as the gamescreen global, and both
 * createGameScreen and the GameScreen constructor build screens whose board honours the given
 * options.
 */
package com.galraro.gamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.appcelerator.kroll.runtime.rhino.Proxy;
import org.junit.Test;

public class GamescreenModuleTest extends LaunchedApp {
	/**
	 * Opens a window that holds the new screen; the static board accessor then returns that
	 * screen's board.
	 */
	private Board openScreen(String create) {
		js("var w = Ti.UI.createWindow(); var s = " + create + "; w.add(s); w.open();");
		return GameScreen.getBoard();
	}

	@Test
	public void requireGivesTheModuleWithItsTileArt() {
		Object module = js("require('com.galraro.gamescreen')");
		assertSame(module, js("gamescreen"));
		assertTrue(((Proxy) module).getProxy() instanceof GamescreenModule);
		assertEquals("function", js("typeof gamescreen.createGameScreen"));
		assertEquals(Color.rgb(255, 215, 0), TileCreator.getBitmap(Tile.MODE_GLOW, 7).getPixel(2, 2));
	}

	@Test
	public void createGameScreenHonoursBoardSizeAndBoardTop() {
		Board board = openScreen("gamescreen.createGameScreen({boardSize: 200, boardTop: 50})");
		// The board is centred, (320 - 200) / 2 = 60, in the window that the default 300 px board
		// fills with 10 px margins, and the rack starts at 50 + 200 + 10 = 260.
		assertEquals(60, board.getLeft());
		assertEquals(50, board.getTop());
		assertEquals(200, board.getWidth());
		assertEquals(260, GameScreen.getTileHolder().getTop());
	}

	@Test
	public void gameScreenBindingConstructsScreens() {
		Board board = openScreen("new gamescreen.GameScreen({boardTop: 90})");
		assertTrue(js("s") instanceof GameScreenProxyPrototype);
		assertEquals(90, board.getTop());
		assertEquals(300, board.getWidth());
		assertEquals("function", js("typeof s.addTile"));
		assertEquals("function", js("typeof s.addEventListener"));
	}
}
