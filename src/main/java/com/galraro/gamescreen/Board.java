/*
 * Shows the game board as one offscreen bitmap: a saved background copy (bg) with tiles painted
 * over it through tcanvas. Tiles sit on a 42-pixel grid offset by 3 in bitmap pixels. scale
 * (bitmap pixels per screen pixel) and zoom convert between screen and bitmap coordinates. Zooming
 * to 2x narrows src to a window half the board's size; a double tap toggles zoom and dragging pans
 * while zoomed.
 */
package com.galraro.gamescreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;

public class Board extends BitmapView {
  private static final String LCAT = "Board";

  private Bitmap bg; //cached
  private Canvas tcanvas;
  private float scale;
  private long last;
  private int dx, dy, zoom = 1;
  private int zx, zy, width, height;
  private ArrayList<Tile> tiles;

  public Board(int x, int y, int width, int height) {
    super("board.png", x, y, width, height);
    this.width = width;
    this.height = height;
    // Runs before tiles exists, which is why clearTiles checks for null; it also swaps bm for a
    // mutable copy that tcanvas draws on.
    this.clear(false);
    this.tiles = new ArrayList<Tile>();
    this.scale = (float)bm.getWidth() / width;
  }//Board()

  public void addTile(Tile tile, int row, int col, boolean redraw) {
    tile.setBoardPosition(col * 42 + 3, row * 42 + 3);
    tiles.add(tile);
    if (redraw) redrawTiles();
  }//addTile()

  public void clear(boolean loadBackground) {
    // With true the plain image is reloaded, dropping tiles saved into the background; with false
    // the current bitmap becomes the background.
    if (loadBackground) bm = GamescreenModule.loadImage("board.png");
    clearTiles();
    saveBackground();
    bm = Bitmap.createBitmap( bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888 );
    tcanvas = new Canvas(bm);
    tcanvas.drawBitmap(bg, 0, 0, DEFAULT_PAINT);
  }//clear()
  
  public void clearTiles() {
    if (tiles != null) tiles.clear();
  }//clearTiles()

  private int constraint(int n, int min, int max) {
    if (n < min) n = min;
    return n > max ? max : n;
  }//constraint()

  /**
   * Maps a bitmap rectangle to the screen and tests the touch against a square of its width. E.g.
   * at zoom 1, scale 2, dst.left 10 and r.left 90, the left edge is at 55.
   */
  public boolean containsScreenTouch(Rect r, int tx, int ty) {
    float x = dst.left + (r.left - src.left) * zoom / scale,
    y = dst.top + (r.top - src.top) * zoom / scale,
    size = r.width() * zoom / scale;

    return tx >= x && ty >= y && tx <= x + size && ty <= y + size;
  }//containsScreenTouch()

  public void draw(Canvas canvas) { super.draw(canvas); }//draw()

  public Point getTilePosition(int row, int col) {
    float x = dst.left + (col * 42 + 3 - src.left) * zoom / scale;
    float y = dst.top + (row * 42 + 3 - src.top) * zoom / scale;

    return new Point((int)x, (int)y);
  }//getTilePosition()

  public int getZoom() { return zoom; }//getZoom()

  public void redrawTiles() {
    tcanvas.drawBitmap(bg, 0, 0, DEFAULT_PAINT);
    for (int i = 0; i < tiles.size(); i++) {
      tiles.get(i).drawOnBoard(tcanvas);
    }
  }//redrawTiles()

  public void removeTile(Tile tile) {
    tile.setBoardPosition(-1,-1);
    tiles.remove(tile);
    redrawTiles();
  }//removeTile()

  public void saveBackground() { 
    bg = bm.copy(Bitmap.Config.ARGB_8888, false); 
  }//saveBackground()

  /**
   * Inverse of getTilePosition: the Point holds the column in x and the row in y. The cell size is
   * the bitmap width over 15, using integer division.
   */
  public Point touchToPosition(int tx, int ty) {
    if (!dst.contains(tx, ty)) return null;
    float x = src.left + (tx - dst.left) * scale / zoom;
    float y = src.top + (ty - dst.top) * scale / zoom;
    float cellSize = bm.getWidth() / 15;
    int c = (int) Math.floor(x / cellSize);
    int r = (int) Math.floor(y / cellSize);

    return new Point(c, r);
  }//touchToPosition()

  public void touch_down(int x, int y) {
    long now = System.currentTimeMillis();
    // A second down within 300 ms and 20 pixels of the previous one toggles zoom; dx and dy also
    // anchor dragging.
    if ((now - last < 300) && dist(x, y, dx, dy) < 20) {
      if (zoom == 1) zoomIn(x - getLeft(), y - getTop());
      else zoomOut();
    }
    this.dx = x;
    this.dy = y;
    this.last = now;
  }//touch_down()

  public void touch_move(int x, int y) {
    if (this.zoom == 2) { 
      // The finger's movement is halved and subtracted from the window centre, so dragging left
      // moves the window toward the right of the board.
      zoomIn(zx + (dx-x) / zoom, zy + (dy-y) / zoom); 
      this.dx = x;
      this.dy = y;
    }
  }//touch_move()

  public void touch_up(int x, int y) { }//touch_up()

  public void zoomIn(int x, int y) {
    this.zoom = 2;
    // The centre is clamped to the middle half so the window stays inside the bitmap. E.g. a
    // 400x400 board with scale 2 and x of 50 gives zx 100, f 200 and a src from 0 to 400.
    this.zx = constraint(x, width / 4, width * 3 / 4);
    this.zy = constraint(y, height / 4, height * 3 / 4);      
    float f = scale * height / 4;
    this.src = new Rect(
      (int)(zx * scale - f), (int)(zy * scale - f),
      (int)(zx * scale + f), (int)(zy * scale + f)
    );
  }//zoomIn()

  public void zoomTo(int row, int col) {
    float cellSize = bm.getWidth() / 15;
    zoomIn(
      (int) ((col + 0.5) * cellSize / scale), 
      (int) ((row + 0.5) * cellSize / scale)
    );
  }//zoomTo()
  
  public void zoomOut() {
    this.zoom = 1;
    this.src = new Rect(0, 0, bm.getWidth(), bm.getHeight());
  }//zoomOut()
}//Board (class)
