/*
 * Builds the About screen. load must run before run, because it creates the background and font
 * textures that run reads and registers them with SceneManager. run builds a scene in which a car
 * drives left to right in a loop, and its look alternates between two sprites on each pass. The
 * scene also has a centred info text the user can drag up and down, and a back button that opens
 * the main menu. All state is kept in static fields, so successive run calls share the
 * touch-tracking values.
 */
package com.zenvovex.officer.scenes;

import com.zenvovex.officer.GameConstants;
import com.zenvovex.officer.OfficerMain;
import com.zenvovex.officer.customs.MySprite;
import com.zenvovex.officer.customs.MyTextureRegionFactory;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

public class AboutScene {

	private static TextureRegion bgRegion;
	private static BitmapTextureAtlas bgTexture;

	private static BitmapTextureAtlas fontTexture;
	private static Font textFont;

	private static float mTouchY = 0, mTouchOffsetY = 0;
	/**
	 * 1 shows car1 and 2 shows car2. car1 flips this value each time it wraps, and car2 watches it
	 * to swap which sprite is visible.
	 */
	private static int activeCarIndex;

	public static void load(LayoutGameActivity context) {

		bgTexture = new BitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgRegion = MyTextureRegionFactory.createFromAsset(bgTexture, context,
				"background-about.png", 0, 0);
		SceneManager.loadTexture(bgTexture);

		fontTexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textFont = FontFactory.createFromAsset(fontTexture, context,
				"fonts/comic-sans-ms.ttf", 20, true, android.graphics.Color.BLACK);
		SceneManager.loadTexture(fontTexture);
		SceneManager.loadFont(textFont);

	}

	public static Scene run() {

		Scene scene = new Scene();

		MySprite mBackground = new MySprite(0, 0, bgRegion);
		scene.setBackground(new SpriteBackground(mBackground));

		OfficerMain.sceneName = "About";
		activeCarIndex = 1;

		// Each time the car leaves the screen it restarts and the shown car alternates
		final MySprite car1 = new MySprite(-150, 55, OfficerMain.car2hRegion) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Past x 810 the car has left the screen, so it restarts at -150. At 140 px/s, the
				// 960 px trip takes about 6.9 seconds.
				if (this.getX() >= 810) {
					this.setPosition(-150, 55);
					if (activeCarIndex == 1)
						activeCarIndex = 2;
					else
						activeCarIndex = 1;
				}

				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		scene.attachChild(car1);
		PhysicsHandler car1Handler = new PhysicsHandler(car1);
		car1.registerUpdateHandler(car1Handler);
		car1Handler.setVelocityX(140);

		final MySprite car2 = new MySprite(car1.getX(), car1.getY(),
				OfficerMain.car1hRegion) {
			// Starts equal to activeCarIndex, so nothing swaps until car1 first wraps. Until then,
			// car2 stays hidden.
			int lastCarIndex = activeCarIndex;

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Copies car1's position every frame, so the two sprites always overlap and only
				// their visibility differs.
				setPosition(car1);
				if (lastCarIndex != activeCarIndex) {
					lastCarIndex = activeCarIndex;
					if (lastCarIndex == 2) {
						car1.setVisible(false);
						this.setVisible(true);
					} else {
						car1.setVisible(true);
						this.setVisible(false);
					}
				}
			}
		};
		car2.setVisible(false);
		scene.attachChild(car2);

		final Text infoText = new Text(30, 200, textFont,
				GameConstants.infoString, HorizontalAlign.CENTER);
		// Recentres the text on x 400 once its width is known.
		infoText.setPosition(400 - infoText.getWidth() / 2, 200);
		scene.attachChild(infoText);

		MySprite btnBack = new MySprite(GameConstants.CAMERA_WIDTH - OfficerMain.btnBackRegion.getWidth(), 10,
				OfficerMain.btnBackRegion) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					SceneManager.setScene(MainMenuScene.run());
				}
				// Returns true for every action, so the touch is consumed even when it does not
				// trigger navigation.
				return true;
			}
		};

		scene.attachChild(btnBack);
		scene.registerTouchArea(btnBack);

		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouchEvent) {

				if (pTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					mTouchY = pTouchEvent.getMotionEvent().getY();
				else if (pTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {

					float newY = pTouchEvent.getMotionEvent().getY();
					// Measured from the previous event rather than from the touch-down, because
					// mTouchY is updated after each move.
					mTouchOffsetY = newY - mTouchY;

					float newScrollY = infoText.getY() + mTouchOffsetY;

					// Keeps the text's top at or above its start of 200 and its bottom at or below
					// 400. For a height of 500, the top may range from -100 to 200. For a height
					// below 200 the range is empty, so the text never moves. A drag that would
					// overshoot is dropped entirely instead of being clamped.
					if (newScrollY <= 200
							&& newScrollY >= 400 - infoText.getHeight())
						infoText.setPosition(infoText.getX(), newScrollY);

					mTouchY = newY;

				}

				return true;
			}
		});

		return scene;

	}

}
