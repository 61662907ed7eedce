package org.anddev.andengine.engine.camera;

/**
 * Stand-in for AndEngine's Camera: the visible area. Nothing is drawn, so nothing reads it.
 */
public class Camera {
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}
}
