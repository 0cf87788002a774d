/*
 * Base for on-screen items: draws a source rectangle of a bitmap, scaled into a destination
 * rectangle on the canvas, and gives subclasses empty touch handlers to override. Hidden views are
 * neither drawn nor matched by contains.
 */
package com.galraro.gamescreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapView {
  /**
   * SEMITRANS_PAINT starts as a copy of DEFAULT_PAINT's settings; draw picks it when semitrans is
   * true.
   */
  public static final Paint
    DEFAULT_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG),
    SEMITRANS_PAINT = new Paint(DEFAULT_PAINT);

  protected boolean visible = true;
  protected boolean semitrans = false;
  protected Bitmap bm;
  /**
   * src selects the region of the bitmap to draw and dst the screen rectangle it is stretched
   * into; Board changes src to zoom.
   */
  protected Rect src;
  protected Rect dst;
  private String filename;
  
  public BitmapView(Bitmap bm, int x, int y, int width, int height) {
    this.bm = bm;
    this.src = new Rect(0, 0, bm.getWidth(), bm.getHeight()); //whole bitmap
    this.dst = new Rect(x, y, x + width, y + height); //position on screen
  }//BitmapView (bitmap)

  public BitmapView(String filename, int x, int y, int width, int height) {
    this(GamescreenModule.loadImage(filename), x, y, width, height);
    this.filename = filename;
  }//BitmapView (filename)

  boolean contains(int x, int y) {
    return visible && dst.contains(x, y);
  }//contains()

  protected double dist(int x1, int y1, int x2, int y2) {
    return Math.sqrt(Math.pow(x2-x1,2) + Math.pow(y2-y1,2));
  }

  public void draw(Canvas canvas) { 
    if (visible) {
      canvas.drawBitmap(bm, src, dst, semitrans ? SEMITRANS_PAINT : DEFAULT_PAINT);
    }
  }//draw()

  public int getLeft() { return dst.left; }
  public int getTop() { return dst.top; }
  public int getWidth() { return dst.width(); }
  public int getHeight() { return dst.height(); }

  /**
   * Only the bitmap is replaced; src keeps its old bounds, so a bitmap of another size is sampled
   * with the previous region.
   */
  public void setBitmap(Bitmap bm) {
    this.bm = bm;
  }//setBitmap()

  /**
   * A new Rect is built from the current width and height, so the size is kept while the top-left
   * corner moves.
   */
  public void setPosition(int x, int y) { 
    dst = new Rect(x, y, dst.width() + x, dst.height() + y);
  }//setPosition()

  public void setSize(int width, int height) {
    dst = new Rect(dst.left, dst.top, dst.left + width, dst.top + height);
  }//setSize()

  public void setVisible(boolean visible) {
    this.visible = visible;
  }//setVisible()

  //THESE METHODS SHOULD BE OVERRIDDEN!
  public void touch_down(int x, int y) { }
  public void touch_move(int x, int y) { }
  public void touch_up(int x, int y) { }
}//BitmapView (class)
