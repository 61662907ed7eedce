package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine's RatioResolutionPolicy: nothing is drawn, so the ratio is only kept.
 */
public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}
}
