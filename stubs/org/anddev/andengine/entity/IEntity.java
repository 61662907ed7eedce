package org.anddev.andengine.entity;

/**
 * Stand-in for AndEngine's IEntity: what handlers and modifiers act on.
 */
public interface IEntity {
	public float getX();

	public float getY();

	public void setPosition(final float pX, final float pY);

	public void setScale(final float pScale);
}
