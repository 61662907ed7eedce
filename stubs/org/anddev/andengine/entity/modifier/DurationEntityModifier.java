package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in base of AndEngine's timed entity modifiers: tells its listener when it starts, sets
 * the value for the share of the duration done, and tells the listener when it finishes.
 */
public abstract class DurationEntityModifier implements IEntityModifier {
	private static final IEaseFunction LINEAR = new IEaseFunction() {
	};

	private final float mDuration;
	private final IEntityModifierListener mListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected DurationEntityModifier(final float pDuration, final IEntityModifierListener pListener, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mListener = pListener;
		this.mEaseFunction = pEaseFunction == null ? LINEAR : pEaseFunction;
	}

	protected abstract void onSetValue(final IEntity pItem, final float pPercentage);

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		// A finished modifier returns here for good, since this stub has no reset; AndEngine's
		// modifiers can be reset to run again.
		if (this.mFinished) {
			return;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			if (this.mListener != null) {
				this.mListener.onModifierStarted(this, pItem);
			}
		}
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		this.onSetValue(pItem, this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration));
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			if (this.mListener != null) {
				this.mListener.onModifierFinished(this, pItem);
			}
		}
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}
}
