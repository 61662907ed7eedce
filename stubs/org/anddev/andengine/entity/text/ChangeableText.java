package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Stand-in for AndEngine's ChangeableText: a Text whose text can be set again.
 */
public class ChangeableText extends Text {
	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
		this(pX, pY, pFont, pText, pText.length());
	}

	/**
	 * The maximum is ignored here, so any length of text can be set, while AndEngine sizes the
	 * text buffers by it.
	 */
	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY, pFont, pText, HorizontalAlign.LEFT);
	}

	public void setText(final String pText) {
		this.updateText(pText);
	}
}
