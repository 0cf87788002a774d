package com.galraro.gamescreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galraro.galraro.GalraroActivity;

import org.appcelerator.kroll.KrollRuntime;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app as Android starts it: app.js has run and its game screen shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class LaunchedApp {
	/** The colour of the empty board's placeholder. */
	protected static final int BOARD = Color.rgb(216, 200, 160);

	protected Activity activity;
	private long downTime;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(GalraroActivity.class).setup().get();
	}

	/** Runs script in the app's global scope; numbers and strings come back as Java values. */
	protected Object js(String source) {
		Object value = KrollRuntime.getInstance().evalString(source, "test");
		return value instanceof Number ? (Object) ((Number) value).intValue()
			: value instanceof CharSequence ? value.toString() : value;
	}

	protected Tile tile(String idExpression) {
		return GameScreen.getTile((Integer) js(idExpression));
	}

	/** A touch on the activity's window, as Android delivers it. */
	protected void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		downTime = action == MotionEvent.ACTION_DOWN ? now : downTime;
		MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void drag(int fromX, int fromY, int toX, int toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	/** Waits in real time (animations run on their own threads), then runs the posted work. */
	protected void settle(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the activity's window shows. */
	protected Bitmap screenshot() {
		View screen = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		return picture;
	}

	protected int screenPixel(int x, int y) {
		return screenshot().getPixel(x, y);
	}

	/** The board's own bitmap at a cell's corner, where a tile shows its state's colour. */
	protected int boardCell(int row, int col) {
		return GameScreen.getBoard().bm.getPixel(col * 42 + 6, row * 42 + 6);
	}
}
