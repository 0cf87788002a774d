/*
 * Builds tile bitmaps by layering a mode background and an optional digit image onto a new 60x60
 * canvas. The constructor loads the images and stores itself as the static instance. A TileCreator
 * must therefore exist before any Tile is built, because Tile's constructor calls getBitmap.
 */
package com.galraro.gamescreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class TileCreator {
	private static final String LCAT = "TileCreator";

	Bitmap[] backgrounds;
	Bitmap[] numbers;

	private static TileCreator instance;

	public TileCreator() {
		instance = this;

		// The array indexes match the Tile mode constants 0..4.
		backgrounds = new Bitmap[5];
		backgrounds[Tile.MODE_ONHOLDER] = GamescreenModule.loadImage("tile_onHolder.png");
		backgrounds[Tile.MODE_PLAYED] = GamescreenModule.loadImage("tile_played.png");
		backgrounds[Tile.MODE_GLOW] = GamescreenModule.loadImage("tile_glow.png");
		backgrounds[Tile.MODE_WILDCARD] = GamescreenModule.loadImage("tile_key.png");
		backgrounds[Tile.MODE_WILDCARD_GLOW] = GamescreenModule.loadImage("tile_keyglow.png");

		numbers = new Bitmap[10];
		for (int i = 0; i < numbers.length; i++) {
			numbers[i] = GamescreenModule.loadImage("TILE_" + i + ".png");
		}
	}

	private Bitmap getBitmapInternal(int mode, int number) {
		// A new bitmap is allocated on every call; nothing is cached.
		Bitmap bm = Bitmap.createBitmap(Tile.SIZE, Tile.SIZE, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bm);

		canvas.drawBitmap(backgrounds[mode], 0, 0, BitmapView.DEFAULT_PAINT);
		// A number of -1 gives the background alone. Any other number must index the ten digit
		// images, 0..9.
		if (number != -1) {
			canvas.drawBitmap(numbers[number], 0, 0, BitmapView.DEFAULT_PAINT);
		}

		return bm;
	}

	public static Bitmap getBitmap(int mode, int number) {
		return instance.getBitmapInternal(mode, number);
	}
}
