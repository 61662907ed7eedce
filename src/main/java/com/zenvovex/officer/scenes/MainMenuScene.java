/*
 * Builds the main menu. load() creates a 1024x512 atlas holding the background image, stores the
 * region in static fields and passes the atlas to SceneManager. It must run before run(), which
 * reads that region. Each run() call builds a fresh Scene with the background, two buttons that
 * switch scenes on touch-down, and a car sprite that keeps crossing the screen. It also sets
 * OfficerMain.sceneName and restarts OfficerMain.sLoop from position 2000.
 */
package com.zenvovex.officer.scenes;

import com.zenvovex.officer.GameConstants;
import com.zenvovex.officer.OfficerMain;
import com.zenvovex.officer.customs.MySprite;
import com.zenvovex.officer.customs.MyTextureRegionFactory;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class MainMenuScene {

	private static BitmapTextureAtlas bgTexture;
	private static TextureRegion bgRegion;
	public static LayoutGameActivity context;
	/**
	 * If this has not been called, bgRegion is still null when run() builds the background sprite.
	 */
	public static void load(LayoutGameActivity context) {
		MainMenuScene.context = context;
		bgTexture = new BitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgRegion = MyTextureRegionFactory.createFromAsset(bgTexture, context,
				"background-main.png", 0, 0);

		SceneManager.loadTexture(bgTexture);

	}

	public static Scene run() {
		Scene s = new Scene();

		final MySprite background = new MySprite(0, 0, bgRegion);
		s.setBackground(new SpriteBackground(background));
		OfficerMain.sceneName = "Menu";

		OfficerMain.sLoop.seekTo(2000);
		OfficerMain.sLoop.play();

		
		
		// The button's y is 215 plus half its height, so a 100-pixel-tall region places it at y =
		// 265.
		MySprite btnPlay=new MySprite(480,
				210 + 5 + (OfficerMain.btnPlayRegion.getHeight() / 2),
				OfficerMain.btnPlayRegion) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only touch-down switches scenes, but returning true for every action consumes
				// the move and up events too.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					SceneManager.setScene(LaneMenuScene.run());

				}
				return true;
			}
		};

		s.attachChild(btnPlay);
		s.registerTouchArea(btnPlay);


	
		

		// About button

		MySprite btnAbout=new MySprite(480,
				btnPlay.getY()+btnPlay.getHeight()
						+ 5f,
						OfficerMain.btnAboutRegion) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					SceneManager.setScene(AboutScene.run());

				}
				return true;
			}
		};
		// The About button sits 5 pixels below the bottom edge of btnPlay, so it follows btnPlay's
		// placement.
		s.attachChild(btnAbout);
		s.registerTouchArea(btnAbout);

		// The car starts 150 pixels left of the screen, at a fixed height of 55.
		MySprite car1=new MySprite(-150.0f, 55.0f, OfficerMain.car1hRegion) {

			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// Once the car has driven off the right edge, start it again from the left
				if (getX() >= GameConstants.CAMERA_WIDTH+10) {
					this.setPosition(-150, 55);
					
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		s.attachChild(car1);
		PhysicsHandler car1Handler=new PhysicsHandler(car1);
		car1.registerUpdateHandler(car1Handler);

		// With a camera 800 pixels wide, for example, one lap from -150 to 810 takes 960 / 140, or
		// about 6.9 seconds.
		car1Handler.setVelocityX(140);

	

		return s;

	}

}
