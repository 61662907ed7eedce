package org.anddev.andengine.engine.camera;

/**
 * Stand-in for AndEngine's Camera: the visible area. Nothing is drawn, so it only holds it.
 */
public class Camera {
	private final float mX, mY, mWidth, mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
}
