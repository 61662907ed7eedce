package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine's RatioResolutionPolicy: nothing is drawn, so nothing reads it.
 */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
