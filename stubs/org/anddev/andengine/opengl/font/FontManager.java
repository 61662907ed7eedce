package org.anddev.andengine.opengl.font;

import java.util.HashSet;

/**
 * Stand-in for AndEngine's FontManager: keeps the fonts loaded.
 */
public class FontManager {
	private final HashSet<Font> mFontsLoaded = new HashSet<Font>();

	public synchronized void loadFont(final Font pFont) {
		this.mFontsLoaded.add(pFont);
	}
}
