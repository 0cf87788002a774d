/*
 * Sends touches through the activity's window and checks drags between rack and board, the events
 * they fire, a hover that opens an occupied slot, and double-tap zoom with panning. fillRack gives
 * each test three settled tiles and a script log of tileOnBoard and tileOffBoard events.
 */
package com.galraro.gamescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

public class GameScreenTest extends LaunchedApp {
	/**
	 * A y inside the rack's tiles, which rest at y 385.
	 */
	private static final int RACK_Y = 410;

	/** Three tiles in slots 0 to 2, with listeners that keep the touch events. */
	private void fillRack() throws InterruptedException {
		js("var ids = [1, 2, 3].map(function(n) { return screen.addTile(n); }), events = [];"
			+ "['tileOnBoard', 'tileOffBoard'].forEach(function(name) {"
			+ "  screen.addEventListener(name, function(e) { events.push(name + ' ' + e.id + ' ' + e.row + ' ' + e.col); }); });");
		settle(900);
	}

	private int slotX(int slot) {
		return -3 + 44 * slot;
	}

	@Test
	public void rackTileDraggedOntoTheBoardIsPlacedOnThatCell() throws Exception {
		fillRack();
		// x 110 lies in slot 2, which starts at 85 while slot 3 would start at 129, so the third
		// tile is dragged, and the drop at (100, 150) lands on row 3, col 4.
		drag(110, RACK_Y, 100, 150);
		assertEquals("tileOnBoard " + js("ids[2]") + " 3 4", js("events.join()"));
		Tile tile = tile("ids[2]");
		assertTrue(tile.contains(100, 150));
		assertNotEquals(BOARD, boardCell(3, 4));
	}

	@Test
	public void playingADraggedTileKeepsTheTileThatSortMovedIntoItsSlot() throws Exception {
		fillRack();
		// x 20 grabs the slot 0 tile; sorting then moves ids[1] into slot 0, so playing ids[0]
		// must leave ids[1] there and give the new tile the free slot 2.
		drag(20, RACK_Y, 100, 150);
		js("screen.sortTiles(); screen.playTiles([ids[0]]); var next = screen.addTile(4);");
		settle(900);
		assertEquals(0, tile("ids[1]").holderPos);
		assertEquals(2, tile("next").holderPos);
	}

	@Test
	public void placedTileDraggedOffFiresOnceAndSlidesBackToItsSlot() throws Exception {
		fillRack();
		drag(110, RACK_Y, 100, 150);
		touch(MotionEvent.ACTION_DOWN, 100, 150);
		// A small move of the placed tile fires nothing yet.
		touch(MotionEvent.ACTION_MOVE, 105, 155);
		assertEquals(1, js("events.length"));
		touch(MotionEvent.ACTION_MOVE, 150, 300);
		touch(MotionEvent.ACTION_MOVE, 200, 450);
		touch(MotionEvent.ACTION_UP, 200, 450);
		// Leaving the board fires tileOffBoard once, with no row or col.
		assertEquals("tileOnBoard " + js("ids[2]") + " 3 4,tileOffBoard " + js("ids[2]") + " undefined undefined",
			js("events.join()"));
		settle(900);
		Tile tile = tile("ids[2]");
		assertEquals(slotX(2), tile.getX());
		assertEquals(385, tile.getY());
		assertTrue(tile.contains(slotX(2) + 30, RACK_Y));
	}

	@Test
	public void rackTileDroppedOutsideTheBoardSlidesBack() throws Exception {
		fillRack();
		drag(20, RACK_Y, 300, 450);
		assertEquals(0, js("events.length"));
		settle(900);
		assertEquals(slotX(0), tile("ids[0]").getX());
		assertEquals(0, tile("ids[0]").holderPos);
	}

	@Test
	public void hoverOverAnOccupiedSlotOpensIt() throws Exception {
		fillRack();
		Tile first = tile("ids[0]"), second = tile("ids[1]"), third = tile("ids[2]");
		touch(MotionEvent.ACTION_DOWN, slotX(2) + 30, RACK_Y);
		touch(MotionEvent.ACTION_MOVE, slotX(1) + 40, RACK_Y);
		// x 81 lies over slot 1; the pause alone leaves the hovered tile in place, and the swap
		// shows only after the next move and the drop.
		settle(550);
		assertEquals(1, second.holderPos);
		touch(MotionEvent.ACTION_MOVE, slotX(1) + 40, RACK_Y);
		touch(MotionEvent.ACTION_UP, slotX(1) + 40, RACK_Y);
		settle(900);
		assertEquals(0, first.holderPos);
		assertEquals(1, third.holderPos);
		assertEquals(slotX(1), third.getX());
		assertEquals(2, second.holderPos);
		assertEquals(slotX(2), second.getX());
	}

	@Test
	public void doubleTapZoomsInAndOutAndDragPansWhileZoomed() throws Exception {
		Board board = GameScreen.getBoard();
		for (int zoom : new int[] { 2, 1 }) {
			// Each round waits 350 ms so that its taps do not pair with the previous round's.
			Thread.sleep(350);
			for (int tap = 0; tap < 2; tap++) {
				touch(MotionEvent.ACTION_DOWN, 210, 180);
				touch(MotionEvent.ACTION_UP, 210, 180);
			}
			assertEquals(zoom, board.getZoom());
		}
		Thread.sleep(350);
		touch(MotionEvent.ACTION_DOWN, 210, 180);
		touch(MotionEvent.ACTION_DOWN, 250, 180);
		assertEquals("a tap 40 px away is no double tap", 1, board.getZoom());

		Thread.sleep(350);
		touch(MotionEvent.ACTION_DOWN, 210, 180);
		// Two downs at one spot zoom in; (210, 180) is board point (200, 100) once the board's
		// left 10 and top 80 are taken off, and the expected source origin scales that by 2.1 less
		// 157.5.
		touch(MotionEvent.ACTION_DOWN, 210, 180);
		int left = board.src.left, top = board.src.top;
		assertEquals((int) (200 * 2.1f - 157.5f), left);
		assertEquals((int) (100 * 2.1f - 157.5f), top);
		// Dragging 40 px left while zoomed moves src right by (220 - 200) × 2.1 = 42 px, with no
		// vertical change.
		touch(MotionEvent.ACTION_MOVE, 170, 180);
		assertEquals(2, board.getZoom());
		assertEquals((int) (220 * 2.1f - 157.5f), board.src.left);
		assertEquals(top, board.src.top);
	}
}
