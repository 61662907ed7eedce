/*
 * Each test starts the game and taps screen points worked out from the sizes of the button regions
 * and the menu layouts. It then checks OfficerMain's static sceneName, laneNum and cityNum,
 * LaneMenuScene.isSoon, the music state, and the positions and texts of the current scene's
 * children. LaneGameTest reuses play and lane to reach a game.
 */
package com.zenvovex.officer;

import static com.zenvovex.officer.Game.back;
import static com.zenvovex.officer.Game.drag;
import static com.zenvovex.officer.Game.pass;
import static com.zenvovex.officer.Game.scene;
import static com.zenvovex.officer.Game.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenvovex.officer.customs.MySprite;
import com.zenvovex.officer.scenes.LaneMenuScene;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The menus, as a player taps them: main menu, About, lane menu, city menu, and the phone's back.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Before
	public void start() {
		Game.start();
	}

	static void play() {
		// Taps the centre of a button whose top-left corner is at 480, 250; About's corner is at
		// 480, 325.
		tap(480 + OfficerMain.btnPlayRegion.getWidth() / 2, 250 + OfficerMain.btnPlayRegion.getHeight() / 2);
	}

	static void about() {
		tap(480 + OfficerMain.btnAboutRegion.getWidth() / 2, 325 + OfficerMain.btnAboutRegion.getHeight() / 2);
	}

	/** The back button at the top right of About, the lane menu and the city menu. */
	static void backButton() {
		// The button's right edge meets x 800 and its top sits at y 10.
		tap(800 - OfficerMain.btnBackRegion.getWidth() / 2, 10 + OfficerMain.btnBackRegion.getHeight() / 2);
	}

	/** The lane buttons: 0 for 4 lanes, 1 for 6, 2 for 8. */
	static void lane(int index) {
		final int width = OfficerMain.btn4LaneRegion.getWidth();
		// With a button width of 200, index 1 taps x 400 - 330 + 220 + 100 = 390.
		tap(400 - (width * 3 + 60) / 2 + index * (width + 20) + width / 2, 203 + OfficerMain.btn4LaneRegion.getHeight() / 2);
	}

	static <T> T child(Class<T> type, int index) {
		for (int i = 0; i < scene().getChildCount(); i++) {
			final Entity child = scene().getChild(i);
			// index counts down only on children of the matching type, so index 1 gives the second
			// such child in attach order.
			if (type.isInstance(child) && index-- == 0) {
				return type.cast(child);
			}
		}
		throw new AssertionError("No " + type.getSimpleName());
	}

	@Test
	public void startShowsTheLoadingScreenThenTheMainMenuWithItsMusic() {
		// The loading screen and the main menu each fill an 800 by 480 background.
		assertEquals(800, Game.loading.getBackground().getSprite().getWidth(), 0);
		assertEquals(480, Game.loading.getBackground().getSprite().getHeight(), 0);
		assertNotSame(Game.loading, scene());
		assertEquals("Menu", OfficerMain.sceneName);
		assertEquals(800, scene().getBackground().getSprite().getWidth(), 0);
		assertEquals(480, scene().getBackground().getSprite().getHeight(), 0);
		assertTrue(OfficerMain.sLoop.isPlaying());
	}

	@Test
	public void mainMenuOpensTheLaneMenuAndAbout() {
		play();
		assertEquals("LaneMenu", OfficerMain.sceneName);
		backButton();
		about();
		assertEquals("About", OfficerMain.sceneName);
	}

	@Test
	public void aboutScrollsItsTextWithinBoundsAndGoesBack() {
		about();
		final Text text = child(Text.class, 0);
		assertEquals(200, text.getY(), 0);
		drag(100, 300, 200);
		assertEquals(100, text.getY(), 0);
		drag(100, 200, 350);
		assertEquals(100, text.getY(), 0);
		// A drag that would move the text outside the range from 400 minus its height up to 100 is
		// refused whole, not clamped. One pixel past top leaves the text at 100, while exactly top
		// is taken.
		final float top = 400 - text.getHeight();
		drag(100, 300, 300 + top - 100 - 1);
		assertEquals(100, text.getY(), 0);
		drag(100, 300, 300 + top - 100);
		assertEquals(top, text.getY(), 0);
		backButton();
		assertEquals("Menu", OfficerMain.sceneName);
	}

	@Test
	public void laneMenuOpensCitiesOrTheComingSoonDialog() {
		play();
		lane(0);
		assertEquals("CityMenu", OfficerMain.sceneName);
		assertEquals(4, OfficerMain.laneNum);
		backButton();
		lane(1);
		assertEquals("CityMenu", OfficerMain.sceneName);
		assertEquals(6, OfficerMain.laneNum);
		backButton();
		lane(2);
		assertTrue(LaneMenuScene.isSoon);
		// While the dialog is up, the lane buttons and the back button do nothing.
		lane(0);
		lane(1);
		lane(2);
		backButton();
		assertEquals("LaneMenu", OfficerMain.sceneName);
		assertTrue(LaneMenuScene.isSoon);
		final float soonX = 400 - OfficerMain.comingSoonRegion.getWidth() / 2 + 20;
		final float soonY = 240 - OfficerMain.comingSoonRegion.getHeight() / 2 + 20;
		// The dialog is centred on 400, 240, and the button that closes it sits 20 in from the
		// dialog's top-left corner.
		tap(soonX + OfficerMain.comingSoonBtnRegion.getWidth() / 2, soonY + OfficerMain.comingSoonBtnRegion.getHeight() / 2);
		assertFalse(LaneMenuScene.isSoon);
		// Once the dialog is closed, four touch areas remain on the scene.
		assertEquals(4, scene().getTouchAreas().size());
		lane(2);
		// The phone's back closes the dialog without leaving the lane menu.
		back();
		assertFalse(LaneMenuScene.isSoon);
		assertEquals("LaneMenu", OfficerMain.sceneName);
		backButton();
		assertEquals("Menu", OfficerMain.sceneName);
	}

	@Test
	public void cityMenuStepsThroughTheCitiesWithTheirBestScores() {
		OfficerMain.settings = Game.activity.getSharedPreferences(GameConstants.PREFS_NAME, Context.MODE_PRIVATE);
		// Seeds a best of 35 for the second four-lane city and 45 for the twelfth six-lane city;
		// city 1 reads 0.
		OfficerMain.settings.edit().putInt("score_8_2", 35).putInt("score_6_12", 45).commit();
		play();
		lane(0);
		// This pause, and the 0.8 s after each bar tap, let the cities slide. The left bar is
		// hidden on the first city and the right bar on the last.
		pass(0.6f);
		final Rectangle barLeft = child(Rectangle.class, 0), barRight = child(Rectangle.class, 1);
		final ChangeableText score = child(ChangeableText.class, 0);
		assertFalse(barLeft.isVisible());
		assertEquals("Score: 0", score.getText());
		tap(barRight);
		pass(0.8f);
		assertTrue(barLeft.isVisible());
		assertEquals("Score: 35", score.getText());
		tap(barLeft);
		pass(0.8f);
		assertFalse(barLeft.isVisible());
		assertEquals("Score: 0", score.getText());
		// Two taps within one slide end on the second city, with the first sprite at x 810.
		tap(barRight);
		tap(barLeft);
		pass(0.8f);
		assertEquals(810, child(MySprite.class, 0).getX(), 0);
		assertEquals("Score: 35", score.getText());
		backButton();
		lane(1);
		pass(0.6f);
		// Eleven right taps step the six-lane menu from city 2 to city 12.
		for (int city = 2; city <= 12; city++) {
			tap(child(Rectangle.class, 1));
			pass(0.8f);
		}
		assertFalse(child(Rectangle.class, 1).isVisible());
		assertEquals("Score: 45", child(ChangeableText.class, 0).getText());
		tap(400, 263);
		assertEquals("Game", OfficerMain.sceneName);
		assertEquals(12, OfficerMain.cityNum);
	}

	@Test
	public void phoneBackFollowsTheScenes() {
		about();
		back();
		assertEquals("Menu", OfficerMain.sceneName);
		play();
		lane(0);
		back();
		assertEquals("LaneMenu", OfficerMain.sceneName);
		back();
		assertEquals("Menu", OfficerMain.sceneName);
		// Back from the main menu pauses both tracks and finishes the activity.
		OfficerMain.sCop.play();
		back();
		assertFalse(OfficerMain.sLoop.isPlaying());
		assertFalse(OfficerMain.sCop.isPlaying());
		assertTrue(Game.activity.isFinishing());
	}
}
