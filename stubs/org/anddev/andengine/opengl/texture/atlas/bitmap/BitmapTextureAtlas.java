package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;

/**
 * Stand-in for AndEngine's BitmapTextureAtlas: a texture that regions are placed in. Without GL
 * nothing is uploaded, so its size is not kept.
 */
public class BitmapTextureAtlas implements ITexture {
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
