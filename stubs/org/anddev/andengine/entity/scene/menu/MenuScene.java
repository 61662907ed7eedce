package org.anddev.andengine.entity.scene.menu;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Stand-in for AndEngine's MenuScene: a scene for a camera, here a plain Scene.
 */
public class MenuScene extends Scene {
	public MenuScene(final Camera pCamera) {
	}
}
