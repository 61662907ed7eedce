package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

/**
 * Stand-in for the TexturePacker extension's TexturePackTextureRegionLibrary: a sheet's regions
 * by id.
 */
public class TexturePackTextureRegionLibrary {
	private final HashMap<Integer, TexturePackerTextureRegion> mTextureRegions = new HashMap<Integer, TexturePackerTextureRegion>();

	public void put(final TexturePackerTextureRegion pTextureRegion) {
		this.mTextureRegions.put(pTextureRegion.getID(), pTextureRegion);
	}

	public TexturePackerTextureRegion get(final int pID) {
		return this.mTextureRegions.get(pID);
	}
}
