/*
 * Inherits IEaseFunction's linear default instead of AndEngine's bounce curve.
 */
package org.anddev.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's EaseBounceOut, linear here.
 */
public class EaseBounceOut implements IEaseFunction {
	private static EaseBounceOut INSTANCE;

	public static EaseBounceOut getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new EaseBounceOut();
		}
		return INSTANCE;
	}
}
