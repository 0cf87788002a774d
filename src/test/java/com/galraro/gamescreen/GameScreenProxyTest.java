/*
 * Calls the game screen's rack and board methods from script and checks the resulting tile slots,
 * coordinates and modes, and the colours of cells in the board bitmap. Rack moves run as
 * animations, so checks after them wait through settle(900), while board placements and state
 * changes are mostly checked at once.
 */
package com.galraro.gamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Point;

import org.junit.Test;

public class GameScreenProxyTest extends LaunchedApp {
	/**
	 * A tile resting in a rack slot: its x steps 44 px per slot from -3, so slot 2 sits at x 85,
	 * and its y is 385.
	 */
	private void assertInSlot(Tile t, int slot) {
		assertEquals(slot, t.holderPos);
		assertEquals(-3 + 44 * slot, t.getX());
		assertEquals(385, t.getY());
	}

	@Test
	public void rackCallsAddSortToggleRemoveAndChangeTiles() throws Exception {
		js("var ids = [5, 2, 9].map(function(n) { return screen.addTile(n); });");
		settle(900);
		Tile five = tile("ids[0]"), two = tile("ids[1]"), nine = tile("ids[2]");
		assertInSlot(five, 0);
		assertInSlot(two, 1);
		assertInSlot(nine, 2);

		js("screen.removeTile(ids[0]); screen.sortTiles();");
		settle(900);
		// The removed tile's id no longer finds a tile, and sorting closes the gap, moving 2 and 9
		// down to slots 0 and 1.
		assertNull(tile("ids[0]"));
		assertInSlot(two, 0);
		assertInSlot(nine, 1);

		js("screen.changeTileValue(ids[2], 1); screen.sortTiles();");
		settle(900);
		assertEquals(1, nine.number);
		assertInSlot(nine, 0);
		// The tile's bitmap is redrawn for its new value and matches the rack art for 1 at (30,
		// 30).
		assertEquals(TileCreator.getBitmap(Tile.MODE_ONHOLDER, 1).getPixel(30, 30), nine.bm.getPixel(30, 30));

		js("screen.shuffleTiles()");
		settle(900);
		assertNotEquals(nine.holderPos, two.holderPos);
		assertInSlot(nine, nine.holderPos);
		assertInSlot(two, two.holderPos);

		js("screen.toggleTiles()");
		assertFalse(GameScreen.getTileHolder().visible);
		assertFalse(two.contains(two.getX() + 30, 400));
		js("screen.toggleTiles()");
		assertTrue(two.visible);
	}

	@Test
	public void rackHoldsSevenTilesAndWildcards() throws Exception {
		js("var wild = screen.addTile(-1); for (var i = 0; i < 6; i++) screen.addTile(i); var eighth = screen.addTile(7);");
		settle(900);
		assertEquals(Tile.MODE_WILDCARD, tile("wild").mode);
		assertEquals(TileCreator.getBitmap(Tile.MODE_WILDCARD, -1).getPixel(30, 30), tile("wild").bm.getPixel(30, 30));
		// Seven tiles fill slots 0 to 6, so the eighth gets no slot: its holderPos is -1 and its x
		// is 0.
		assertEquals(-1, tile("eighth").holderPos);
		assertEquals(0, tile("eighth").getX());
	}

