/*
 * Same car life cycle as the four-lane version, for a six-lane crossing driven by Lane6Scene's
 * shared flags and counters. Lanes 1 and 2 travel in +X, lane 3 in +Y, lanes 4 and 5 in -X, and
 * lane 6 in -Y. Any other laneNum behaves as lane 6. Each car is drawn at 0.8 scale. Taps on a
 * stopped car are scored against Lane6Scene.priorityCheck, and a car is detached once it leaves
 * the screen.
 */
package com.zenvovex.officer.customs;

import com.zenvovex.officer.GameConstants;
import com.zenvovex.officer.OfficerMain;
import com.zenvovex.officer.scenes.Lane6Scene;
import com.zenvovex.officer.scenes.MainMenuScene;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.ease.EaseBounceOut;

public class Car6 {

	private int type;

	/**
	 * Set by stop() and cleared by run(). A tap is judged only while it is true.
	 */
	private boolean isStop = false;
	private boolean reached = false;
	private boolean passed = false;

	private boolean removed = false;

	private Scene scene;

	/**
	 * Compared with Lane6Scene.priorityCheck, so cars must be tapped in ascending priority.
	 */
	private int priority;

	private float vel;
	private int laneNum;
	private float velIncrement;

	private TextureRegion carRegion;
	private float pX, pY;
	private MySprite carSprite;

	private PhysicsHandler carHandler;

