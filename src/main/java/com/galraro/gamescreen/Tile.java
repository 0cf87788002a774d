/*
 * Holds a numbered tile that sits either on the holder or on the board, drawn from a bitmap that
 * TileCreator builds for its mode and number. Off the board it draws as a normal view. Once
 * setBoardPosition gives it a board rect, draw skips it, drawOnBoard paints it, and the board does
 * its hit tests. Pressing it on the holder pulls it out of its slot. Dragging it far enough from
 * the board removes it and fires "tileOffBoard". Releasing it either fires "tileOnBoard" with a
 * row and column or returns it to the holder.
 */
package com.galraro.gamescreen;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.HashMap;

import org.appcelerator.kroll.common.Log;

public class Tile extends BitmapView {
	private static final String LCAT = "Tile";

	public static final int SIZE = 60;

	public static final int MODE_ONHOLDER = 0, MODE_PLAYED = 1, MODE_GLOW = 2, MODE_WILDCARD = 3,
		MODE_WILDCARD_GLOW = 4;

	/**
	 * A counter shared by all tiles, so each tile gets a distinct id in creation order.
	 */
	private static int TILE_ID = 0;

	public int id;
	public int number;
	public int mode;
	public int holderPos = -1, hoverPos = -1;
	private int sx = -1, sy = -1;
	private TileAnimator animator;
	private Rect boardRect;

	public Tile(int mode, int number) {
		super(TileCreator.getBitmap(mode, number), 0, 0, SIZE, SIZE);
		this.mode = mode;
		this.number = number;
		id = TILE_ID++;
		// Only the holder and wildcard modes start semi-transparent.
		semitrans = (mode == MODE_ONHOLDER || mode == MODE_WILDCARD);
	}

	public Tile(int number) {
		this(MODE_ONHOLDER, number);
		semitrans = true;
	}

	public void animateTo(int x, int y) {
		// Each call replaces the current animator. The start point is the tile's position at the
		// moment of the call.
		animator = new TileAnimator(x, y, 500);
		animator.start();
	}

	public void changeValue(int number) {
		this.number = number;
		// Rebuilds the bitmap for the current mode. The number must be -1 or 0..9, the range
		// TileCreator can draw.
		bm = TileCreator.getBitmap(mode, number);
	}

	@Override
	public boolean contains(int x, int y) {
		// On the board, dst no longer matches where the tile is drawn, so the board tests the
		// touch against boardRect.
		return boardRect == null ? super.contains(x, y) : GameScreen.getBoard().containsScreenTouch(boardRect, x, y);
	}

	@Override
	public void draw(Canvas canvas) {
		if (boardRect == null) {
			super.draw(canvas);
		}
	}

	public void drawOnBoard(Canvas canvas) {
		if (boardRect != null) {
			canvas.drawBitmap(bm, src, boardRect, (semitrans) ? SEMITRANS_PAINT : DEFAULT_PAINT);
		}
	}

	public int getX() {
		return dst.left;
	}

	public int getY() {
		return dst.top;
	}

	public void setBoardPosition(int x, int y) {
		// The pair (-1, -1) takes the tile off the board, so it draws as a normal view again.
		if (x == -1 && y == -1) {
			boardRect = null;
		} else {
			// The position in board bitmap pixels, shifted by SIZE/6 = 10 on each axis. For
			// example, x 100 gives left 90 and a rect spanning 90..150.
			int left = (int) (x - SIZE / 6.0f);
			int top = (int) (y - SIZE / 6.0f);
			boardRect = new Rect(left, top, left + SIZE, top + SIZE);
		}
	}

	public void setPlayed(boolean played) {
		if (played) {
			Log.i(LCAT, number + ", mode was: " + mode);
			// Steps the mode forward: holder becomes glow, wildcard becomes wildcard glow, and
			// glow becomes played. A tile therefore needs two calls to go from the holder to
			// played, and setPlayed(false) does nothing.
			if (mode == Tile.MODE_ONHOLDER) {
				mode = Tile.MODE_GLOW;
			} else if (mode == Tile.MODE_WILDCARD) {
				mode = Tile.MODE_WILDCARD_GLOW;
			} else if (mode == Tile.MODE_GLOW) {
				mode = Tile.MODE_PLAYED;
			}

			Log.i(LCAT, number + ", new mode: " + mode);

			semitrans = false;
			bm = TileCreator.getBitmap(mode, number);
		}
	}

	@Override
	public void touch_down(int x, int y) {
		// On the board, the press point is recorded so that a drag can be detected later. Off the
		// board, the tile is raised and released from its holder slot at once.
		if (boardRect != null) {
			sx = x;
			sy = y;
		} else {
			GameScreen.bringToTop(this);
			GameScreen.getTileHolder().removeTile(this);
		}
	}

	@Override
	public void touch_move(int x, int y) {
		// Setting sx back to -1 makes the off-board step run only once per drag. It fires after
		// the finger moves more than 10 from the press point.
		if (sx != -1 && dist(x, y, sx, sy) > 10) {
			sx = -1;
			GameScreen.getBoard().removeTile(this);
			GameScreen.bringToTop(this);

			HashMap<String, Object> ret = new HashMap<String, Object>();
			ret.put("id", this.id);
			GameScreenProxy.getInstance().fireEvent("tileOffBoard", ret);
		}

		// Centres the tile under the finger: with SIZE/2 = 30, a touch at (100, 200) puts the
		// top-left corner at (70, 170).
		setPosition(x - SIZE / 2, y - SIZE / 2);
		GameScreen.getTileHolder().hover(this, x, y);
	}

	@Override
	public void touch_up(int x, int y) {
		// A null position means the drop missed the board. Note that pos.x is the column and pos.y
		// is the row.
		Point pos = GameScreen.getBoard().touchToPosition(x, y);
		if (pos != null) {
			HashMap<String, Object> ret = new HashMap<String, Object>();
			ret.put("id", this.id);
			ret.put("row", pos.y);
			ret.put("col", pos.x);
			GameScreenProxy.getInstance().fireEvent("tileOnBoard", ret);
		} else {
			GameScreen.getTileHolder().addTile(this);
		}
	}

	private class TileAnimator extends Animator {

		/**
		 * The start point is captured when the animator is constructed, that is, when animateTo is
		 * called.
		 */
		private float origX = dst.left;
		private float origY = dst.top;

		private float finalX, finalY;
		private float x, y;

		public TileAnimator(int x, int y, int duration) {
			super(duration);
			finalX = x;
			finalY = y;
		}

		@Override
		public void update(float step) {
			// Each update takes both coordinates from getValue between the start and the end for
			// the given step, then requests a redraw.
			x = getValue(origX, finalX, step);
			y = getValue(origY, finalY, step);
			Tile.this.setPosition((int) x, (int) y);
			GameScreen.invalidate();
		}
	}
}
