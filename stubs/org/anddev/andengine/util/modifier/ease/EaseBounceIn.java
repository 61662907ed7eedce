/*
 * Inherits IEaseFunction's linear default instead of AndEngine's bounce curve.
 */
package org.anddev.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's EaseBounceIn, linear here.
 */
public class EaseBounceIn implements IEaseFunction {
	private static EaseBounceIn INSTANCE;

	public static EaseBounceIn getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBounceIn();
		}
		return INSTANCE;
	}
}
