/*
 * Runs a timed animation on its own thread: roughly every 50 ms it hands the subclass's update a
 * cubic ease-in-out fraction of the time elapsed since construction. It always ends with
 * update(1), including after stop() or an interrupt.
 */
package com.galraro.gamescreen;

public abstract class Animator implements Runnable {
  private long duration, start;
  private volatile boolean running;
  
  public Animator(int duration) {
    this.duration = duration;
    this.start = System.currentTimeMillis();
  }

  /**
   * E.g. with duration 1000, at 250 ms t is 0.5 and the result is 0.0625; at 750 ms t is 1.5,
   * shifted to -0.5, and the result is 0.9375.
   */
  private float ease(long now) {
    float t = (now - this.start);
    t /= duration / 2;
    if (t < 1) return (t * t * t / 2);
    t -= 2;
    return (t * t * t + 2) / 2;
  }

  public float getValue(float start, float end, float f) {
    return start + (end - start) * f;
  }

  public void run() {
    while (running) {
      long now = System.currentTimeMillis();
      if (now - start >= duration) break;

      update(ease(now));
      try {
	Thread.sleep(50);
      } catch (InterruptedException e) { break; }
    }
    update(1);
  }//run

  public void start() {
    running = true;
    (new Thread(this)).start();
  }

  public void stop() { 
    running = false;
  }

  abstract void update(float f);
}//Animator
