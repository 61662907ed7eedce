/*
 * Builds the city picker reached from the lane menu. Twelve city buttons wait off-screen at the
 * left, and only the current one sits centred with its saved score beneath it. load must run
 * before run, because run builds its scene from the background region and font that load creates.
 * Taps on the side bars call spawnButton, which slides the current button out to the right and a
 * neighbour in; the static spawned flag stays false until that slide ends, so taps during the
 * animation are ignored. Tapping the centred button stores its city number and opens Lane6Scene
 * when laneNum is 6, or Lane4Scene otherwise.
 */
package com.zenvovex.officer.scenes;

import android.content.Context;
import android.graphics.Color;

import com.zenvovex.officer.GameConstants;
import com.zenvovex.officer.OfficerMain;
import com.zenvovex.officer.customs.MySprite;
import com.zenvovex.officer.customs.MyTextureRegionFactory;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBackOut;

public class CityMenuScene {
	private static ArrayList<MySprite> buttons;
	/**
	 * 1-based number of the city now centred. run resets it to 1, and the side-bar handlers step
	 * it after each spawnButton call.
	 */
	private static int currentCityNum;
	private static BitmapTextureAtlas fontTexture;
	/**
	 * Public, and created only in load, so load must run before this is used.
	 */
	public static Font textFont;
	private static ChangeableText scoreText;
	private static TextureRegion bgRegion;
	private static BitmapTextureAtlas bgTexture;
	/**
	 * Saved score per city, indexed by city number minus 1. getScores refills it on every run.
	 */
	private static int[] scores;
	private static Rectangle barLeft;
	private static Rectangle barRight;
	private static MySprite btnBack;
	/**
	 * False while a button slide runs. City buttons and the side bars ignore taps until the
	 * incoming slide's listener sets it back to true.
	 */
	private static boolean spawned;
	/**
	 * X that centres a city button on x 400. For example, a 200-px-wide button gives 400 - 100 =
	 * 300.
	 */
	private static float carCenter;
	// which of the two decorative cars is shown; toggles on each lap
	private static int carTurn;
	/**
	 * Creates the background region and a 35-px black font, each on its own atlas, and hands both
	 * atlases and the font to SceneManager.
	 */
	public static void load(LayoutGameActivity context) {
		bgTexture = new BitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgRegion = MyTextureRegionFactory.createFromAsset(bgTexture, context,
				"background-city.png", 0, 0);
		SceneManager.loadTexture(bgTexture);
		fontTexture = new BitmapTextureAtlas(512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textFont = FontFactory.createFromAsset(fontTexture, context,
				"fonts/comic-sans-ms.ttf", 35, true, Color.BLACK);
		SceneManager.loadTexture(fontTexture);
		SceneManager.loadFont(textFont);
	}

	/**
	 * Builds a fresh scene on each call and resets the static state, so every visit starts at city
	 * 1 with scores reread for the current laneNum.
	 */
	public static Scene run() {
		Scene scene = new Scene();
		MySprite mBackground = new MySprite(0, 0, bgRegion);
		scene.setBackground(new SpriteBackground(mBackground));
		float city_1y = 203;
		OfficerMain.sceneName = "CityMenu";
		currentCityNum = 1;
		buttons = new ArrayList<MySprite>();
		getScores();
		// Every button is centred using city 1's width.
		carCenter = 400 - OfficerMain.btncity1Region.getWidth() / 2;
		spawned = false;
		// All twelve buttons start at x -225, left of the screen, at y 203, and only spawnButton
		// brings one into view. Each button stores its 1-based city number through setValue.
		for (int x = 1; x <= 12; x++) {
			final MySprite button = new MySprite(-225, city_1y,
					getCarRegion(x)) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Ignored until the entry slide finishes. getValue returns the city number set
					// below, so the tapped button itself tells which city was chosen.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && spawned) {
						OfficerMain.cityNum = getValue();
						if(OfficerMain.laneNum==6) SceneManager.setScene(Lane6Scene.run());
						else SceneManager.setScene(Lane4Scene.run());
					}
					return true;
				}
			};
			button.setValue(x);
			scene.attachChild(button);
			scene.registerTouchArea(button);
			buttons.add(button);
		}
		final MySprite arrowNext = new MySprite(GameConstants.CAMERA_WIDTH
				- OfficerMain.arrowRegion.getWidth() - 10,
				240 - OfficerMain.arrowRegion.getHeight() / 2,
				OfficerMain.arrowRegion.deepCopy());
		scene.attachChild(arrowNext);
		final MySprite arrowPrev = new MySprite(10, 240
				- OfficerMain.arrowRegion.getHeight() / 2,
				OfficerMain.arrowRegion);
		arrowPrev.setFlippedHorizontal(true);
		// Hidden at start because city 1 has nothing before it. barLeft's neighbour, barRight,
		// shows it again when the player moves on from city 1.
		arrowPrev.setVisible(false);
		scene.attachChild(arrowPrev);
		// The score line sits 20 px below the bottom edge of the city buttons, which all share y
		// 203.
		float scoreFontY = buttons.get(0).getY()+buttons.get(0).getHeight() +20;
		// Capacity is the length of the sample string, 17 characters, so "Score: " plus up to ten
		// digits fits. The override re-centres the text on x 400 every frame, because its width
		// changes with the score.
		scoreText = new ChangeableText(0, scoreFontY, textFont, "Score: 0123456789", "Score: 0123456789".length()){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				setPosition( 400 - getWidth()/2, getY());
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		scoreText.setText("Score: " + scores[currentCityNum - 1]);
		// Starts at zero scale; the ScaleModifier in spawnButton grows it to full size as city 1
		// slides in.
		scoreText.setScale(0);
		scene.attachChild(scoreText);
		// Direction 0 slides city 1 in from the left, and spawned becomes true when that slide
		// ends.
		spawnButton(1, 0);
		carTurn = 1;
		
		// Decorative car that crosses the top at 140 px/s and wraps from x 810 back to -150. A lap
		// is 960 px, about 6.9 s, and each wrap flips carTurn.
		final MySprite car1 = new MySprite(-150, 55, OfficerMain.car2hRegion){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (getX() >= 810){
					setPosition(-150,55);
					if(carTurn == 1) carTurn = 2;
					else carTurn = 1;
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		scene.attachChild(car1);
		final PhysicsHandler car1Handler = new PhysicsHandler(car1);
		car1.registerUpdateHandler(car1Handler);
		car1Handler.setVelocityX(140);
		// follows car1 and takes its place on every other lap
		MySprite car2 = new MySprite(car1.getX(), car1.getY(), OfficerMain.car1hRegion){

			// Remembers the last carTurn seen, so the visibility swap runs once per lap rather
			// than every frame.
			int lastTurn = carTurn;

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				setPosition(car1);
				// On turn 2 this car takes car1's place; on turn 1 car1 shows again.
				if (lastTurn != carTurn) {
					lastTurn = carTurn;
					if (lastTurn == 2) {
						car1.setVisible(false);
						setVisible(true);
					}
					else {
						car1.setVisible(true);
						setVisible(false);
					}
				}
				
			}
		};
		car2.setVisible(false);
		scene.attachChild(car2);
		// --------------- NEXT AND PREV SCENE SWITCHER
		// ---------------------------------//
		
		barLeft = new Rectangle(0, 0, OfficerMain.arrowRegion.getWidth() + 20,
				GameConstants.CAMERA_HEIGHT) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A press dims the bar to 0.3 alpha. A release restores 0.5 and, when a previous
				// city exists and no slide is running, moves back one city. Any other action also
				// restores 0.5.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(.3f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && currentCityNum > 1 && spawned) {
					setAlpha(0.5f);
					// Moving back from city 2 reaches city 1, so the left bar and arrow hide.
					// Moving back from city 12 brings back the right bar and arrow, which were
					// hidden at the end of the list.
					if (currentCityNum == 2) {
						setVisible(false);
						arrowPrev.setVisible(false);
						spawnButton(currentCityNum, 1);
					} else if (currentCityNum == 12) {
						barRight.setVisible(true);
						arrowNext.setVisible(true);
						spawnButton(currentCityNum, 1);
					} else
						spawnButton(currentCityNum, 1);
					// Decremented only after spawnButton, which takes the old number and picks the
					// previous button itself.
					currentCityNum--;
				} else
					setAlpha(0.5f);
				return true;
			}
		};
		barLeft.setColor(1, 1, 1, 0.5f);
		// Hidden at start but still registered as a touch area; its handler requires
		// currentCityNum > 1, which is false at city 1.
		barLeft.setVisible(false);
		scene.attachChild(barLeft);
		scene.registerTouchArea(barLeft);
		barRight = new Rectangle(GameConstants.CAMERA_WIDTH - barLeft.getWidth(), 0, barLeft.getWidth(), GameConstants.CAMERA_HEIGHT) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Works like barLeft but moves forward. A release only counts below the back
				// button's bottom edge plus 10 px, because this bar runs the full height of the
				// right edge where btnBack also sits. The bar starts at y 0, so local Y equals
				// screen Y.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					setAlpha(.3f);
				} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
						&& currentCityNum < 12 && pTouchAreaLocalY > btnBack.getY()+btnBack.getHeight()+10 && spawned) {
					setAlpha(0.5f);
					// Reaching city 12 from city 11 hides the right bar and arrow; leaving city 1
					// shows the left ones.
					if (currentCityNum == 11) {
						setVisible(false);
						arrowNext.setVisible(false);
						spawnButton(currentCityNum, 2);
					} else if (currentCityNum == 1) {
						barLeft.setVisible(true);
						arrowPrev.setVisible(true);
						spawnButton(currentCityNum, 2);
					} else
						spawnButton(currentCityNum, 2);
					currentCityNum++;
				} else
					setAlpha(0.5f);

				return true;
			}

		};
		barRight.setColor(1, 1, 1, 0.5f);
		scene.attachChild(barRight);
		// -------------GO BACK TO LANE MENU------------------//
		btnBack = new MySprite(GameConstants.CAMERA_WIDTH - OfficerMain.btnBackRegion.getWidth(),
				10, OfficerMain.btnBackRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					SceneManager.setScene(LaneMenuScene.run());
				}
				return true;
			}

		};
		scene.attachChild(btnBack);
		scene.registerTouchArea(btnBack);
		scene.registerTouchArea(barRight);
		
		return scene;
	}

	/**
	 * direction 0 slides in city currentCityNum from the left. 1 sends it off to the right and
	 * brings in the previous city; any other value brings in the next one. Callers must keep the
	 * target in 1..12, or the list access fails.
	 */
	private static void spawnButton(int currentCityNum, int direction) {
		spawned = false;
		// The parameter shadows the field and holds the number before the move. For example,
		// moving right from city 3 gives index 2, slides buttons[2] out and buttons[3] in, and
		// shows scores[3].
		int index = currentCityNum - 1;
		if (direction == 0) {
			buttons.get(index).registerEntityModifier(
					new PathModifier(.5f, new PathModifier.Path(2).to(
							-225, 203).to(carCenter,
							203),
							new IEntityModifier.IEntityModifierListener() {
								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									spawned = true;
								}
							}, EaseBackOut.getInstance()));
			scoreText.setText("Score: " + scores[index]);
			scoreText.registerEntityModifier(new ScaleModifier(0.5f,0,1));
		} else if (direction == 1) {
			// The outgoing button has no listener. Only the incoming 0.7 s slide, which outlasts
			// the 0.5 s exit, sets spawned again.
			buttons.get(index).registerEntityModifier(
					new PathModifier(.5f, new PathModifier.Path(2).to(
							carCenter, 203).to(810,
							203)));
			buttons.get(index - 1).registerEntityModifier(
					new PathModifier(.7f, new PathModifier.Path(2).to(
							-225, 203).to(carCenter,
							203),
							new IEntityModifier.IEntityModifierListener() {
								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									spawned = true;
								}
							}, EaseBackOut.getInstance()));
			// The new score is set at once; the text then shrinks to zero and grows back, 0.3 s
			// each way.
			scoreText.setText("Score: " + scores[index - 1]);
			scoreText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.3f, 1, 0), new ScaleModifier(0.3f, 0, 1)));
		} else {
			buttons.get(index).registerEntityModifier(
					new PathModifier(.5f, new PathModifier.Path(2).to(
							carCenter, 203).to(810,
							203)));
			buttons.get(index + 1).registerEntityModifier(
					new PathModifier(.7f, new PathModifier.Path(2).to(
							-225, 203).to(carCenter,
							203),
							new IEntityModifier.IEntityModifierListener() {
								@Override
								public void onModifierStarted(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
								}

								@Override
								public void onModifierFinished(
										IModifier<IEntity> pModifier,
										IEntity pItem) {
									spawned = true;
								}
							}, EaseBackOut.getInstance()));
			scoreText.setText("Score: " + scores[index + 1]);
			scoreText.registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.3f, 1, 0), new ScaleModifier(0.3f, 0, 1)));

		}
	}

	/**
	 * Reads each city's score from the shared preferences, using keys score_6_N when laneNum is 6
	 * and score_8_N otherwise, with N from 1 to 12. A missing key reads as 0. The preferences
	 * object is also stored in OfficerMain.settings.
	 */
	private static void getScores() {
		scores = new int[12];
		OfficerMain.settings = MainMenuScene.context.getSharedPreferences(
				GameConstants.PREFS_NAME, Context.MODE_PRIVATE);
		for (int x = 0; x < 12; x++) {
			if (OfficerMain.laneNum == 6)
				scores[x] = OfficerMain.settings.getInt("score_6_" + (x + 1), 0);
			else scores[x] = OfficerMain.settings.getInt("score_8_" + (x + 1), 0);
		}
	}

	/**
	 * Maps city numbers 1 to 12 to their button regions; any other number falls back to city 1's
	 * region.
	 */
	private static TextureRegion getCarRegion(int num) {
		TextureRegion tex;
		switch (num) {
		case 1:
			tex = OfficerMain.btncity1Region;
			break;
		case 2:
			tex = OfficerMain.btncity2Region;
			break;
		case 3:
			tex = OfficerMain.btncity3Region;
			break;
		case 4:
			tex = OfficerMain.btncity4Region;
			break;
		case 5:
			tex = OfficerMain.btncity5Region;
			break;
		case 6:
			tex = OfficerMain.btncity6Region;
			break;
		case 7:
			tex = OfficerMain.btncity7Region;
			break;
		case 8:
			tex = OfficerMain.btncity8Region;
			break;
		case 9:
			tex = OfficerMain.btncity9Region;
			break;
		case 10:
			tex = OfficerMain.btncity10Region;
			break;
		case 11:
			tex = OfficerMain.btncity11Region;
			break;
		case 12:
			tex = OfficerMain.btncity12Region;
			break;
		default:
			tex = OfficerMain.btncity1Region;
			break;
		}
		return tex;
	}
}
