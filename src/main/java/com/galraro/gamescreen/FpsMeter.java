/*
 * Estimates frame rate from the gap since the previous call: each getFps call divides 1000 ms by
 * that gap and resets the reference, so a 40 ms gap gives 25.00fps.
 */
package com.galraro.gamescreen;

import android.graphics.Color;
import android.graphics.Paint;

public class FpsMeter {
  private static final String LCAT = "FpsMeter";

  private long last;
  public Paint paint;

  public FpsMeter() {
    this.paint = new Paint();
    this.paint.setColor(Color.BLACK);
    this.paint.setTextSize(18);
    this.last = System.currentTimeMillis();
  }

  public float getFps() {
    long now = System.currentTimeMillis();
    float fps = 1000f / (now - last);
    last = now;
    return fps;
  }

  public String getFpsString() {
    return String.format("%.2f", getFps()) + "fps";
  }

}//FpsMeter (class)
