package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

/**
 * Stand-in for AndEngine's TextureRegion: a rectangle of a texture.
 */
public class TextureRegion {
	protected final ITexture mTexture;
	protected final int mX, mY, mWidth, mHeight;

	public TextureRegion(final ITexture pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
		this.mTexture = pTexture;
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public TextureRegion deepCopy() {
		return new TextureRegion(this.mTexture, this.mX, this.mY, this.mWidth, this.mHeight);
	}
}
