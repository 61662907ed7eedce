/*
 * Runs the four-lane traffic round: it loads the art and fonts, builds the play scene, and drives
 * rounds, crashes and the results screen. load must be called before run, because run and the
 * results screen draw from the regions and fonts it creates. run resets all static state and then
 * registers two handlers. A once-per-second clock ticks after the first tap. A per-frame handler
 * starts rounds, spawns four cars, checks them for collisions and moves to the next round once all
 * four report passed. A crash shows an animated burst and then the results screen, which scores
 * the game, stores a new best and offers replay or quit.
 */
package com.zenvovex.officer.scenes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.zenvovex.officer.GameConstants;
import com.zenvovex.officer.OfficerMain;
import com.zenvovex.officer.customs.Car;
import com.zenvovex.officer.customs.MySprite;
import com.zenvovex.officer.customs.MyTextureRegionFactory;
import com.zenvovex.officer.customs.Rate;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBounceIn;
import org.anddev.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Keeps all game state in static fields shared with other classes, so only one game can be live at
 * a time and each run() call starts it over.
 */
public class Lane4Scene 
{
	private static BitmapTextureAtlas bgTexture;
	private static TextureRegion bgRegion;
	private static BitmapTextureAtlas overTexture;
	private static TextureRegion overRegion;
	private static BitmapTextureAtlas mFontPopTexture;
	public static StrokeFont mFontPop;
	private static BitmapTextureAtlas mFontTexture; 
	private static Font mFont;
	
	/**
	 * Elapsed play time, advanced only by the clock handler in run() and read by overScene() to
	 * compute the score.
	 */
	private static int mMin;
	private static int mSec;
	
	//Game
	public static int priorityCheck;
	/**
	 * Gates the clock and selects the short or the full round intro in popStart(); it is only
	 * cleared here and is set outside this class.
	 */
	public static boolean firstTap;
	/**
	 * Set when an intro finishes; the per-frame handler consumes it once to spawn one set of cars.
	 */
	public static boolean roundStart;
	public static boolean gameStart;
	public static boolean gameOver;
	/**
	 * Once true, no further cars are spawned and the crash sound is not replayed.
	 */
	public static boolean collision;
	/**
	 * A one-shot request, set outside this class, that the per-frame handler consumes on its next
	 * update.
	 */
	public static boolean createCollision;
	
