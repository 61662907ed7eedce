package org.anddev.andengine.util;

import java.util.Random;

/**
 * Stand-in for AndEngine's MathUtils.
 */
public class MathUtils {
	public static Random RANDOM = new Random(System.nanoTime());

	/**
	 * Both ends included.
	 */
	public static int random(final int pMin, final int pMax) {
		return pMin + RANDOM.nextInt(pMax - pMin + 1);
	}
}
