package org.anddev.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine's IEaseFunction: the share of a modifier's change done after the
 * seconds elapsed. The stand-in's eases are all linear.
 */
public interface IEaseFunction {
	public default float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return pDuration == 0 ? 1 : pSecondsElapsed / pDuration;
	}
}
