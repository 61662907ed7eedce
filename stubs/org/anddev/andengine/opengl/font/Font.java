package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Stand-in for AndEngine's Font. Nothing draws its glyphs: a line is as high as the font's size
 * and each character half as wide.
 */
public class Font {
	private final float mSize;

	public Font(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mSize = pSize;
	}

	public float getLineHeight() {
		return this.mSize;
	}

	public float getStringWidth(final String pText) {
		return pText.length() * this.mSize / 2;
	}
}
