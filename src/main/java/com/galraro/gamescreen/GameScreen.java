/*
 * Titanium view hosting a custom Android View that keeps two ordered lists. drawable is painted
 * first to last, so later entries appear on top; interactive is searched last to first, so the
 * topmost hit gets touches. A touch-down picks the target, which then receives move and up events
 * until release. The constructor sizes the board from the display width or the boardSize and
 * boardTop properties and puts the tile holder below it. The latest constructed instance sits in a
 * static field that every static helper reads, so a GameScreen must exist before they are used.
 */
package com.galraro.gamescreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;

public class GameScreen extends TiUIView {
  private static final String LCAT = "GameScreen";
  public GameView gameView;

  private BitmapView dragged;
  private ArrayList<BitmapView> drawable, interactive;
  private Board board;
  private int width, height;
  private KrollDict props;
  private static GameScreen instance;
  private TileHolder tileHolder;

  public GameScreen(final TiViewProxy proxy) {
    super(proxy);

    instance = this;
    
    setNativeView(gameView = new GameView(proxy.getActivity()));
    Display display = proxy.getActivity().getWindowManager().getDefaultDisplay();
    this.width = display.getWidth();
    this.height = display.getHeight();
    // The default board is the display width less a 10-pixel margin on each side; e.g. a width of
    // 480 gives a 460 board at left 10.
    int boardSize = this.width - 20;//default
    int boardTop = 80;
    
    //parse properties
    props = proxy.getProperties();
    if (props.containsKeyAndNotNull("boardSize"))
      boardSize = props.getInt("boardSize");
    if (props.containsKeyAndNotNull("boardTop"))
      boardTop = props.getInt("boardTop");

    drawable = new ArrayList<BitmapView>();
    interactive = new ArrayList<BitmapView>();

    //instantiate game area components
    board = new Board((this.width - boardSize)/2, boardTop, boardSize, boardSize);
    drawable.add(board);
    interactive.add(board);
    
    // Centres a holder sized for seven 45-pixel slots, 10 pixels below the board; e.g. a width of
    // 480 gives left 83.
    tileHolder = new TileHolder((this.width - 7*45 + 2)/2, board.getTop() + board.getHeight()+10, 313, 50);
    drawable.add(tileHolder);
  }//GameScreen()

  public void addTile(Tile t) {
    drawable.add(t);
    interactive.add(t);
    tileHolder.addTile(t);
  }//addTile()

  /**
   * Moving the view to the end of drawable paints it last; its place in interactive is unchanged.
   */
  public static void bringToTop(BitmapView img) {
    ArrayList<BitmapView> drawable = instance.drawable;
    drawable.remove(img);
    drawable.add(img);
  }//bringToTop()

  private void drawImages(Canvas canvas) {
    for (int i = 0; i < drawable.size(); i++) {
      drawable.get(i).draw(canvas);
    }
  }//drawImages()

  public static Board getBoard() {
    if (instance == null) Log.e(LCAT, "instance not created yet");
    return instance.board;
  }//getBoard()

  public static GameScreen getInstance() {
    if (instance == null) Log.e(LCAT, "screen not instantiated yet");
    return instance;
  }//getInstance()

  private BitmapView getInteractive(int x, int y) {
    for (int i = interactive.size() - 1; i >= 0; i--) {
      if (interactive.get(i).contains(x, y)) 
	return interactive.get(i);
    }

    return null;
  }//getInteractive()

  /**
   * Only drawable is searched, so board tiles not added through addTile cannot be found by id.
   */
  public static Tile getTile(int id) {
    ArrayList<BitmapView> al = instance.drawable;

    for (int i = 0; i < al.size(); i++) {
      if (al.get(i) instanceof Tile) {
	Tile t = (Tile) al.get(i);
	if (t.id == id) return t;
      }
    }
    
    return null;
  }//getTile()

  public static TileHolder getTileHolder() {
    return instance.tileHolder;
  }//getTileHolder()

  /**
   * postInvalidate may be called from any thread, not only the UI thread.
   */
  public static void invalidate() { instance.gameView.postInvalidate(); }//invalidate()

  public static void removeDrawable(BitmapView d) {
    instance.drawable.remove(d);
    instance.interactive.remove(d);
  }//removeDrawable()

  public class GameView extends View {
    public GameView(Context context) {
      super(context);

      BitmapDrawable bg = new BitmapDrawable(GamescreenModule.loadImage("bg.png"));
      this.setBackgroundDrawable(bg);
    }//GameView()

    protected void onDraw(Canvas canvas) { 
      drawImages(canvas); 
    }//onDraw()

    public boolean onTouchEvent(MotionEvent mainEvent) {
      int x = (int) mainEvent.getX(0);
      int y = (int) mainEvent.getY(0);
      int action = mainEvent.getAction();

      //for some reason the action code sometimes gets bumped up by multiples of 256
      if (action > 6) action = (action % 256) - 5;

      // After folding, e.g. 261 becomes 0 (ACTION_DOWN) and 262 becomes 1 (ACTION_UP); coordinates
      // always come from pointer 0.
      switch (action) {
      case MotionEvent.ACTION_DOWN:
        // The target is picked only on down and keeps receiving moves and the up even if the
        // finger leaves it.
        dragged = getInteractive(x, y);
        if (dragged != null) {
	  dragged.touch_down(x, y);
	  this.invalidate();
	}

        break;
      case MotionEvent.ACTION_MOVE:
        if (dragged != null) {
	  dragged.touch_move(x, y);
	  this.invalidate();
	}

        break;
      case MotionEvent.ACTION_UP:
        if (dragged != null) {
	  dragged.touch_up(x, y);
	  this.invalidate();
	}
        dragged = null;
       
        break;
      }

      return true; //Consume all events
    }//onTouchEvent

  }//GameView (class)

}//GameScreen (class)
