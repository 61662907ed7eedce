/*
 * Each test starts the game afresh, walks the menus to a city's game and plays it through taps
 * alone. It reads the score, clock and game-over flag from the static fields of Lane4Scene or
 * Lane6Scene, and the end panel from the scene's child scene. A round is played by waiting until
 * every car has spawned and stands still, then tapping the cars in priority order and waiting for
 * each to pass. A tap out of that order ends the game. Best scores are read back from the
 * preferences under score_8_1 for four lanes and score_6_1 for six.
 */
package com.zenvovex.officer;

import static com.zenvovex.officer.Game.back;
import static com.zenvovex.officer.Game.pass;
import static com.zenvovex.officer.Game.scene;
import static com.zenvovex.officer.Game.tap;
import static com.zenvovex.officer.Game.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zenvovex.officer.customs.Car;
import com.zenvovex.officer.customs.Car6;
import com.zenvovex.officer.customs.MySprite;
import com.zenvovex.officer.customs.Rate;
import com.zenvovex.officer.scenes.Lane4Scene;
import com.zenvovex.officer.scenes.Lane6Scene;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.util.MathUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The four- and six-lane games, played through OfficerMain with the first car layout of each.
 */
@RunWith(RobolectricTestRunner.class)
public class LaneGameTest {

	@Before
	public void start() {
		// Only nextInt(int) is pinned to 0, so every draw the game makes through it comes out the
		// same on each run; the other Random methods still vary.
		MathUtils.RANDOM = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		Game.start();
		// Set after start, so the tests can seed and read best scores in the same preference file.
		OfficerMain.settings = Game.activity.getSharedPreferences(GameConstants.PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** From the main menu to the game of the first city. */
	static void openGame(int lanes) {
		// Lane button 0 is four lanes and 1 is six; the pause lets the city menu settle, and 400,
		// 263 is the point MenuTest also taps to start the shown city.
		MenuTest.play();
		MenuTest.lane(lanes == 4 ? 0 : 1);
		pass(0.6f);
		tap(400, 263);
		assertEquals("Game", OfficerMain.sceneName);
	}

	/** The cars in the order the About text asks for: ambulance, police car, then first come first served. */
	static List<Integer> order(int[] types) {
		final List<Integer> order = new ArrayList<Integer>();
		// Type 4 comes first, then 3, then every type below 3 in list order; any other type is
		// left out. Types {1, 4, 3, 0} give [1, 2, 0, 3].
		for (IntPredicate kind : new IntPredicate[] { t -> t == 4, t -> t == 3, t -> t < 3 }) {
			for (int i = 0; i < types.length; i++) {
				if (kind.test(types[i])) {
					order.add(i);
				}
			}
		}
		return order;
	}

	/** Waits until every car of the round is in the scene and stands still. */
	static void untilStopped(List<MySprite> cars) {
		until(() -> {
			// Each check lets 0.05 s pass between its two position samples, and until adds another
			// 0.05 s after each failed check, so about 20 s of game time can pass before the 10 s
			// limit counted by until trips.
			final float[] before = new float[cars.size() * 2];
			for (int i = 0; i < cars.size(); i++) {
				before[2 * i] = cars.get(i).getX();
				before[2 * i + 1] = cars.get(i).getY();
			}
			pass(0.05f);
			for (int i = 0; i < cars.size(); i++) {
				// A car that is not yet attached counts as moving, so cars still spawning keep the
				// wait going.
				if (cars.get(i).getParent() == null || before[2 * i] != cars.get(i).getX() || before[2 * i + 1] != cars.get(i).getY()) {
					return false;
				}
			}
			return true;
		}, 10);
	}

	/** The sprites of the round's cars, once all of them are spawned. */
	static List<MySprite> sprites(int lanes) {
		// Waits until the list holds exactly one car per lane; the sprites keep list order, so
		// index i matches the indexes that order returns.
		until(() -> (lanes == 4 ? Lane4Scene.cars : Lane6Scene.cars).size() == lanes, 5);
		final List<MySprite> sprites = new ArrayList<MySprite>();
		if (lanes == 4) {
			Lane4Scene.cars.forEach(car -> sprites.add(car.getSprite()));
		} else {
			Lane6Scene.cars.forEach(car -> sprites.add(car.getSprite()));
		}
		return sprites;
	}

	static List<Integer> order(int lanes) {
		return order(lanes == 4 ? Lane4Scene.cars.stream().mapToInt(Car::getType).toArray()
				: Lane6Scene.cars.stream().mapToInt(Car6::getType).toArray());
	}

	static BooleanSupplier passed(int lanes, int index) {
		// The car is fetched now, so the supplier keeps following this car even after the list is
		// refilled for the next round.
		return lanes == 4 ? Lane4Scene.cars.get(index)::isPassed : Lane6Scene.cars.get(index)::isPassed;
	}

	/** Plays rounds in order until the clock has passed the given seconds. */
	static void play(int lanes, int seconds) {
		// A do-while, so at least one round is played: play(4, 0) plays a single round of four
		// cars at 5 points each, the 20 the first test expects.
		do {
			final List<MySprite> sprites = sprites(lanes);
			untilStopped(sprites);
			for (int i : order(lanes)) {
				final int score = lanes == 4 ? Lane4Scene.scoreNum : Lane6Scene.scoreNum;
				tap(sprites.get(i));
				assertEquals(score + 5, lanes == 4 ? Lane4Scene.scoreNum : Lane6Scene.scoreNum);
				until(passed(lanes, i), 5);
			}
			// The round is over once the first sprite in the list is a new one, which means the
			// next round has spawned.
			until(() -> sprites(lanes).get(0) != sprites.get(0), 5);
		} while (clock() < seconds);
	}

	static int clock() {
		// Child 0 of the game scene is taken to be the clock, read as minutes and seconds: 1:01
		// gives 61.
		final String[] time = ((ChangeableText) scene().getChild(0)).getText().split(":");
		return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
	}

	static String panelText(Scene panel) {
		for (int i = 0; i < panel.getChildCount(); i++) {
			if (panel.getChild(i) instanceof ChangeableText) {
				return ((ChangeableText) panel.getChild(i)).getText();
			}
		}
		return null;
	}

	static int count(Entity panel, Object region) {
		int count = 0;
		for (int i = 0; i < panel.getChildCount(); i++) {
			final Entity child = panel.getChild(i);
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion() == region) {
				count++;
			}
		}
		return count;
	}

	/** Taps a stopped car out of order: all go, they crash, and the over panel opens. */
	static Scene crash(int lanes) {
		final List<MySprite> sprites = sprites(lanes);
		untilStopped(sprites);
		// Taps the second car in priority order while the first is still waiting.
		tap(sprites.get(order(lanes).get(1)));
		until(() -> lanes == 4 ? Lane4Scene.gameOver : Lane6Scene.gameOver, 3);
		until(() -> scene().getChildScene() != null, 3);
		return scene().getChildScene();
	}

	@Test
	public void fourLaneRoundsScoreInPriorityOrderAndACrashEndsTheGame() {
		// A stored best of 1000 must survive a game that scores lower.
		OfficerMain.settings.edit().putInt("score_8_1", 1000).commit();
		openGame(4);
		pass(0.1f);
		// The Ready sign is up 0.1 s in and gone 1.3 s in, with Go shown in its place.
		assertEquals(1, count(scene(), OfficerMain.textReadyRegion));
		pass(1.2f);
		assertEquals(0, count(scene(), OfficerMain.textReadyRegion));
		assertEquals(1, count(scene(), OfficerMain.textGoRegion));
		untilStopped(sprites(4));
		assertEquals(0, clock());
		play(4, 0);
		assertEquals(20, Lane4Scene.scoreNum);
		pass(2);
		assertTrue(clock() > 0);
		final Scene panel = crash(4);
		assertEquals("Score: 0 cars/min", panelText(panel));
		assertEquals(1, count(panel, OfficerMain.titleOverRegion));
		assertEquals(5, count(panel, OfficerMain.starGreyRegion));
		assertEquals(1000, OfficerMain.settings.getInt("score_8_1", 0));
		back();
		assertSame(panel, scene().getChildScene());
		// 240 - 175 + 195 + 30 is y 290: the button that restarts the same game with the score
		// back at 0 and no panel.
		tap(400, 240 - 175 + 195 + 30);
		assertEquals("Game", OfficerMain.sceneName);
		assertNull(scene().getChildScene());
		assertEquals(0, Lane4Scene.scoreNum);
		back();
		assertEquals("CityMenu", OfficerMain.sceneName);
	}

	@Test
	public void fourLaneBestScoreIsStoredAfterAMinute() {
		openGame(4);
		play(4, 61);
		final int best = Lane4Scene.scoreNum;
		final Scene panel = crash(4);
		assertEquals(best, OfficerMain.settings.getInt("score_8_1", 0));
		// The cars a minute shown is the score divided by 5, and the red stars compare that with
		// 30. A score of 240 would show 48 and ask Rate.getStarNum(1.6).
		assertEquals("Score: " + best / 5 + " cars/min", panelText(panel));
		assertEquals(1, count(panel, OfficerMain.titleCongratsRegion));
		assertEquals(Rate.getStarNum(best / 5 / 30f), count(panel, OfficerMain.starRedRegion));
		// y 360, 70 below the restart button, leads back to the city menu.
		tap(400, 240 - 175 + 195 + 70 + 30);
		assertEquals("CityMenu", OfficerMain.sceneName);
	}

	@Test
	public void sixLaneBestScoreIsStoredUnderItsModeAndBackWaitsOnThePanel() {
		openGame(6);
		play(6, 61);
		final int best = Lane6Scene.scoreNum;
		final Scene panel = crash(6);
		assertEquals(best, OfficerMain.settings.getInt("score_6_1", 0));
		assertEquals(0, OfficerMain.settings.getInt("score_8_1", 0));
		back();
		assertSame(panel, scene().getChildScene());
		tap(400, 240 - 175 + 195 + 30);
		assertNull(scene().getChildScene());
		back();
		assertEquals("CityMenu", OfficerMain.sceneName);
	}

	@Test
	public void sixLaneWrongTapWithoutACrashOpensThePanelAfterFourSeconds() {
		openGame(6);
		final List<MySprite> sprites = sprites(6);
		final List<Integer> order = order(6);
		// Car i drives in lane i + 1: lane 3 down and lanes 4 and 5 to the left, each drawn flipped
		// to face its way.
		assertTrue(sprites.get(2).isFlippedVertical());
		for (int i = 0; i < 6; i++) {
			assertEquals(i == 3 || i == 4, sprites.get(i).isFlippedHorizontal());
		}
		untilStopped(sprites);
		// The first four cars in priority order are let through, at 5 points each.
		for (int i : order.subList(0, 4)) {
			tap(sprites.get(i));
			until(passed(6, i), 5);
		}
		assertEquals(20, Lane6Scene.scoreNum);
		// Skips order.get(4), a wrong tap. No crash follows, yet the panel opens between 3.8 and
		// 4.2 s later while gameOver stays false.
		tap(sprites.get(order.get(5)));
		pass(3.8f);
		assertNull(scene().getChildScene());
		pass(0.4f);
		assertNotNull(scene().getChildScene());
		assertFalse(Lane6Scene.gameOver);
		assertEquals("Score: 0 cars/min", panelText(scene().getChildScene()));
	}
}
