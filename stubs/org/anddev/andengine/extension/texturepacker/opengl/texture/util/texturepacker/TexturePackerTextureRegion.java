package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Stand-in for the TexturePacker extension's TexturePackerTextureRegion: a region of a sheet,
 * with its id.
 */
public class TexturePackerTextureRegion extends TextureRegion {
	private final int mID;

	public TexturePackerTextureRegion(final ITexture pTexture, final int pX, final int pY, final int pWidth, final int pHeight, final int pID) {
		super(pTexture, pX, pY, pWidth, pHeight);
		this.mID = pID;
	}

	public int getID() {
		return this.mID;
	}
}