	// Score
	public static int scoreNum;
	public static float rateNum;
	private static int roundNum;
	/**
	 * Holds the current round's four cars in spawn order, or nothing between rounds; the collision
	 * and passed checks rely on exactly four entries.
	 */
	public static ArrayList<Car> cars;
	/**
	 * Creates each texture atlas, region and font and hands it to SceneManager for loading; the
	 * regions and fonts stay in static fields for every later run().
	 */
	public static void load(LayoutGameActivity context)
	{
		bgTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgRegion = MyTextureRegionFactory.createFromAsset(bgTexture, context, "background-4lane.png", 0, 0);
		SceneManager.loadTexture(bgTexture);
		
		overTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		overRegion = MyTextureRegionFactory.createFromAsset(overTexture, context, "bg-finish.png", 0, 0);
		SceneManager.loadTexture(overTexture);		
		
		mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		mFont = new Font(mFontTexture, Typeface.create(Typeface.SERIF, Typeface.BOLD), 40, true, Color.BLACK);
		SceneManager.loadTexture(mFontTexture);
		SceneManager.loadFont(mFont);		
		
		mFontPopTexture = new BitmapTextureAtlas(256, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		mFontPop = new StrokeFont(mFontPopTexture, Typeface.create(Typeface.SERIF, Typeface.BOLD), 60, true, Color.GREEN, 2, Color.WHITE);
		SceneManager.loadTexture(mFontPopTexture);
		SceneManager.loadFont(mFontPop);
	}
	
	/**
	 * Builds a fresh game scene each time it is called, including replays from the results screen.
	 */
	public static Scene run()
	{
		final Scene scene = new Scene();
		MySprite mBackground = new MySprite(0, 0, bgRegion);
		scene.setBackground(new SpriteBackground(mBackground));
		
		OfficerMain.sceneName="Game";
		// Must come before any handler below is created, because they copy roundNum and scoreNum
		// when they are built.
		initValues();
		cars = new ArrayList<Car>();
		System.out.println("Lane is= "+ OfficerMain.laneNum);
		System.out.println("City is= "+ OfficerMain.cityNum);
		
		// One-pixel rectangles used only as anchors for centring the clock and score text; they
		// are never attached to the scene.
		final Rectangle timeBack 	= new Rectangle(27, 77, 254, 1);
		final Rectangle scoreBack   = new Rectangle(511, 77, 258, 1);
		
		// The character set and length of 10 cap the text at ten characters, which fits "00:00"
		// and any score up to ten digits.
		final ChangeableText time = new ChangeableText(0, 0, mFont, "0123456789", "0123456789".length())
		{
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				// Recentres every frame because the text width changes with its content.
				setPosition(timeBack.getX() + timeBack.getWidth() / 2 - this.getWidth() / 2, timeBack.getY());
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		time.setText("00:00");
		scene.attachChild(time);

		final ChangeableText score = new ChangeableText(0, 0, mFont, "0123456789", "0123456789".length())
		{
			// Caches the last score shown, so setText runs only when scoreNum changes.
			float tmpScore = scoreNum;
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) 
			{
				if (tmpScore != scoreNum)
				{
					tmpScore = scoreNum;
					setText(""+ scoreNum);
				}
				setPosition(scoreBack.getX() + scoreBack.getWidth() / 2 - this.getWidth() / 2, scoreBack.getY());
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		score.setText(""+scoreNum);
		scene.attachChild(score);
		
		// Repeats every second but counts only after the first tap and before game over. It shows
		// the current value before incrementing, so the display trails the count by one tick; for
		// example, mMin 3 and mSec 7 show "03:07" and then become 3:08.
		scene.registerUpdateHandler(new TimerHandler(1, true, new ITimerCallback() 
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				if (firstTap && !gameOver)
				{
					if (mMin < 10)
					{
						if (mSec < 10)
							time.setText("0"+ mMin +":0"+ mSec);
						else
							time.setText("0"+ mMin +":"+ mSec);
					}
					else
					{
						if (mSec < 10)
							time.setText(mMin +":0"+ mSec);
						else
							time.setText(mMin +":"+ mSec);
					}
					
					mSec++;
					
					// Rolls 59 seconds over into a new minute; minutes keep counting past 99 with
					// no cap.
					if (mSec == 60)
					{
						mMin++;
						mSec = 0;
					}
				}
			}
		}));
		
		scene.registerUpdateHandler(new IUpdateHandler() 
		{
			// Starts at 0 because initValues ran first, so the first update, which lifts roundNum
			// to 1, sees a change and plays the intro for round one.
			int tmpRound = roundNum;
			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
				if (roundNum == 0)
					roundNum++;
					
				if (tmpRound != roundNum)
				{
					tmpRound = roundNum;
					popStart(scene);
				}
				// A crash that was already flagged blocks any new round from spawning.
				if (roundStart && !collision)
				{
					roundStart = false;
					// Picks a layout from 1 to 11; any value above 10 uses spawnCars' default
					// layout.
					int randMode = MathUtils.random(1,11);
					spawnCars(randMode, scene);
				}
				
				if (cars.size() == 4 && !gameOver)
				{
					// Tests all six pairs among the four car sprites.
					if (cars.get(0).getSprite().collidesWith(cars.get(1).getSprite()) || 
						cars.get(0).getSprite().collidesWith(cars.get(2).getSprite()) || 
						cars.get(0).getSprite().collidesWith(cars.get(3).getSprite()) ||
						cars.get(1).getSprite().collidesWith(cars.get(2).getSprite()) ||
						cars.get(1).getSprite().collidesWith(cars.get(3).getSprite()) ||
						cars.get(2).getSprite().collidesWith(cars.get(3).getSprite())
						)
					{
						// The collision flag keeps the crash sound to one play, even if
						// createCollision already set it.
						if (!collision)
						{
							collision = true;
							OfficerMain.sCrash.seekTo(3000);
							OfficerMain.sCrash.play();
						}
						// Setting gameOver stops this block from running again, so showBang is
						// called once per game.
						gameOver = true;
						showBang(scene);
						if (OfficerMain.sNormal.isPlaying())
						{
							OfficerMain.sNormal.seekTo(0);
							OfficerMain.sNormal.pause();
						}
					}
					
					if (cars.get(0) != null && cars.get(1) != null && cars.get(2) != null && cars.get(3) != null)
					{
						if (cars.get(0).isPassed() && cars.get(1).isPassed() && cars.get(2).isPassed() && cars.get(3).isPassed() )
						{
							// Removes from the highest index down, so earlier indices do not shift
							// while removing.
							for (int k = 3; k >= 0; k--)
								cars.remove(k);
							priorityCheck = 1;
							// Raising roundNum makes the next update see a change and call
							// popStart for the next round.
							roundNum++;
						}
					}
				}

				if (createCollision)
				{
					createCollision = false;
					collision = true;
					if (cars.size() > 0)
					{
						// Calls run(2) on every car still in the list, then plays the crash sound
						// from an earlier offset than a detected collision uses; with no cars,
						// only the flag is set.
						for (int m=0; m < cars.size(); m++)
						{
							if (cars.get(m) != null)
								cars.get(m).run(2);
						}
						OfficerMain.sCrash.seekTo(1600);
						OfficerMain.sCrash.play();
					}
				}
			}
			
			@Override
			public void reset(){}
		});
		return scene;
	}
	