	@Test
	public void boardCallsPlaceAddPlaySaveAndClear() throws Exception {
		js("var a = screen.addTile(1), b = screen.addTile(2); screen.placeTileOnBoard(a, 7, 7); screen.placeTileOnBoard(b, 4, 4);");
		assertNotEquals(BOARD, boardCell(7, 7));
		assertTrue(tile("a").contains(10 + 160, 80 + 160));

		js("screen.addTileToBoard(3, 1, 1, false)");
		// Right after addTileToBoard the cell still reads as empty; the test expects the new tile
		// in the bitmap only after the tileToHolder and settle that follow, and or-ing 0xff000000
		// sets full alpha so that only the colour is compared.
		assertEquals(BOARD, boardCell(1, 1));
		js("screen.tileToHolder(b)");
		settle(900);
		assertEquals(Color.rgb(192, 192, 192), boardCell(1, 1) | 0xff000000);
		assertEquals(BOARD, boardCell(4, 4));
		assertInSlot(tile("b"), tile("b").holderPos);

		js("screen.addTileToLastPlay(4, 10, 10, true)");
		assertEquals(Color.rgb(0, 191, 255), boardCell(10, 10));

		js("screen.playTiles([a]); var c = screen.addTile(5);");
		settle(900);
		assertNull(tile("a"));
		assertEquals(Color.rgb(255, 215, 0), boardCell(7, 7));
		// Playing a frees its slot 0, which the next added tile takes, and moving c back to the
		// rack leaves the played cell gold.
		assertInSlot(tile("c"), 0);
		js("screen.tileToHolder(c)");
		assertEquals(Color.rgb(255, 215, 0), boardCell(7, 7));

		js("screen.clearBoard()");
		assertEquals(BOARD, boardCell(7, 7));
		assertEquals(BOARD, boardCell(10, 10));
		settle(900);
	}

	@Test
	public void playTilesMovesEachStateOnce() {
		// setPlayed(true) moves each state one step (held to glow, wildcard to wildcard glow, glow
		// to played, played unchanged) and clears semitrans in all four.
		Tile held = new Tile(1), wild = new Tile(Tile.MODE_WILDCARD, 2), glow = new Tile(Tile.MODE_GLOW, 3),
			played = new Tile(Tile.MODE_PLAYED, 4);
		for (Tile t : new Tile[] { held, wild, glow, played }) {
			t.setPlayed(true);
			assertFalse(t.semitrans);
		}
		assertEquals(Tile.MODE_GLOW, held.mode);
		assertEquals(Tile.MODE_WILDCARD_GLOW, wild.mode);
		assertEquals(Tile.MODE_PLAYED, glow.mode);
		assertEquals(Tile.MODE_PLAYED, played.mode);
	}

	@Test
	public void saveBoardBakesTheTilesAndKeepsOrDropsThemListed() throws Exception {
		Board board = GameScreen.getBoard();
		js("var a = screen.addTile(1), b = screen.addTile(1); screen.placeTileOnBoard(a, 3, 3); screen.placeTileOnBoard(b, 5, 5);");
		js("screen.saveBoard(true); screen.changeTileValue(a, 2);");
		// Samples 23 px into cells (3, 3) and (5, 5) of the bitmap's 42 px cells; both tiles were
		// 1, so equal pixels mean that changing a to 2 left its baked cell unchanged.
		int baked = board.bm.getPixel(3 * 42 + 23, 3 * 42 + 23);
		assertEquals(baked, board.bm.getPixel(5 * 42 + 23, 5 * 42 + 23));

		js("screen.placeTileOnBoard(b, 5, 5); screen.saveBoard(false); screen.changeTileValue(b, 2);");
		// After saveBoard(false), the change to b does show in its cell.
		assertNotEquals(baked, board.bm.getPixel(5 * 42 + 23, 5 * 42 + 23));
		settle(900);
	}

	@Test
	public void zoomToCentresTheCellAndZoomOutShowsTheWholeBoard() {
		js("screen.zoomTo(7, 7)");
		assertEquals("{\"x\":143,\"y\":213,\"zoom\":2}", js("JSON.stringify(screen.getScorePosition(7, 6))"));

		js("screen.zoomTo(2, 12)");
		Board board = GameScreen.getBoard();
		Point cell = board.getTilePosition(2, 12);
		// Zooming on an edge cell keeps both the cell's corner and the point 40 px beyond it
		// inside dst.
		assertTrue(board.dst.contains(cell.x, cell.y) && board.dst.contains(cell.x + 40, cell.y + 40));

		js("screen.zoomOut()");
		assertEquals("{\"x\":151,\"y\":221,\"zoom\":1}", js("JSON.stringify(screen.getScorePosition(7, 6))"));
	}
}
