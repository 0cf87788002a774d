// Stand-in for the device: starts the app under Robolectric as Android starts it, plays a file of
// lines on it, and saves the screen. Run it with the README's start command; it is no test.
package com.galraro.device;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.galraro.gamescreen.LaunchedApp;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.rhino.RhinoRuntime;
import org.junit.Test;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;

/**
 * The file named by -Dscript holds lines: "down X Y", "move X Y" and "up X Y" touch the screen at
 * those pixels; "wait MS" waits that long, then runs what the main thread has been posted; any
 * other line is JavaScript, run in the app's global scope, and its value is printed.
 */
public class StartDevice extends LaunchedApp {
	private static final int[] ACTIONS = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };

	@Test
	public void start() throws Exception {
		String script = System.getProperty("script", "");
		List<String> lines = script.isEmpty() ? Collections.<String>emptyList() : Files.readAllLines(Paths.get(script));
		for (String line : lines) {
			String[] words = line.trim().split("\\s+");
			int action = words.length == 3 ? List.of("down", "move", "up").indexOf(words[0]) : -1;
			long wait = 0;
			if (action != -1) {
				touch(ACTIONS[action], Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			} else if (words.length == 2 && words[0].equals("wait")) {
				wait = Long.parseLong(words[1]);
			} else if (!line.isBlank()) {
				System.out.println("> " + line);
				System.out.println(evaluate(line));
			}
			settle(wait);
		}
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screenshot().compress(Bitmap.CompressFormat.PNG, 100, out);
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