	/**
	 * Builds four cars for the chosen layout and lists them at once, but reveals them on a 0.8 s
	 * timer, one per tick in order car1 to car4; the tick after the last one unregisters the
	 * timer.
	 */
	private static void spawnCars(int mode, final Scene scene)
	{
		// mode choice
		final Car car1, car2, car3, car4;
		// Each case fixes the three numeric arguments passed to every Car; cases 1 and 3 to 10
		// keep car1 to car4 in that list order with different values.
		switch(mode)
		{
			case 1:
				car1 = new Car(1, 1, 1, scene);
				car2 = new Car(2, 2, 2, scene);
				car3 = new Car(3, 1, 3, scene);
				car4 = new Car(4, 2, 4, scene);
				break;
			case 2:
				car1 = new Car(1, 2, 1, scene);
				car2 = new Car(2, 2, 2, scene);
				car3 = new Car(3, 1, 3, scene);
				car4 = new Car(4, 2, 4, scene);
				break;
			case 3:
				car1 = new Car(1, 1, 2, scene);
				car2 = new Car(2, 2, 3, scene);
				car3 = new Car(3, 2, 4, scene);
				car4 = new Car(4, 3, 1, scene);
				break;
			case 4:
				car1 = new Car(1, 2, 3, scene);
				car2 = new Car(2, 4, 1, scene);
				car3 = new Car(3, 3, 2, scene);
				car4 = new Car(4, 1, 4, scene);
				break;
			case 5:
				car1 = new Car(3, 1, 1, scene);
				car2 = new Car(4, 2, 2, scene);
				car3 = new Car(1, 1, 3, scene);
				car4 = new Car(2, 2, 4, scene);
				break;
			case 6:
				car1 = new Car(2, 2, 1, scene);
				car2 = new Car(1, 2, 2, scene);
				car3 = new Car(4, 1, 3, scene);
				car4 = new Car(3, 2, 4, scene);
				break;
			case 7:
				car1 = new Car(1, 1, 2, scene);
				car2 = new Car(4, 2, 3, scene);
				car3 = new Car(3, 2, 4, scene);
				car4 = new Car(2, 3, 1, scene);
				break;
			case 8:
				car1 = new Car(4, 2, 3, scene);
				car2 = new Car(2, 4, 1, scene);
				car3 = new Car(1, 3, 2, scene);
				car4 = new Car(3, 1, 4, scene);
				break;
			case 9:
				car1 = new Car(2, 2, 3, scene);
				car2 = new Car(1, 4, 1, scene);
				car3 = new Car(3, 1, 4, scene);
				car4 = new Car(4, 3, 2, scene);
				break;
			case 10:
				car1 = new Car(3, 3, 2, scene);
				car2 = new Car(4, 1, 3, scene);
				car3 = new Car(1, 2, 4, scene);
				car4 = new Car(2, 4, 1, scene);
				break;
			default:
				car1 = new Car(3, 1, 1, scene);
				car2 = new Car(2, 2, 2, scene);
				car3 = new Car(4, 1, 3, scene);
				car4 = new Car(1, 2, 4, scene);
				break;
		};
		scene.registerUpdateHandler(new TimerHandler(0.8f, true, new ITimerCallback() 
		{
			float elapsed = 0;
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				// elapsed counts the ticks already fired, so the first tick, at 0.8 s, adds car1.
				if (elapsed == 0)
				{
					car1.addToScene(scene);
					// Each revealed car sets its matching OfficerMain flag; initValues clears all
					// four at the start of a game.
					OfficerMain.lane81 = true;	
				}
				else if (elapsed == 0.8f)
				{
					car2.addToScene(scene);
					OfficerMain.lane82 = true;
				}
				else if (elapsed == 1.6f)
				{
					car3.addToScene(scene);
					OfficerMain.lane83 = true;
				}
				else if (elapsed == 2.4f)
				{
					car4.addToScene(scene);
					OfficerMain.lane84 = true;
				}
				else
					scene.unregisterUpdateHandler(pTimerHandler);
				elapsed += 0.8f;
			}
		}));
		// The cars are listed before they are added to the scene, so the per-frame checks see four
		// entries right away.
		cars.add(car1);
		cars.add(car2);
		cars.add(car3);
		cars.add(car4);
	}
	
	/**
	 * Plays a burst centred on (400, 240): it grows from 0 to 2x over 0.5 s, shrinks back to 1x
	 * over 0.4 s, then holds for 0.3 s.
	 */
	private static void showBang(final Scene scene)
	{
		final MySprite bang = new MySprite(400 - OfficerMain.bangRegion.getWidth()/2, 240 - OfficerMain.bangRegion.getHeight()/2, OfficerMain.bangRegion);
		ScaleModifier bangModifier = new ScaleModifier(0.3f, 1f, 1f, new IEntityModifier.IEntityModifierListener()
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
			{
				// Opens the results scene as a child scene. With modal update and touch set, the
				// game beneath stays drawn but stops updating and taking touches.
				scene.setChildScene(overScene(), false, true, true);
			}	
		}, EaseBounceOut.getInstance());
		
		bang.registerEntityModifier(new SequenceEntityModifier( 
				new ScaleModifier(0.5f, 0, 2.0f, EaseBounceOut.getInstance()), 
                new ScaleModifier(0.4f, 2.0f, 1.00f, EaseBounceIn.getInstance()),
                bangModifier));
		scene.attachChild(bang);	
	}
	
	/**
	 * Sets roundStart and gameStart after a delay. Once firstTap is set, the delay is a plain 0.5
	 * s. Otherwise a "ready" sprite pops in over 0.5 s and stays 0.5 s, then a "go" sprite pops in
	 * over 0.5 s and stays 0.3 s, about 1.8 s in total.
	 */
	private static void popStart(final Scene scene)
	{
		if (firstTap)
		{
			scene.registerUpdateHandler(new TimerHandler(0.5f, false, new ITimerCallback(){
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) 
				{
					scene.unregisterUpdateHandler(pTimerHandler);
					roundStart = true;
					gameStart = true;
				}
			}));
		}
		else
		{
			final MySprite goText = new MySprite(400 - OfficerMain.textGoRegion.getWidth()/2,  240 - OfficerMain.textGoRegion.getHeight()/2, OfficerMain.textGoRegion);
			// popGo is built here but only registered on goText once readyText is removed, which
			// chains the two pops.
			final ScaleModifier popGo  = new ScaleModifier(0.5f, 0.0f, 1.0f, new IEntityModifier.IEntityModifierListener()
			{
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
				{
					scene.registerUpdateHandler(new TimerHandler(0.3f, false, new ITimerCallback(){
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) 
						{
							scene.unregisterUpdateHandler(pTimerHandler);
							goText.detachSelf();
							roundStart = true;
							gameStart = true;
						}
					}));
				}	
			});
	
			final MySprite readyText = new MySprite(400 - OfficerMain.textReadyRegion.getWidth()/2, 240 - OfficerMain.textReadyRegion.getHeight()/2, OfficerMain.textReadyRegion);
			ScaleModifier popReady  = new ScaleModifier(0.5f, 0.0f, 1.0f, new IEntityModifier.IEntityModifierListener()
			{
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem){}
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) 
				{
					scene.registerUpdateHandler(new TimerHandler(0.5f, false, new ITimerCallback(){
						@Override
						public void onTimePassed(TimerHandler pTimerHandler) 
						{
							scene.unregisterUpdateHandler(pTimerHandler);
							readyText.detachSelf();
					
							goText.registerEntityModifier(popGo);
							scene.attachChild(goText);
						}
					}));
				}
			});
			
			readyText.registerEntityModifier(popReady);
			scene.attachChild(readyText);
		}
	}
	
	/**
	 * Needed because every field is static and would otherwise carry over from a finished game
	 * into a replay.
	 */
	private static void initValues()
	{
		OfficerMain.sceneName="Game";
		roundNum 		= 0;
		priorityCheck 	= 1;
		scoreNum = 0;
		rateNum = 0;
		mMin = 0;
		mSec = 0;
		firstTap = false;
		roundStart = false;
		gameStart = false;
		gameOver = false;
		collision = false;
		createCollision = false;
		OfficerMain.lane81 = false;
		OfficerMain.lane82 = false;
		OfficerMain.lane83 = false;
		OfficerMain.lane84 = false;
	}
	
	/**
	 * Builds the results overlay from the final counts; it is called once per crash from showBang.
	 */
	private static Scene overScene()
	{
		final MenuScene overScene = new MenuScene(OfficerMain.camera);
		final MySprite bg = new MySprite(400 - overRegion.getWidth()/2, 240 - overRegion.getHeight()/2, overRegion);
		overScene.attachChild(bg);
		
		OfficerMain.settings = MainMenuScene.context.getSharedPreferences(GameConstants.PREFS_NAME, Context.MODE_PRIVATE);
		// Best scores are stored per city under "score_8_" plus the city number.
		int prevScoreNum = OfficerMain.settings.getInt("score_8_"+ OfficerMain.cityNum, 0);
		int currScoreNum; 
		
		MySprite title;
		// mMin counts only whole minutes, so any game under a minute rates and scores 0; this
		// branch also avoids dividing by zero.
		if (mMin == 0)
		{
			rateNum = 0;
			currScoreNum = 0;
		}
		else
		{
			// Both divisions are integer ones before the float cast. For example, scoreNum 63 and
			// mMin 2 give 63/5 = 12, so rateNum = 12 / (Rate.get(city) * 2), and currScoreNum =
			// 63/2 = 31.
			rateNum = (float) (scoreNum / 5) / (Rate.get(OfficerMain.cityNum) * mMin);
			currScoreNum = scoreNum / mMin;
		}
						
		if (rateNum > 0.7)
		{
			title = new MySprite(bg.getX() + bg.getWidth() / 2 - OfficerMain.titleCongratsRegion.getWidth() / 2, bg.getY() + 25, OfficerMain.titleCongratsRegion);
		}
		else
		{
			title = new MySprite(bg.getX() + bg.getWidth() / 2 - OfficerMain.titleOverRegion.getWidth() / 2, bg.getY() + 25, OfficerMain.titleOverRegion);
		}
		overScene.attachChild(title);

		// Shows currScoreNum divided by 5 again, so the example's 31 is shown as 6 cars/min.
		ChangeableText score = new ChangeableText(0, 0, CityMenuScene.textFont, "Score: "+ (currScoreNum / 5) +" cars/min");
		score.setPosition(bg.getX() + bg.getWidth() / 2 - score.getWidth()/2, bg.getY() + 100);
		overScene.attachChild(score);
		
		// Only a strictly higher score replaces the saved best; the value stored is currScoreNum,
		// not the number shown.
		if (currScoreNum > prevScoreNum)
		{
			OfficerMain.settings = MainMenuScene.context.getSharedPreferences(GameConstants.PREFS_NAME, Context.MODE_PRIVATE);
			OfficerMain.editor = OfficerMain.settings.edit();
			OfficerMain.editor.putInt("score_8_"+ OfficerMain.cityNum, currScoreNum); // writes to file
			OfficerMain.editor.commit();
		}
		
		// Centres a row of five stars with four 5-pixel gaps between them.
		float x = bg.getX() + bg.getWidth() / 2 - (OfficerMain.starGreyRegion.getWidth() * 5 + 20) / 2;
		// A rate below 0.5 shows five grey stars. Otherwise Rate.getStarNum decides how many are
		// red, and grey stars fill the rest of the row.
		if (rateNum < 0.5f)
		{
			for (int i = 0; i < 5; i++)
			{
				MySprite starGrey = new MySprite(x, score.getY() + score.getHeight() + 5, OfficerMain.starGreyRegion);
				overScene.attachChild(starGrey);
				x += starGrey.getWidth() + 5;
			}
		}
		else
		{
			float redStarNum = Rate.getStarNum(rateNum);
			float greyStarNum = 5 - redStarNum;
			for (int i = 0; i < redStarNum; i++)
			{
				MySprite starRed = new MySprite(x, score.getY() + score.getHeight() + 5, OfficerMain.starRedRegion);
				overScene.attachChild(starRed);
				x += starRed.getWidth() + 5;
			}
			if (greyStarNum > 0)
			{
				for (int i = 0; i < greyStarNum; i++)
				{
					MySprite starGrey = new MySprite(x, score.getY() + score.getHeight() + 5, OfficerMain.starGreyRegion);
					overScene.attachChild(starGrey);
					x += starGrey.getWidth() + 5;
				}
			}
		}
		
		MySprite btnAgain = new MySprite(bg.getX() + bg.getWidth() / 2 - OfficerMain.btnAgainRegion.getWidth() / 2, bg.getY() + 195, OfficerMain.btnAgainRegion)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				// Only the press starts a new game; every touch action on the button is reported
				// as handled.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					SceneManager.setScene(Lane4Scene.run());
				return true;
			}
		};
		overScene.attachChild(btnAgain);
		overScene.registerTouchArea(btnAgain);

		MySprite btnQuit = new MySprite(bg.getX() + bg.getWidth() / 2 - OfficerMain.btnQuitRegion.getWidth() / 2, btnAgain.getY() + 70, OfficerMain.btnQuitRegion)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					SceneManager.setScene(CityMenuScene.run());
				return true;
			}
		};
		overScene.attachChild(btnQuit);
		overScene.registerTouchArea(btnQuit);
		
		// Turns off the menu scene's own background, so the crashed game stays visible around the
		// results panel.
		overScene.setBackgroundEnabled(false);
		return overScene;
	}
}
