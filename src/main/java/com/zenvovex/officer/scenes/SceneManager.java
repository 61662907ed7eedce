package com.zenvovex.officer.scenes;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Puts scenes on the activity's engine and hands the scenes' textures and fonts to its managers.
 * init must run before any scene loads.
 */
public class SceneManager {

	private static BaseGameActivity activity;

	public static void init(BaseGameActivity activity) {
		SceneManager.activity = activity;
	}

	public static void setScene(Scene scene) {
		activity.getEngine().setScene(scene);
	}

	public static void loadTexture(BitmapTextureAtlas texture) {
		activity.getEngine().getTextureManager().loadTexture(texture);
	}

	public static void loadFont(Font font) {
		activity.getEngine().getFontManager().loadFont(font);
	}

}
