/*
 * Manages a rack of seven tile slots, each 44 pixels wide from the holder's left edge. moveTileTo
 * records a slot in both the array and tile.holderPos, then animates the tile there. hover lets a
 * dragged tile claim a slot after resting over it, shifting neighbours toward a free slot. shuffle
 * and sort reorder the array and then animate every tile to its new slot.
 */
package com.galraro.gamescreen;

import java.util.Random;

public class TileHolder extends BitmapView {
	private static final String LCAT = "TileHolder";

	private Tile[] tiles = new Tile[7];

	private long hoverStart, hoverIndex;

	public TileHolder(int x, int y, int width, int height) {
		super("bg_tiles.png", x, y, width, height);
	}

	public void addTile(Tile tile) {
		// A tile goes back to its previous slot if that slot is free, otherwise to the first empty
		// slot. If all seven slots are full, the tile is not placed.
		if (tile.holderPos == -1 || tiles[tile.holderPos] != null) {
			int empty = -1;
			for (int i = 0; i < tiles.length; i++) {
				if (tiles[i] == null) {
					empty = i;
					break;
				}
			}

			if (empty != -1) {
				moveTileTo(tile, empty);
			}
		} else {
			moveTileTo(tile, tile.holderPos);
		}
	}

	public int getIndex(int x) {
		// With left 100, an x of 190 gives 90/44 = 2.
		return (x - dst.left) / 44;
	}

	public void hover(Tile tile, int x, int y) {
		if (!contains(x, y)) {
			tile.hoverPos = -1;
		} else {
			int index = getIndex(x);
			if (index != tile.holderPos) {
				if (index != tile.hoverPos) {
					tile.hoverPos = index;
					hoverStart = System.currentTimeMillis();
				} else if (System.currentTimeMillis() - hoverStart >= 500) {
					tile.holderPos = index;
					if (tiles[index] != null) {
						for (int i = index - 1; i >= 0; i--) {
							if (tiles[i] == null) {
								for (int j = i + 1; j <= index; j++) {
									moveTileTo(tiles[j], j - 1);
								}
								tiles[index] = null;
								return;
							}
						}

						for (int i = index + 1; i < tiles.length; i++) {
							if (tiles[i] == null) {
								for (int j = i - 1; j >= index; j--) {
									moveTileTo(tiles[j], j + 1);
								}
								tiles[index] = null;
								return;
							}
						}
					}
				}
			}
		}
	}

	private void moveTileTo(Tile tile, int pos) {
		tiles[pos] = tile;
		tile.holderPos = pos;
		// The target is 6 to the left of and 5 above the slot's origin.
		tile.animateTo(dst.left - 6 + pos * 44, dst.top - 5);
	}

	public void removeTile(Tile tile) {
		// Clears the slot only if it still holds this tile.
		if (tiles[tile.holderPos] == tile) tiles[tile.holderPos] = null;
	}

	public void toggleVisible() {
		visible = !visible;
		for (int i = 0; i < tiles.length; i++) {
			if (tiles[i] != null) {
				tiles[i].setVisible(visible);
			}
		}
	}

	public void shuffle() {
		Random rnd = new Random();
		// Fisher-Yates shuffle over all seven slots, empty ones included, so the gaps move as
		// well.
		for (int i = tiles.length - 1; i > 0; i--) {
			int index = rnd.nextInt(i + 1);
			Tile a = tiles[index];
			tiles[index] = tiles[i];
			tiles[i] = a;
		}
		for (int i = 0; i < tiles.length; i++) {
			if (tiles[i] != null) {
				moveTileTo(tiles[i], i);
			}
		}
	}

	public void sort() {
		for (int i = 0; i < tiles.length; i++) {
			// Selection sort by number. Empty slots are never picked, so the tiles pack to the
			// front in ascending order: for example, [null, 5, 3] becomes [3, 5, null].
			int min = 10, index = -1;
			for (int j = i; j < tiles.length; j++) {
				if (tiles[j] != null && tiles[j].number < min) {
					min = tiles[j].number;
					index = j;
				}
			}

			if (index != -1 && index != i) {
				Tile a = tiles[i];
				tiles[i] = tiles[index];
				tiles[index] = a;
			}
		}

		for (int i = 0; i < tiles.length; i++) {
			if (tiles[i] != null) {
				moveTileTo(tiles[i], i);
			}
		}
	}
}
