// Stand-in for the device: starts the app under Robolectric as Android starts it, plays a file of
// lines on it, and saves the screen. Run it with the README's start command; it is no test.
package com.galraro.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galraro.galraro.GalraroActivity;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The file named by -Dscript holds lines: "down X Y", "move X Y" and "up X Y" touch the screen at
 * those pixels; "wait MS" waits that long, then runs what the main thread has been posted; any
 * other line is JavaScript, run in the app's global scope, and its value is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDevice {
	private static final int[] ACTIONS = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };

	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(GalraroActivity.class).setup().get();
		String script = System.getProperty("script", "");
		List<String> lines = script.isEmpty() ? Collections.<String>emptyList() : Files.readAllLines(Paths.get(script));
		long downTime = 0;
		for (String line : lines) {
			String[] words = line.trim().split("\\s+");
			int action = words.length == 3 ? List.of("down", "move", "up").indexOf(words[0]) : -1;
			if (action != -1) {
				long now = SystemClock.uptimeMillis();
				downTime = action == 0 ? now : downTime;
				MotionEvent event = MotionEvent.obtain(downTime, now, ACTIONS[action],
					Float.parseFloat(words[1]), Float.parseFloat(words[2]), 0);
				activity.dispatchTouchEvent(event);
				event.recycle();
			} else if (words.length == 2 && words[0].equals("wait")) {
				Thread.sleep(Long.parseLong(words[1]));
			} else if (!line.isBlank()) {
				System.out.println("> " + line);
				System.out.println(evaluate(line));
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		View screen = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved as target/screen.png");
	}

	private static String evaluate(String line) {
		Context cx = Context.enter();
		try {
			Object value = KrollRuntime.getInstance().evalString(line, "script");
			if (value instanceof Scriptable && !(value instanceof Function)) {
				return (String) NativeJSON.stringify(cx, RhinoRuntime.getGlobalScope(), value, null, null);
			}
			return Context.toString(value);
		} catch (RhinoException e) {
			return "error: " + e.getMessage();
		} finally {
			Context.exit();
		}
	}
}
