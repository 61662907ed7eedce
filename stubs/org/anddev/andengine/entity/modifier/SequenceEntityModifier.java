package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
 */
public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrent;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.isFinished()) {
			return;
		}
		this.mEntityModifiers[this.mCurrent].onUpdate(pSecondsElapsed, pItem);
		if (this.mEntityModifiers[this.mCurrent].isFinished()) {
			this.mCurrent++;
		}
	}

	@Override
	public boolean isFinished() {
		return this.mCurrent == this.mEntityModifiers.length;
	}
}