	public Car6(int laneNum, int carType, int priority, Scene scene) {

		this.scene = scene;
		this.priority = priority;

		vel = 210;
		this.laneNum = laneNum;
		velIncrement = 100;

		// getRegion reads laneNum and sets type, so laneNum is assigned before this call.
		carRegion = getRegion(carType);

		if (laneNum == 1) {
			pX = OfficerMain.x61;
			pY = OfficerMain.y61;

		} else if (laneNum == 2) {
			pX = OfficerMain.x62;
			pY = OfficerMain.y62;

		} else if (laneNum == 3) {
			pX = OfficerMain.x63;
			pY = OfficerMain.y63;

		} else if (laneNum == 4) {
			pX = OfficerMain.x64;
			pY = OfficerMain.y64;

		} else if (laneNum == 5) {
			pX = OfficerMain.x65;
			pY = OfficerMain.y65;

		} else {
			pX = OfficerMain.x66;
			pY = OfficerMain.y66;

		}

		carSprite = new MySprite(pX, pY, carRegion.deepCopy()) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// Phase 1: lanes moving in + directions (1, 2, 3) stop once at or beyond their
				// checkpoint. Lanes moving in - directions (4, 5, 6) stop once at or below it. A
				// collision pauses all phase changes.
				if (!reached && !Lane6Scene.collision) {
					if (laneNum == 1) {
						if (carSprite.getX() >= OfficerMain.cp61) {
							reached = true;
							stop();
						}
					} else if (laneNum == 2) {
						if (carSprite.getX() >= OfficerMain.cp62) {
							reached = true;
							stop();
						}

					} else if (laneNum == 3) {
						if (carSprite.getY() >= OfficerMain.cp63) {
							reached = true;
							stop();
						}
					} else if (laneNum == 4) {
						if (carSprite.getX() <= OfficerMain.cp64) {
							reached = true;
							stop();
						}
					} else if (laneNum == 5) {
						if (carSprite.getX() <= OfficerMain.cp65) {
							reached = true;
							stop();
						}
					} else {
						if (carSprite.getY() <= OfficerMain.cp66) {
							reached = true;
							stop();
						}

					}
				} else if (reached && !passed && !Lane6Scene.collision) {
					if (laneNum == 1) {
						if (carSprite.getX() >= OfficerMain.rp61) {
							passed = true;
							OfficerMain.lane61 = false;

						}
					} else if (laneNum == 2) {
						if (carSprite.getX() >= OfficerMain.rp62) {
							passed = true;
							OfficerMain.lane62 = false;

						}
					} else if (laneNum == 3) {
						if (carSprite.getY() >= OfficerMain.rp63) {
							passed = true;
							OfficerMain.lane63 = false;

						}
					} else if (laneNum == 4) {
						if (carSprite.getX() <= OfficerMain.rp64) {
							passed = true;
							OfficerMain.lane64 = false;

						}
					} else if (laneNum == 5) {
						if (carSprite.getX() <= OfficerMain.rp65) {
							passed = true;
							OfficerMain.lane65 = false;

						}
					} else {
						if (carSprite.getY() <= OfficerMain.rp66) {
							passed = true;
							OfficerMain.lane66 = false;

						}

					}
				} else if (reached && passed) {
					if (getX() < -120 || getX() > GameConstants.CAMERA_WIDTH || getY() < -120
							|| getY() > GameConstants.CAMERA_HEIGHT) {
						OfficerMain.context.runOnUpdateThread(new Runnable() {
							public void run() {
								scene.unregisterTouchArea(carSprite);
								carSprite.detachSelf();
							}
						});

						removed = true;
					}
				}
				// Game over freezes any car not yet removed, overriding the phase logic.
				if (!removed && Lane6Scene.gameOver)
					carHandler.setVelocity(0f);
				super.onManagedUpdate(pSecondsElapsed);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (isStop && !Lane6Scene.collision) {
						// Example: priorityCheck is 1. Tapping the stopped car with priority 1
						// advances the counter to 2, scores 5 and boosts it to 310. Tapping any
						// other stopped car sets createCollision.
						if (priority == Lane6Scene.priorityCheck) {
							Lane6Scene.priorityCheck += 1;

							attachScore(getX(), getY(), 5);
							Lane6Scene.scoreNum += 5;

							run(2);
						} else
							Lane6Scene.createCollision = true;
					}

					if (!Lane6Scene.firstTap)
						Lane6Scene.firstTap = true;
				}
				// Every touch is consumed, whether or not it changed anything.
				return true;
			}
		};

		// Lanes 2 and 3 flip vertically, lanes 4 and 5 flip horizontally, and lanes 1 and 6 keep
		// the region as drawn.
		if (laneNum == 2 || laneNum == 3) {
			carSprite.setFlippedVertical(true);
		} else if (laneNum == 4 || laneNum == 5) {
			carSprite.setFlippedHorizontal(true);
		}

		// run(1) needs the handler in place, and it starts the car at the base speed of 210.
		carHandler = new PhysicsHandler(carSprite);
		carSprite.registerUpdateHandler(carHandler);
		run(1);
		// Scaling about (0, 0) shrinks the car toward its top-left corner, so its position stays
		// at the lane's spawn point.
		carSprite.setScaleCenter(0, 0);
		carSprite.setScale(.8f);
	}

	/**
	 * The sound depends on type: 1 or 2 play sNormal, 3 plays sCop, and 4 plays sAmbulance. The
	 * car is visible and tappable only after this call.
	 */
	public void addToScene(Scene scene) {
		if (type == 1 || type == 2)
			OfficerMain.sNormal.play();
		else if (type == 3)
			OfficerMain.sCop.play();
		else
			OfficerMain.sAmbulance.play();
		scene.attachChild(carSprite);
		scene.registerTouchArea(carSprite);

	}

	public int getType() {
		return type;
	}

	public MySprite getSprite() {
		return carSprite;
	}

	public boolean isPassed() {
		return passed;
	}

	/**
	 * Zeroes both axes, so whatever direction the lane used stops.
	 */
	public void stop() {
		isStop = true;
		carHandler.setVelocity(0f);
	}

	/**
	 * boost 2 gives 210 + 100 = 310; any other value gives 210. The sign follows the lane
	 * direction, e.g. lane 5 with boost 2 gets -310 on X. Clearing isStop ignores taps until the
	 * next stop().
	 */
	public void run(int boost) {
		isStop = false;
		if (laneNum == 1)

			if (boost == 2) {
				carHandler.setVelocityX(vel + velIncrement);
			} else
				carHandler.setVelocityX(vel);
		else if (laneNum == 2)

			if (boost == 2) {
				carHandler.setVelocityX(vel + velIncrement);
			} else
				carHandler.setVelocityX(vel);
		else if (laneNum == 3)

			if (boost == 2) {
				carHandler.setVelocityY(vel + velIncrement);
			} else
				carHandler.setVelocityY(vel);
		else if (laneNum == 4)

			if (boost == 2) {
				carHandler.setVelocityX(-vel - velIncrement);
			} else
				carHandler.setVelocityX(-vel);
		else if (laneNum == 5)

			if (boost == 2) {
				carHandler.setVelocityX(-vel - velIncrement);
			} else
				carHandler.setVelocityX(-vel);
		else

			if (boost == 2) {
				carHandler.setVelocityY(-vel - velIncrement);
			} else
				carHandler.setVelocityY(-vel);
	}

	/**
	 * carType 1, 3 and 4 keep their number and every other value becomes type 2. The X-moving
	 * lanes 1, 2, 4 and 5 take the horizontal region, and lanes 3 and 6 take the vertical one.
	 */
	private TextureRegion getRegion(int carType) {
		TextureRegion region;

		if (carType == 1) {
			type = 1;
			if (laneNum == 1 || laneNum == 2 || laneNum == 4 || laneNum == 5)
				region = OfficerMain.car1hRegion;

			else
				region = OfficerMain.car1vRegion;
		}

		else if (carType == 3) {
			type = 3;
			if (laneNum == 1 || laneNum == 2 || laneNum == 4 || laneNum == 5)
				region = OfficerMain.car3hRegion;

			else
				region = OfficerMain.car3vRegion;
		}

		else if (carType == 4) {
			type = 4;
			if (laneNum == 1 || laneNum == 2 || laneNum == 4 || laneNum == 5)
				region = OfficerMain.car4hRegion;
			else
				region = OfficerMain.car4vRegion;
		} else {
			type = 2;
			if (laneNum == 1 || laneNum == 2 || laneNum == 4 || laneNum == 5)
				region = OfficerMain.car2hRegion;
			else
				region = OfficerMain.car2vRegion;
		}

		return region;
	}

	/**
	 * A "+5" label pops in with a bounce over 0.6 s. A one-shot 1 s timer unregisters itself and
	 * detaches the label on the update thread. The ten-digit initial text sizes the label's
	 * character capacity.
	 */
	private void attachScore(float pX, float pY, int scoreNum) {
		final ChangeableText score = new ChangeableText(pX, pY,
				Lane6Scene.mFontPop, "0123456789");
		score.setText("+" + scoreNum);
		score.registerEntityModifier(new ScaleModifier(.6f, 0f, 1f,
				EaseBounceOut.getInstance()));
		scene.registerUpdateHandler(new TimerHandler(1f, false,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						scene.unregisterUpdateHandler(pTimerHandler);
						MainMenuScene.context
								.runOnUpdateThread(new Runnable() {
									@Override
									public void run() {
										score.detachSelf();
									}
								});
					}
				}));
		scene.attachChild(score);
	}

}
