package org.anddev.andengine.util.modifier;

/**
 * Stand-in for AndEngine's IModifier: changes its item over time until it is finished.
 */
public interface IModifier<T> {
	public void onUpdate(final float pSecondsElapsed, final T pItem);

	public boolean isFinished();
}
