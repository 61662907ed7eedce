package com.zenvovex.officer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.robolectric.Robolectric;

/**
 * Drives the game as a player does: starts OfficerMain, lets time pass on the main looper (where
 * the engine's frames run), and touches the RenderSurfaceView.
 */
public final class Game {
	static OfficerMain activity;
	static Scene loading;

	/** Starts the activity as the launcher does and waits until the first scene after the loading screen is up. */
	static OfficerMain start() {
		OfficerMain.sceneName = null;
		activity = Robolectric.buildActivity(OfficerMain.class).setup().get();
		loading = scene();
		for (int i = 0; i < 400 && scene() == loading; i++) {
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			pass(0.05f);
		}
		return activity;
	}

	static Scene scene() {
		return activity.getEngine().getScene();
	}

	/** Lets the given seconds of game time pass. */
	static void pass(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Lets time pass until the condition holds, for at most the given seconds. */
	static void until(BooleanSupplier condition, float seconds) {
		for (float waited = 0; !condition.getAsBoolean(); waited += 0.05f) {
			if (waited > seconds) {
				throw new AssertionError("Timed out");
			}
			pass(0.05f);
		}
	}

	static void touch(int action, float x, float y) {
		final long now = SystemClock.uptimeMillis();
		final View view = activity.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		pass(0.02f);
	}

	static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of a shape. */
	static void tap(RectangularShape shape) {
		tap(shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2);
	}

	static void drag(float x, float fromY, float toY) {
		touch(MotionEvent.ACTION_DOWN, x, fromY);
		touch(MotionEvent.ACTION_MOVE, x, toY);
		touch(MotionEvent.ACTION_UP, x, toY);
	}

	static void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		pass(0.02f);
	}
}
