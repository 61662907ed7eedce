/*
 * A Sprite that turns on GL dithering whenever drawing is set up, and holds one int value with a
 * getter and a setter.
 */
package com.zenvovex.officer.customs;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;

public class MySprite extends Sprite {
	private int value;

	public MySprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	/**
	 * Dithering is enabled after the superclass has set up its own draw state.
	 */
	@Override
	protected void onInitDraw(GL10 pGL) {
		super.onInitDraw(pGL);
		GLHelper.enableDither(pGL);
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

}
