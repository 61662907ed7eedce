package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.RectangularShape;

/**
 * Stand-in for AndEngine's Rectangle: a plain coloured shape.
 */
public class Rectangle extends RectangularShape {
	public Rectangle(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
