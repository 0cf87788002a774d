/*
 * Exposes the game screen to Titanium JavaScript: createView builds a GameScreen that fills its
 * parent. The other methods forward tile, board, holder and zoom requests to it, so they need
 * createView to have run. Tiles are referred to by the id addTile returns and are looked up
 * through GameScreen.getTile, which finds only tiles in the drawable list. Tiles on the board are
 * painted into its bitmap, and saving folds them into the board background.
 */
package com.galraro.gamescreen;

import android.app.Activity;
import android.graphics.Point;

import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.view.TiUIView;

public class GameScreenProxy extends TiViewProxy {
  private static final String LCAT = "GameScreenProxy";
  private static final boolean DBG = TiConfig.LOGD;

  private static GameScreenProxy instance;
  private GameScreen gameScreen;
  
  public GameScreenProxy() {
    super();
    instance = this;
  }//GameScreenProxy

  @Override public TiUIView createView(Activity activity) {
    this.gameScreen = new GameScreen(this);
    this.gameScreen.getLayoutParams().autoFillsHeight = true;
    this.gameScreen.getLayoutParams().autoFillsWidth = true;
    return this.gameScreen; 
  }//createView()

  public static GameScreenProxy getInstance() { return instance; }
  @Override public void handleCreationDict(KrollDict options) { super.handleCreationDict(options); }

  /**
   * Logs each entry of the map it is given, fires testEvent with fixed values and calls back
   * asynchronously with a fixed result; a non-HashMap argument throws ClassCastException.
   */
  public void passObject(Object obj, KrollFunction callback) {
    Log.d(LCAT, "received object: ");
    HashMap<String, Object> input = (HashMap<String, Object>) obj;
    for (String k : input.keySet()) {
      Log.d(LCAT, "  " + k + ": " + input.get(k));
    }
    HashMap<String, Object> eventObj = new HashMap<String, Object>();
    eventObj.put("value", 5);
    eventObj.put("knowledge", "is power");
    fireEvent("testEvent", eventObj);
    KrollDict results = new KrollDict();
    results.put("data", "chinese men");
    callback.callAsync(getKrollObject(), results);
  }//passObject()

  /**
   * A value of -1 makes a wildcard tile; later calls use the returned id.
   */
  public int addTile(int value) {
    Tile t = new Tile(value == -1 ? Tile.MODE_WILDCARD : Tile.MODE_ONHOLDER, value);
    gameScreen.addTile(t);
    gameScreen.invalidate();

    return t.id;
  }//addTile()

  public void addTileToBoard(int value, int row, int col, boolean isWild) {
    Tile t = new Tile(isWild ? Tile.MODE_WILDCARD : Tile.MODE_PLAYED, value);
    // There is no repaint or invalidate here, so the tile shows only after a later redrawTiles.
    gameScreen.getBoard().addTile(t, row, col, false);    
  }//addTileToBoard()

  public void addTileToLastPlay(int value, int row, int col, boolean isWild) {
    Tile t = new Tile(isWild ? Tile.MODE_WILDCARD_GLOW : Tile.MODE_GLOW, value);
    gameScreen.getBoard().addTile(t, row, col, true);    
    // Records where the board put the tile, moves it to (0,0) and animates it back to that spot.
    int x = t.getX(), y = t.getY();
    t.setPosition(0,0);
    t.animateTo(x,y);
  }//addTileToLastPlay

  public void changeTileValue(int tileId, int value) {
    Tile t = gameScreen.getTile(tileId);
    if (t != null) t.changeValue(value);
    gameScreen.getBoard().redrawTiles();
    gameScreen.invalidate();
  }//changeTileValue()

  public void clearBoard() {
    gameScreen.getBoard().clear(true);
  }//clearBoard()

  public Object getScorePosition(int row, int col) {
    // Uses the cell one column to the right and returns its screen position with the current zoom.
    Point p = gameScreen.getBoard().getTilePosition(row, col+1);
    KrollDict result = new KrollDict();
    result.put("x", p.x);
    result.put("y", p.y);
    result.put("zoom", gameScreen.getBoard().getZoom());

    return result;
  }//getScorePosition()

  public void placeTileOnBoard(int tileId, int row, int col) {
    Tile t = gameScreen.getTile(tileId);
    if (t != null) {
      gameScreen.getBoard().addTile(t, row, col, true);
      gameScreen.invalidate();
    }
  }//placeTileOnBoard()

  /**
   * Order matters: tiles are marked played before the repaint that saveBoard stores. They are
   * removed from the screen lists only afterwards, since getTile stops finding them once
   * removeDrawable has run.
   */
  public void playTiles(int[] tiles) {
    for (int i = 0; i < tiles.length; i++) {
      Tile t = gameScreen.getTile(tiles[i]);
      if (t != null) t.setPlayed(true);
    }
    gameScreen.getBoard().redrawTiles();
    saveBoard(true);
    
    for (int i = 0; i < tiles.length; i++) {
      removeTile(tiles[i]);
    }
    gameScreen.invalidate();
  }//playTiles()

  public void removeTile(int tileId) {
    Tile t = gameScreen.getTile(tileId);
    if (t != null) {
      gameScreen.removeDrawable(t);
      gameScreen.getTileHolder().removeTile(t);
    }
  }//removeTile()

  /**
   * Copies the repainted board into the background; clearing the list then keeps those tiles only
   * as background pixels for later redraws.
   */
  public void saveBoard(boolean clearTiles) {
    gameScreen.getBoard().redrawTiles();
    gameScreen.getBoard().saveBackground();
    if (clearTiles) gameScreen.getBoard().clearTiles();
  }//saveBoard()

  public void toggleTiles() { 
    gameScreen.getTileHolder().toggleVisible();
    gameScreen.invalidate();
  }//toggleTiles()

  public void shuffleTiles() {
    gameScreen.getTileHolder().shuffle();
  }//shuffleTiles()

  public void sortTiles() {
    gameScreen.getTileHolder().sort();
  }//sortTiles()

  /**
   * removeTile resets the board position to (-1,-1) and repaints before the holder takes the tile.
   */
  public void tileToHolder(int tileId) {
    Tile t = gameScreen.getTile(tileId);
    if (t != null) {
      gameScreen.getBoard().removeTile(t);
      gameScreen.getTileHolder().addTile(t);
    }
  }//tileToHolder()
  
  public void zoomTo(int row, int col) { gameScreen.getBoard().zoomTo(row, col); }
  public void zoomOut() { gameScreen.getBoard().zoomOut(); }
}//GameScreenProxy
