package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Stand-in for AndEngine's TouchEvent: the MotionEvent's action and its x/y, taken as scene
 * coordinates (no resolution scaling).
 */
public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private final MotionEvent mMotionEvent;

	public TouchEvent(final MotionEvent pMotionEvent) {
		this.mMotionEvent = pMotionEvent;
	}

	public int getAction() {
		return this.mMotionEvent.getActionMasked();
	}

	public float getX() {
		return this.mMotionEvent.getX();
	}

	public float getY() {
		return this.mMotionEvent.getY();
	}

	public MotionEvent getMotionEvent() {
		return this.mMotionEvent;
	}
}
