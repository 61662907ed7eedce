/*
 * Drives one car along one of four lanes from spawn to off-screen, and scores taps on cars waiting
 * at the stop point. The constructor picks the texture and start point from the lane and sets the
 * car moving. Each frame, onManagedUpdate moves the car through three phases: stop at the
 * checkpoint, clear the shared lane flag once past the release point, then detach once outside the
 * screen. A tap on a stopped car is compared with Lane4Scene.priorityCheck to score and boost it,
 * or to set createCollision. The car only appears and receives taps after addToScene.
 */
package com.zenvovex.officer.customs;

import com.zenvovex.officer.GameConstants;
import com.zenvovex.officer.OfficerMain;
import com.zenvovex.officer.scenes.Lane4Scene;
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

public class Car {

	private int type;

	/**
	 * True only between stop() and the next run(); touches change nothing unless it is set.
	 */
	private boolean isStop = false;
	/**
	 * reached and passed only ever go from false to true, so a car moves one way through its three
	 * phases.
	 */
	private boolean reached = false;
	private boolean passed = false;

	private boolean removed = false;

	private Scene scene;

	/**
	 * Tap order for this car, compared with the shared counter Lane4Scene.priorityCheck.
	 */
	private int priority;

	private float vel;
	private int laneNum;
	private float velIncrement;

	private TextureRegion carRegion;
	private float pX, pY;
	private MySprite carSprite;

	private PhysicsHandler carHandler;

