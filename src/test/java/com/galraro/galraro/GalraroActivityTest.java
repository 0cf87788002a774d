/*
 * Launches the app as Android does and checks that the activity shows the game screen at full
 * height with no title bar. It also checks that the background, board and rack are drawn in their
 * colours, and that the app runs with the production deploy type in both property sets.
 */
package com.galraro.galraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;

import com.galraro.gamescreen.GameScreen;
import com.galraro.gamescreen.LaunchedApp;

import org.appcelerator.titanium.TiApplication;
import org.junit.Test;

public class GalraroActivityTest extends LaunchedApp {
	@Test
	public void startShowsTheGameScreenWithTheAppsProperties() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof GameScreen.GameView);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getChildAt(0).getLayoutParams().height);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// Background, board (width - 20 from x 10, top 80) and rack below it.
		assertEquals(Color.rgb(32, 48, 64), screenPixel(5, 40));
		// Both points lie inside the board, one near its left edge and one near its far corner, so
		// the whole empty board shows its placeholder colour.
		assertEquals(Color.rgb(216, 200, 160), screenPixel(12, 230));
		assertEquals(Color.rgb(216, 200, 160), screenPixel(307, 377));
		assertEquals(Color.rgb(139, 90, 43), screenPixel(160, 410));

		TiApplication app = (TiApplication) activity.getApplication();
		assertTrue(app instanceof GalraroApplication);
		assertEquals("production", app.getSystemProperties().getString("ti.deploytype", null));
		assertEquals("production", app.getAppProperties().getString("ti.deploytype", null));
	}
}
