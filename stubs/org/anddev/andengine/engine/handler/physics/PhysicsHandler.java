/*
 * Unlike AndEngine's PhysicsHandler, it has no acceleration or angular velocity; only velocity
 * moves the entity.
 */
package org.anddev.andengine.engine.handler.physics;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;

/**
 * Stand-in for AndEngine's PhysicsHandler: moves its entity by velocity times elapsed seconds.
 */
public class PhysicsHandler implements IUpdateHandler {
	private final IEntity mEntity;
	private float mVelocityX, mVelocityY;

	public PhysicsHandler(final IEntity pEntity) {
		this.mEntity = pEntity;
	}

	public void setVelocity(final float pVelocity) {
		this.mVelocityX = pVelocity;
		this.mVelocityY = pVelocity;
	}

	public void setVelocityX(final float pVelocityX) {
		this.mVelocityX = pVelocityX;
	}

	public void setVelocityY(final float pVelocityY) {
		this.mVelocityY = pVelocityY;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mEntity.setPosition(this.mEntity.getX() + this.mVelocityX * pSecondsElapsed,
				this.mEntity.getY() + this.mVelocityY * pSecondsElapsed);
	}

	@Override
	public void reset() {
		this.setVelocity(0);
	}
}