	public Car(int laneNum, int carType, int priority, Scene scene) {

		this.scene = scene;
		this.priority = priority;

		// Base speed in scene units per second for the PhysicsHandler. run() gives it a sign per
		// lane and may add velIncrement.
		vel = 210;
		this.laneNum = laneNum;
		velIncrement = 100;

		// getRegion reads laneNum, so laneNum must be assigned first. If it were still 0, the
		// vertical region would be chosen.
		carRegion = getRegion(carType);

		// Any laneNum other than 1, 2 or 3 takes lane 4's spawn point, checkpoints and direction.
		if (laneNum == 1) {
			pX = OfficerMain.x81;
			pY = OfficerMain.y81;

		} else if (laneNum == 2) {
			pX = OfficerMain.x82;
			pY = OfficerMain.y82;

		} else if (laneNum == 3) {
			pX = OfficerMain.x83;
			pY = OfficerMain.y83;

		} else {
			pX = OfficerMain.x84;
			pY = OfficerMain.y84;

		}

		carSprite = new MySprite(pX, pY, carRegion.deepCopy()) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// Phase 1: lanes 1 and 2 move in +X and +Y, so they test >=. Lanes 3 and 4 move in
				// -X and -Y, so they test <=. While Lane4Scene.collision is set, no phase
				// advances.
				if (!reached && !Lane4Scene.collision) {
					if (laneNum == 1) {
						if (carSprite.getX() >= OfficerMain.cp81) {
							reached = true;
							stop();
						}
					} else if (laneNum == 2) {
						if (carSprite.getY() >= OfficerMain.cp82) {
							reached = true;
							stop();
						}

					} else if (laneNum == 3) {
						if (carSprite.getX() <= OfficerMain.cp83) {
							reached = true;
							stop();
						}
					} else {
						if (carSprite.getY() <= OfficerMain.cp84) {
							reached = true;
							stop();
						}

					}
				} else if (reached && !passed && !Lane4Scene.collision) {
					if (laneNum == 1) {
						if (carSprite.getX() >= OfficerMain.rp81) {
							passed = true;
							OfficerMain.lane81 = false;

						}
					} else if (laneNum == 2) {
						if (carSprite.getY() >= OfficerMain.rp82) {
							passed = true;
							OfficerMain.lane82 = false;
						}

					} else if (laneNum == 3) {
						if (carSprite.getX() <= OfficerMain.rp83) {
							passed = true;
							OfficerMain.lane83 = false;
						}
					} else {
						if (carSprite.getY() <= OfficerMain.rp84) {
							passed = true;
							OfficerMain.lane84 = false;

						}

					}
				} else if (reached && passed) {
					if (getX() < -120 || getX() > GameConstants.CAMERA_WIDTH || getY() < -120
							|| getY() > GameConstants.CAMERA_HEIGHT) {
						// Unregistering the touch area and detaching are posted to the update
						// thread rather than done inside this update pass.
						OfficerMain.context.runOnUpdateThread(new Runnable() {
							public void run() {
								scene.unregisterTouchArea(carSprite);
								carSprite.detachSelf();
							}
						});

						removed = true;
					}
				}
				// When the game ends, every car still present is frozen in place, whatever its
				// phase.
				if (!removed && Lane4Scene.gameOver)
					carHandler.setVelocity(0f);
				// The superclass update runs the registered handlers, including the PhysicsHandler
				// that moves the sprite.
				super.onManagedUpdate(pSecondsElapsed);
			}

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Example: priorityCheck is 2. Tapping the stopped car with priority 2 raises the
				// counter to 3, adds 5 points and boosts the car to 310. Tapping the priority-3
				// car first sets createCollision instead.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					if (isStop && !Lane4Scene.collision) {
						if (priority == Lane4Scene.priorityCheck) {
							Lane4Scene.priorityCheck += 1;

							attachScore(getX(), getY(), 5);
							Lane4Scene.scoreNum += 5;

							run(2);
						} else
							Lane4Scene.createCollision = true;
					}

					if (!Lane4Scene.firstTap)
						Lane4Scene.firstTap = true;
				}
				// Every touch is reported as handled, including moves, ups and taps on cars that
				// are still moving.
				return true;
			}
		};

		// Lanes 1 and 4 keep the region's orientation. Lane 2 flips vertically and lane 3 flips
		// horizontally to face the way they travel.
		if (laneNum == 2) {
			carSprite.setFlippedVertical(true);
		} else if (laneNum == 3) {
			carSprite.setFlippedHorizontal(true);
		}

		// The handler must be registered before run(1), which sets the starting speed of 210 on
		// it.
		carHandler = new PhysicsHandler(carSprite);
		carSprite.registerUpdateHandler(carHandler);
		run(1);

	}

	/**
	 * Types 1 and 2 share the normal sound, type 3 plays sCop, and type 4 plays sAmbulance.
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
	 * Zeroes both velocity axes, and setting isStop lets the next tap be judged.
	 */
	public void stop() {
		isStop = true;
		carHandler.setVelocity(0f);
	}

	/**
	 * boost 2 adds velIncrement, so the speed is 210 + 100 = 310; any other value gives 210.
	 * Lanes 3 and 4 use negative velocity. Clearing isStop makes later taps on this car do
	 * nothing.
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
				carHandler.setVelocityY(vel + velIncrement);
			} else
				carHandler.setVelocityY(vel);
		else if (laneNum == 3)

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
	 * carType 1, 3 and 4 map to themselves and every other value becomes type 2. Lanes 1 and 3
	 * get the horizontal region, the others the vertical one.
	 */
	private TextureRegion getRegion(int carType) {
		TextureRegion region;

		if (carType == 1) {
			type = 1;
			if (laneNum == 1 || laneNum == 3)
				region = OfficerMain.car1hRegion;

			else
				region = OfficerMain.car1vRegion;
		}

		else if (carType == 3) {
			type = 3;
			if (laneNum == 1 || laneNum == 3)
				region = OfficerMain.car3hRegion;

			else
				region = OfficerMain.car3vRegion;
		}

		else if (carType == 4) {
			type = 4;
			if (laneNum == 1 || laneNum == 3)
				region = OfficerMain.car4hRegion;
			else
				region = OfficerMain.car4vRegion;
		} else {
			type = 2;
			if (laneNum == 1 || laneNum == 3)
				region = OfficerMain.car2hRegion;
			else
				region = OfficerMain.car2vRegion;
		}

		return region;
	}

	/**
	 * The initial "0123456789" text sizes the ChangeableText for up to ten characters before it is
	 * set to "+5". The label grows from 0 to full scale over 0.6 s with a bounce. After 1 s the
	 * one-shot timer removes itself and detaches the label on the update thread.
	 */
	private void attachScore(float pX, float pY, int scoreNum) {
		final ChangeableText score = new ChangeableText(pX, pY,
				Lane4Scene.mFontPop, "0123456789");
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
