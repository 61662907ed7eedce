package org.anddev.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's EaseBackOut, linear here.
 */
public class EaseBackOut implements IEaseFunction {
	private static EaseBackOut INSTANCE;

	public static EaseBackOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBackOut();
		}
		return INSTANCE;
	}
}
