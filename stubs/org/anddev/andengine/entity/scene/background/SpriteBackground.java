package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Stand-in for AndEngine's SpriteBackground: the sprite a scene shows behind its children.
 */
public class SpriteBackground {
	private final Sprite mSprite;

	public SpriteBackground(final Sprite pSprite) {
		this.mSprite = pSprite;
	}

	public Sprite getSprite() {
		return this.mSprite;
	}
}
