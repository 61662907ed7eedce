package org.anddev.andengine.entity.sprite;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for AndEngine's Sprite: a shape the size of its texture region. Nothing draws it, so
 * onInitDraw is never called.
 */
public class Sprite extends RectangularShape {
	private final TextureRegion mTextureRegion;
	private boolean mFlippedHorizontal, mFlippedVertical;

	public Sprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		this.mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}

	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
		this.mFlippedHorizontal = pFlippedHorizontal;
	}

	public void setFlippedVertical(final boolean pFlippedVertical) {
		this.mFlippedVertical = pFlippedVertical;
	}

	public boolean isFlippedHorizontal() {
		return this.mFlippedHorizontal;
	}

	public boolean isFlippedVertical() {
		return this.mFlippedVertical;
	}

	protected void onInitDraw(final GL10 pGL) {
	}
}
