package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Stand-in for AndEngine's Text: its size follows its lines and its font's size.
 */
public class Text extends RectangularShape {
	private final Font mFont;
	private String mText;

	/**
	 * Alignment is ignored here, as no glyphs are laid out, while AndEngine aligns each line by
	 * it.
	 */
	public Text(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.updateText(pText);
	}

	public String getText() {
		return this.mText;
	}

	protected void updateText(final String pText) {
		this.mText = pText;
		float width = 0;
		final String[] lines = pText.split("\n", -1);
		for (final String line : lines) {
			width = Math.max(width, this.mFont.getStringWidth(line));
		}
		this.setSize(width, lines.length * this.mFont.getLineHeight());
	}
}
