/*
 * Builds the lane picker: a row of three lane buttons, two decorative cars and a back button to
 * the main menu. Choosing 4 or 6 lanes stores laneNum and opens CityMenuScene; the third button
 * opens a coming-soon overlay instead. The static isSoon flag and the static scene reference link
 * the overlay to the button handlers. showSoonDialog and hideSoonDialog switch the overlay's
 * visibility and touch areas, and the handlers ignore taps while isSoon is true. load must run
 * before run so that the background region exists.
 */
package com.zenvovex.officer.scenes;

import com.zenvovex.officer.GameConstants;
import com.zenvovex.officer.OfficerMain;
import com.zenvovex.officer.customs.MySprite;
import com.zenvovex.officer.customs.MyTextureRegionFactory;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class LaneMenuScene {

	private static BitmapTextureAtlas bgTexture;
	private static TextureRegion bgRegion;
	/**
	 * Static so that showSoonDialog and hideSoonDialog can change touch areas on the scene built
	 * by the latest run.
	 */
	private static Scene scene;
	private static MySprite lane4;
	private static MySprite soon;
	private static MySprite back;
	private static Rectangle blurr;
	/**
	 * True while the coming-soon dialog is up; lane4, lane6, lane8 and btnBack ignore taps then.
	 */
	public static boolean isSoon;
	public static void load(LayoutGameActivity context) {
		bgTexture = new BitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgRegion = MyTextureRegionFactory.createFromAsset(bgTexture, context,
				"background-lane.png", 0, 0);
		SceneManager.loadTexture(bgTexture);
	}

	public static Scene run() {
		scene = new Scene();
		MySprite mBackground = new MySprite(0, 0, bgRegion);
		scene.setBackground(new SpriteBackground(mBackground));
		OfficerMain.sceneName = "LaneMenu";
		isSoon = false;
		// Centres a row of three buttons, with two 20-px gaps, on x 400, using lane 4's width for
		// all three. For example, 150-px buttons give 400 - (450 + 60) / 2 = 145.
		lane4 = new MySprite(400-(OfficerMain.btn4LaneRegion.getWidth()*3+60)/2, 203,
				OfficerMain.btn4LaneRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if(!isSoon){
					OfficerMain.laneNum = 4;
					SceneManager.setScene(CityMenuScene.run());
					}
				}
				return true;
			}

		};
		scene.attachChild(lane4);
		scene.registerTouchArea(lane4);
		MySprite lane6 = new MySprite(lane4.getX()+lane4.getWidth()+20, 203,
				OfficerMain.btn6LaneRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !isSoon) {
					OfficerMain.laneNum = 6;
					SceneManager.setScene(CityMenuScene.run());
				}
				return true;
			}

		};
		scene.attachChild(lane6);
		scene.registerTouchArea(lane6);
		MySprite lane8 = new MySprite(lane6.getX()+lane6.getWidth()+20, 203,
				OfficerMain.btn8LaneRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && !isSoon) {
					showSoonDialog();
				}
				return true;
			}

		};
		scene.attachChild(lane8);
		scene.registerTouchArea(lane8);
		//=================================Car------------------
		final MySprite car1 = new MySprite(-150, 55, OfficerMain.car2hRegion){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Drives left to right at 140 px/s along the top and wraps from x 810 back to
				// -150.
				if (getX() >= 810) setPosition(-150,55);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		scene.attachChild(car1);
		final PhysicsHandler car1Handler = new PhysicsHandler(car1);
		car1.registerUpdateHandler(car1Handler);
		car1Handler.setVelocityX(140);
		// Mirrored car that drives right to left with its bottom edge on y 425. It restarts at the
		// right edge once it is more than 10 px past the left edge.
		final MySprite car2 = new MySprite(GameConstants.CAMERA_WIDTH, 425-OfficerMain.car1hRegion.getHeight(), OfficerMain.car1hRegion){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (getX() < (0 - getWidth()-10) ) setPosition(GameConstants.CAMERA_WIDTH,425-getHeight());
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		car2.setFlippedHorizontal(true);
		scene.attachChild(car2);
		final PhysicsHandler car2Handler = new PhysicsHandler(car2);
		car2.registerUpdateHandler(car2Handler);
		car2Handler.setVelocityX(-140);
		//=================================Main Menu------------------
		MySprite btnBack = new MySprite(GameConstants.CAMERA_WIDTH - OfficerMain.btnBackRegion.getWidth(), 10,
				OfficerMain.btnBackRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if(!isSoon) SceneManager.setScene(MainMenuScene.run());
				}
				return true;
			}

		};
		scene.attachChild(btnBack);
		scene.registerTouchArea(btnBack);
		//-----------------------------COMING SOON Dialog------------------------
		blurr = new Rectangle(0, 0, GameConstants.CAMERA_WIDTH, GameConstants.CAMERA_HEIGHT);
		// Full-screen black at 0.6 alpha dims the menu behind the dialog.
		blurr.setColor(0, 0, 0, 0.6f);
		blurr.setVisible(false);
		scene.attachChild(blurr);
		soon = new MySprite(400-OfficerMain.comingSoonRegion.getWidth()/2, 240-OfficerMain.comingSoonRegion.getHeight()/2,
				OfficerMain.comingSoonRegion);
		soon.setVisible(false);
		scene.attachChild(soon);
		// Placed 20 px inside the dialog's top-left corner. It is not a touch area until
		// showSoonDialog registers it.
		back = new MySprite(soon.getX()+20, soon.getY()+20, OfficerMain.comingSoonBtnRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					hideSoonDialog();
				}
				return true;
			}

		};
		back.setVisible(false);
		scene.attachChild(back);
		return scene;
	}

	/**
	 * Only lane4 is unregistered. lane6, lane8 and btnBack stay registered and rely on isSoon to
	 * ignore taps.
	 */
	private static void showSoonDialog() {
		blurr.setVisible(true);
		isSoon = true;
		soon.setVisible(true);
		back.setVisible(true);
		scene.unregisterTouchArea(lane4);
		scene.registerTouchArea(back);
		
	}
	/**
	 * Undoes showSoonDialog: it hides the overlay, unregisters back, registers lane4 again and
	 * clears isSoon last.
	 */
	public static void hideSoonDialog(){
		back.setVisible(false);
		soon.setVisible(false);
		blurr.setVisible(false);
		scene.unregisterTouchArea(back);
		scene.registerTouchArea(lane4);
		isSoon = false;
		
	}
}
