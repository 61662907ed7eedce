package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's RectangularShape: an entity with a size, scaled about its centre
 * unless told otherwise. Its on-screen rectangle serves collisions and touches.
 */
public class RectangularShape extends Entity {
	protected float mWidth, mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.setSize(pWidth, pHeight);
	}

	protected void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.setScaleCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	/**
	 * The on-screen rectangle: left, top, right, bottom.
	 */
	private float[] getSceneBounds() {
		final float left = this.mX + this.mScaleCenterX * (1 - this.mScaleX);
		final float top = this.mY + this.mScaleCenterY * (1 - this.mScaleY);
		return new float[] { left, top, left + this.mWidth * this.mScaleX, top + this.mHeight * this.mScaleY };
	}

	public boolean collidesWith(final RectangularShape pOtherShape) {
		final float[] a = this.getSceneBounds();
		final float[] b = pOtherShape.getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	public boolean contains(final float pX, final float pY) {
		final float[] bounds = this.getSceneBounds();
		return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
	}

	/**
	 * Called by the scene for a registered touch area that holds the touch.
	 */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
