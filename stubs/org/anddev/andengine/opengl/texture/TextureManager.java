package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

/**
 * Stand-in for AndEngine's TextureManager: keeps the textures loaded; without GL none is sent.
 */
public class TextureManager {
	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public synchronized boolean loadTexture(final ITexture pTexture) {
		return this.mTexturesLoaded.add(pTexture);
	}

	public void loadTextures(final ITexture... pTextures) {
		for (final ITexture texture : pTextures) {
			this.loadTexture(texture);
		}
	}

	public synchronized boolean unloadTexture(final ITexture pTexture) {
		return this.mTexturesLoaded.remove(pTexture);
	}
}
