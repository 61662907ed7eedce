/*
 * Runs one session of the six-car game: load() builds the background, finish-panel and font
 * textures that run() and overScene() draw with, and run() resets the shared static state and then
 * drives the game from two update handlers. A one-second timer advances the clock, while the
 * per-frame loop starts each round through popStart(), which raises roundStart, after which
 * spawnCars() adds one of eleven random layouts, one car every 0.8 s. The loop tests all fifteen
 * pairs of the six cars; a hit calls showBang(), whose animation opens overScene(), and a round
 * where every car has passed empties the list and bumps roundNum. overScene() turns score and
 * elapsed minutes into a rate, stars and a saved per-city best, and offers replay or return to the
 * city menu. The clock waits on firstTap and the forced-crash path waits on createCollision,
 * neither of which this class sets to true.
 */
package com.zenvovex.officer.scenes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.zenvovex.officer.GameConstants;
import com.zenvovex.officer.OfficerMain;
import com.zenvovex.officer.customs.Car6;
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

public class Lane6Scene {
	
	
	private static TextureRegion bgRegion;
	private static BitmapTextureAtlas bgTexture;

	/**
	 * Holds the current round's cars in spawn order; the loop only inspects it when it holds
	 * exactly six, and empties it from the end once all six have passed.
	 */
	public static ArrayList<Car6> cars;
	
	/**
	 * Starts at 0 and becomes 1 on the first frame; every change is what makes the loop call
	 * popStart() for a new round.
	 */
	static int roundNum;
	public static int priorityCheck;
	
	public static int scoreNum;
	public static float rateNum;
	/**
	 * Elapsed clock parts; mMin also serves as the divisor for the end-of-game rate, so only whole
	 * minutes count there.
	 */
	private static int mMin, mSec;
    
    /**
     * Static game flags shared across handlers and with other classes; initValues() clears them
     * all, since a replay reuses the same statics.
     */
    public static boolean firstTap,roundStart,gameStart,gameOver,collision,createCollision,finished;
	private static TextureRegion overRegion;
    private static BitmapTextureAtlas overTexture;
	
     private static Font mFont;
     private static BitmapTextureAtlas mFontTexture; 
	  public static StrokeFont mFontPop;       
     private static BitmapTextureAtlas mFontPopTexture; 
	
	/**
	 * Must run before run() or overScene(), because both draw with the regions and fonts created
	 * here.
	 */
	public static void load(LayoutGameActivity context) {
			bgTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgRegion = MyTextureRegionFactory.createFromAsset(bgTexture, context, "background-6lane.png", 0,0);
		SceneManager.loadTexture(bgTexture);
		
		overTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);	
		overRegion = MyTextureRegionFactory.createFromAsset(overTexture, context, "bg-finish.png", 0, 0);
		SceneManager.loadTexture(overTexture);	
		
		
		//Font textFont
		mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA);
	         mFont = new Font(mFontTexture, Typeface.create(Typeface.SERIF, Typeface.BOLD), 25, true, Color.BLACK);
	         SceneManager.loadTexture(mFontTexture);
		SceneManager.loadFont(mFont); 
		
		//Pop font
		mFontPopTexture = new BitmapTextureAtlas(256, 256, TextureOptions.NEAREST_PREMULTIPLYALPHA);
        mFontPop = new StrokeFont(mFontPopTexture,Typeface.create(Typeface.SERIF, Typeface.BOLD),60,true,Color.GREEN,2f,Color.WHITE);
        SceneManager.loadTexture(mFontPopTexture);
		SceneManager.loadFont(mFontPop); 	
	}

	/**
	 * Builds a fresh scene each call, so replay simply calls this again; state from the previous
	 * game is wiped by initValues() before any handler is registered.
	 */
	public static Scene run() {
		final Scene scene = new Scene();
		
		MySprite mBackground = new MySprite(0f, 0f,bgRegion);
		scene.setBackground(new SpriteBackground(mBackground));	
		OfficerMain.sceneName="Game";
		initValues();		
		
		cars = new ArrayList <Car6>();
		
		System.out.println("Lane is= "+OfficerMain.laneNum);
		System.out.println("City is= "+OfficerMain.cityNum);
	
/******************************Time Text ******************************/
		
		final ChangeableText time = new ChangeableText(150,18, mFont,"0123456789", "0123456789".length()){ 	
	           @Override
	           protected void onManagedUpdate(final float pSecondsElapsed) {
	                super.onManagedUpdate(pSecondsElapsed);
	           }
		}; 
		// The text is sized for ten characters, enough for the MM:SS form; only the one-second
		// timer below changes it.
		time.setText("00:00");     
		scene.attachChild(time);

/******************************Score Text ************************************/
		
		ChangeableText score;
	    score = new ChangeableText(640,18, mFont, "0123456789", "0123456789".length()){        
	           // Caches the last shown score so setText runs only when scoreNum changes, not on
	           // every frame.
	           float tmpScore=scoreNum;
	           @Override
	           protected void onManagedUpdate(final float pSecondsElapsed) {
	        	   if (tmpScore!=scoreNum){
	        		   tmpScore=scoreNum;
	        		   setText(""+scoreNum);
	        	   }
	                super.onManagedUpdate(pSecondsElapsed);
	           }
	    };
	    score.setText(""+scoreNum);
	    scene.attachChild(score);  
		
/******************************timer 1sec***************************************/
	    
		scene.registerUpdateHandler(new TimerHandler(1f, true, new ITimerCallback()                                        
		{           
		      @Override
		      public void onTimePassed(final TimerHandler pTimerHandler)
		      {       
		    	  
		    	  // The clock stays frozen until firstTap is raised and stops updating once
		    	  // gameOver is set.
		    	  if (!firstTap || gameOver)
		    		  return;
		    	  
		    	  // Pads each part to two digits, e.g. mMin 3 and mSec 7 give 03:07, and mMin 12
		    	  // with mSec 45 gives 12:45.
		    	  if (mMin<10){
		    		  if (mSec<10)
		    			  time.setText("0"+mMin+":0"+mSec );
		    		  else
		    			  time.setText("0"+mMin+":"+mSec );
		    	  }
		    	  else{
		    		  if (mSec<10)
		    			  time.setText(mMin+":0"+mSec );
		    		  else
		    			  time.setText(mMin+":"+mSec );
		    	  }
					 // The value is advanced after it is shown, so each tick displays the count
					 // reached by the previous one and the first tick shows 00:00.
					 mSec++;
					 if (mSec==60) {
						 mMin++;
						 mSec=0;
					 }

		      }
		}));		
		
		
		
/******************************Main Loop***************************************************/		
		
		
		scene.registerUpdateHandler(new IUpdateHandler()                                        
		{  
			// Captured when the handler is built, right after initValues(), so it is 0 and the
			// first frame's bump of roundNum to 1 triggers the opening popStart().
			int tmpRound=roundNum;
		     public void onUpdate(float pSecondsElapsed) {		    	 
		    	 
		    	 if (roundNum==0){
		    		 roundNum++;
		    	 }
		    	 if (tmpRound!=roundNum){
		    		 tmpRound=roundNum;
		    		 popStart(     scene);
		    	 }
		    	 
		    /*****Round Check*****/		    	 
		    	 if (roundStart && !collision) {
		    		 // Cleared at once so each round spawns exactly one set of cars; a collision
		    		 // also blocks new rounds.
		    		 roundStart=false;
		    		 // A draw of 11 reaches the default layout in spawnCars().
		    		 int randMode=MathUtils.random(1, 11);
		    		 spawnCars(randMode, scene);		    			 
		    	 }
		    	
					// The !gameOver guard means the crash block below runs in one frame only, so
					// showBang() and the finish panel are not created repeatedly.
					if (cars.size()==6 && !gameOver) {
						if (cars.get(0).getSprite().collidesWith(cars.get(1).getSprite()) || cars.get(0).getSprite().collidesWith(cars.get(2).getSprite()) || cars.get(0).getSprite().collidesWith(cars.get(3).getSprite()) || cars.get(0).getSprite().collidesWith(cars.get(4).getSprite()) || cars.get(0).getSprite().collidesWith(cars.get(5).getSprite())
						   || cars.get(1).getSprite().collidesWith(cars.get(2).getSprite()) || cars.get(1).getSprite().collidesWith(cars.get(3).getSprite()) || cars.get(1).getSprite().collidesWith(cars.get(4).getSprite()) || cars.get(1).getSprite().collidesWith(cars.get(5).getSprite())
						   || cars.get(2).getSprite().collidesWith(cars.get(3).getSprite()) || cars.get(2).getSprite().collidesWith(cars.get(4).getSprite())|| cars.get(2).getSprite().collidesWith(cars.get(5).getSprite())
						   || cars.get(3).getSprite().collidesWith(cars.get(4).getSprite()) || cars.get(3).getSprite().collidesWith(cars.get(5).getSprite())
						   || cars.get(4).getSprite().collidesWith(cars.get(5).getSprite())) {
						   // collision may already be set by the forced-crash path, in which case
						   // the crash sound is not played a second time here.
						   if (!collision) {
							   collision=true;
							   OfficerMain.sCrash.seekTo(3000);
							   OfficerMain.sCrash.play();
						   }
						   
						   gameOver=true;
						   showBang(scene);
						   
						   // Rewinds and pauses the background track so it restarts from the
						   // beginning on the next play.
						   if (OfficerMain.sNormal.isPlaying()) {
							   OfficerMain.sNormal.seekTo(0);
							   OfficerMain.sNormal.pause();
						   }
						}
						
						if (cars.get(0)!=null && cars.get(1)!=null && cars.get(2)!=null && cars.get(3)!=null && cars.get(4)!=null && cars.get(5)!=null) {							
							if (cars.get(0).isPassed() && cars.get(1).isPassed() && cars.get(2).isPassed() && cars.get(3).isPassed() && cars.get(4).isPassed() && cars.get(5).isPassed())		{
								// Removing from the last index down avoids the index shift that
								// removing from the front would cause.
								for (int i=5; i>=0 ;i--){
									cars.remove(i);
								}
								priorityCheck=1;	
								// Changing roundNum makes the next frame call popStart() and start
								// a new round.
								roundNum++;
							}						
						}							
					}
		    	
	    	//check collision
				if (createCollision) {
					// One-shot request: cleared immediately, and setting collision stops further
					// rounds from spawning.
					createCollision=false;
					collision=true;
					if (cars.size()>0) {
						// Every remaining car gets run(2); the list can hold fewer than six here,
						// and empty slots are skipped.
						for (int i=0; i<cars.size(); i++){
							if (cars.get(i)!=null)
								cars.get(i).run(2);
						}
						
						   OfficerMain.sCrash.seekTo(1600);
						   OfficerMain.sCrash.play();
						   
						   // Opens the finish panel 4 s later unless overScene() has already run,
						   // because overScene() sets finished first.
						   scene.registerUpdateHandler(new TimerHandler(4f, false, new ITimerCallback()                                        
							{           
							      @Override
							      public void onTimePassed(final TimerHandler pTimerHandler)   
							      {       
							    	  if (!finished)
							    		  scene.setChildScene(overScene(),false, true, true);
							      }
							}));
					}
					
				}


		     }                        
		     @Override
		     public void reset() { }                                
		});

		return scene;
	}	

	/**
	 * Each mode is one fixed layout of six cars. Any mode outside 1 to 10 gets the default layout.
	 */
	static void spawnCars(int mode, final Scene scene) {
		final Car6 firstCar, secondCar, thirdCar, fourthCar, fifthCar, sixthCar;
		switch (mode){
		case 1:
			firstCar  = new Car6(1, 1, 3, scene);
			secondCar = new Car6(2, 2, 4, scene); 
			thirdCar  = new Car6(3, 4, 1, scene); 
			fourthCar = new Car6(4, 2, 5, scene); 
			fifthCar  = new Car6(5, 1, 6, scene); 
			sixthCar  = new Car6(6, 3, 2, scene); 			
			break;
		case 2:
			firstCar  = new Car6(1, 3, 2, scene); 
			secondCar = new Car6(2, 2, 3, scene); 
			thirdCar  = new Car6(3, 1, 4, scene); 
			fourthCar = new Car6(4, 4, 1, scene); 
			fifthCar  = new Car6(5, 2, 5, scene); 
			sixthCar  = new Car6(6, 2, 6, scene); 			
			break;
		case 3:
			firstCar  = new Car6(1, 1, 1, scene); 
			secondCar = new Car6(2, 2, 2, scene); 
			thirdCar  = new Car6(3, 2, 3, scene); 
			fourthCar = new Car6(4, 1, 4, scene); 
			fifthCar  = new Car6(5, 2, 5, scene); 
			sixthCar  = new Car6(6, 1, 6, scene); 			
			break;
		case 4:
			firstCar  = new Car6(1, 2, 3, scene); 
			secondCar = new Car6(2, 4, 1, scene); 
			thirdCar  = new Car6(3, 3, 2, scene); 
			fourthCar = new Car6(4, 1, 4, scene); 
			fifthCar  = new Car6(5, 2, 5, scene); 
			sixthCar  = new Car6(6, 1, 6, scene); 		
			break;
		case 5:
			firstCar  = new Car6(3, 1, 1, scene); 			
			secondCar = new Car6(4, 2, 2, scene); 
			thirdCar  = new Car6(1, 1, 3, scene); 
			fourthCar = new Car6(2, 2, 4, scene); 
			fifthCar  = new Car6(6, 1, 5, scene); 
			sixthCar  = new Car6(5, 2, 6, scene); 			
			break;
		case 6:
			firstCar  = new Car6(2, 2, 1, scene); 
			secondCar = new Car6(1, 2, 2, scene); 
			thirdCar  = new Car6(4, 1, 3, scene); 
			fourthCar = new Car6(3, 2, 4, scene); 
			fifthCar  = new Car6(6, 2, 5, scene); 
			sixthCar  = new Car6(5, 2, 6, scene); 			
			break;
		case 7:
			firstCar  = new Car6(1, 1, 2, scene); 
			secondCar = new Car6(4, 2, 3, scene); 
			thirdCar  = new Car6(3, 2, 4, scene); 
			fourthCar = new Car6(2, 3, 1, scene); 
			fifthCar  = new Car6(5, 2, 5, scene); 
			sixthCar  = new Car6(6, 1, 6, scene); 			
			break;
		case 8:
			firstCar  = new Car6(6, 2, 3, scene); 
			secondCar = new Car6(4, 4, 1, scene); 
			thirdCar  = new Car6(1, 1, 4, scene); 
			fourthCar = new Car6(2, 2, 5, scene); 
			fifthCar  = new Car6(3, 1, 6, scene); 
			sixthCar  = new Car6(5, 3, 2, scene); 			
			break;
		case 9:
			firstCar  = new Car6(2, 2, 3, scene); 
			secondCar = new Car6(1, 3, 2, scene); 
			thirdCar  = new Car6(3, 1, 4, scene); 
			fourthCar = new Car6(6, 2, 5, scene); 
			fifthCar  = new Car6(4, 2, 6, scene); 
			sixthCar  = new Car6(5, 4, 1, scene); 
			break;
		case 10:
			firstCar  = new Car6(3, 2, 2, scene); 
			secondCar = new Car6(4, 1, 3, scene); 
			thirdCar  = new Car6(5, 2, 4, scene); 
			fourthCar = new Car6(2, 3, 1, scene); 
			fifthCar  = new Car6(6, 1, 5, scene); 
			sixthCar  = new Car6(1, 2, 6, scene); 
			break;			
		default:
			firstCar  = new Car6(6, 2, 3, scene); 
			secondCar = new Car6(4, 4, 1, scene); 
			thirdCar  = new Car6(1, 1, 4, scene); 
			fourthCar = new Car6(2, 2, 5, scene); 
			fifthCar  = new Car6(3, 1, 6, scene); 
			sixthCar  = new Car6(5, 3, 2, scene); 			
		}
		
					
		// The timer first fires after 0.8 s, so cars appear at about 0.8, 1.6, 2.4, 3.2, 4.0 and
		// 4.8 s, and the seventh tick unregisters the handler.
		scene.registerUpdateHandler(new TimerHandler(0.8f, true, new ITimerCallback()                                        
				{           
				// Counts ticks in steps of 0.8; the value on each tick picks which car joins the
				// scene and which lane flag is raised.
				float spawnTime=0f;
				      @Override
				      public void onTimePassed(final TimerHandler pTimerHandler)
				      {       
				    	  if (spawnTime==0.0f){
				    		  firstCar.addToScene(scene);
				    		  OfficerMain.lane61=true;
				    	  }
				    	  else if (spawnTime==0.8f){
				    		  secondCar.addToScene(scene);
				    		  OfficerMain.lane62=true;
				    	  }
				    	  else if (spawnTime==1.6f){
				    		  thirdCar.addToScene(scene);
				    		  OfficerMain.lane63=true;
				    	  }
				    	  else if (spawnTime==2.4f){
				    		  fourthCar.addToScene(scene);
				    		  OfficerMain.lane64=true;
				    	  }
				    	  else if (spawnTime==3.2f){
				    		  fifthCar.addToScene(scene);		 
				    		  OfficerMain.lane65=true; 		  
				    	  }
				    	  else if (spawnTime==4f){
				    		  sixthCar.addToScene(scene);
				    		  OfficerMain.lane66=true;
				    	  }
				    	  else {
							  scene.unregisterUpdateHandler(pTimerHandler);
				    		}
				    	  spawnTime+=0.8f;
				      }
				}));	
		
		// The list gets all six cars right away, while their sprites join the scene one per timer
		// tick.
		cars.add(firstCar); 
		cars.add(secondCar); 
		cars.add(thirdCar); 
		cars.add(fourthCar); 
		cars.add(fifthCar); 
		cars.add(sixthCar); 				

	}
	
	static void showBang(final Scene scene) {
		// Centres the sprite on the point (400, 240) by subtracting half the region's size from
		// each coordinate.
		MySprite bang=new MySprite( 400-((OfficerMain.bangRegion.getWidth()) / 2) ,
				240-((OfficerMain.bangRegion.getHeight()) / 2), OfficerMain.bangRegion);	
		// Third stage of the sequence: scaling from 1 to 1 holds the sprite still for 0.3 s, and
		// its finish opens the finish panel.
		ScaleModifier bangModifier = new ScaleModifier(0.3f, 1f, 1f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,    IEntity pItem) {	 }
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				scene.setChildScene(overScene(),false, true, true);
			}
		}, EaseBounceOut.getInstance());
		
		// Scales 0 to 2 with a bounce out in 0.5 s, settles from 2 back to 1 in 0.4 s, then holds,
		// so the panel opens about 1.2 s after the crash.
		bang.registerEntityModifier(new SequenceEntityModifier(
		new ScaleModifier(0.5f, 0f, 2f, EaseBounceOut.getInstance()),
		new ScaleModifier(0.4f, 2f, 1f, EaseBounceIn .getInstance()),		
		bangModifier));		
		
		scene.attachChild(bang);
	}

	static void popStart(final Scene scene) {
		// Once firstTap is set, later rounds skip the Ready/Go animation and start after a 0.5 s
		// pause.
		if (firstTap) {
		     scene.registerUpdateHandler(new TimerHandler(0.5f, false, new ITimerCallback()                                        
		         {         
		               @Override
		             public void onTimePassed(final TimerHandler pTimerHandler)
		             {   
		         	   // Each one-shot timer removes itself from the scene's handlers once it
		         	   // fires.
		         	   scene.unregisterUpdateHandler(pTimerHandler); 
		         	   roundStart=true;
		         	   gameStart=true;
		             }
		         }));		
		}
		else {
			 final MySprite goText = new MySprite( 400-((OfficerMain.textGoRegion.getWidth()) / 2) ,
						240-((OfficerMain.textGoRegion.getHeight()) / 2), OfficerMain.textGoRegion);
			 final ScaleModifier popGo;	
			 // Built before the Ready sprite but only registered on the Go sprite once Ready has
			 // finished.
			 popGo = new ScaleModifier(0.5f, 0f, 1f, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,    IEntity pItem) {	 }
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				         scene.registerUpdateHandler(new TimerHandler(0.3f, false, new ITimerCallback()                                        
				         {         
				               @Override
				             public void onTimePassed(final TimerHandler pTimerHandler)
				             {   
				         	   scene.unregisterUpdateHandler(pTimerHandler);				         	   
				         	   goText.detachSelf();
				         	   // Ready pops in over 0.5 s, stays 0.5 s, then Go pops in over 0.5 s
				         	   // and stays 0.3 s, so the round starts about 1.8 s after
				         	   // popStart().
				         	   roundStart=true;
				         	   gameStart=true;
				             }
				         }));		
					}
				});
			 
			 final MySprite readyText = new MySprite( 400-((OfficerMain.textReadyRegion.getWidth()) / 2) ,
						240-((OfficerMain.textReadyRegion.getHeight()) / 2), OfficerMain.textReadyRegion);
			 ScaleModifier popReady;		 
			 popReady = new ScaleModifier(0.5f, 0f, 1f, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,    IEntity pItem) {	 }
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				     scene.registerUpdateHandler(new TimerHandler(0.5f, false, new ITimerCallback()                                        
				         {				           
				               @Override
				             public void onTimePassed(final TimerHandler pTimerHandler)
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
	 * Resets every static the scene depends on, including the six lane flags in OfficerMain, so a
	 * replay starts from a clean clock, score and round.
	 */
	private static void initValues() {
		 OfficerMain.sceneName="Game";		
		 roundNum=0;
		 priorityCheck=1;
		 scoreNum=0;
		 rateNum=0f;
		 mMin=0;
		 mSec=0;
		 
		 firstTap=false;
		 roundStart=false;
		 gameStart=false;
		 gameOver=false;
		 collision=false;
		 createCollision=false;
		 finished=false;
		 
		 OfficerMain.lane61=false;
		 OfficerMain.lane62=false;
		 OfficerMain.lane63=false;
		 OfficerMain.lane64=false;
		 OfficerMain.lane65=false;
		 OfficerMain.lane66=false;
	}

	static Scene overScene() {	
		// Set first so the delayed timer from the forced-crash path sees it and does not open a
		// second panel.
		finished=true;
		final MenuScene overScene = new MenuScene(OfficerMain.camera); 
		
		MySprite bg = new MySprite( 400-((overRegion.getWidth()) / 2),
				240-((overRegion.getHeight()) /2), overRegion);
		
		overScene.attachChild(bg);
		
	/************************ HighSCore check **************************/
		
		OfficerMain.settings = MainMenuScene.context.getSharedPreferences(GameConstants.PREFS_NAME, Context.MODE_PRIVATE);
		// The best result is stored per city under a key built from score_6_ and the city number,
		// with 0 when nothing is saved.
		int savedScore=OfficerMain.settings.getInt("score_6_"+OfficerMain.cityNum, 0);
		
		int scoreRate = 0;
		
		// Under one whole minute the rate and the per-minute score are both 0, which also avoids
		// dividing by zero.
		if (mMin == 0 ) {
			rateNum=0;
			scoreRate = 0;
		}
		else {
			// scoreNum/5 is integer division. For example, scoreNum 47 and mMin 2 give scoreRate
			// 23 and a numerator of 9; if Rate.get returned 5, rateNum would be 9/10 = 0.9, above
			// 0.7, so the congratulations title is shown.
			rateNum=(float)(scoreNum/5)/(Rate.get(OfficerMain.cityNum)*mMin);
		     scoreRate=scoreNum/mMin;	
		}
		MySprite title;	  
	      if (rateNum>0.7){
	    	  title = new MySprite(bg.getX() + ((bg.getWidth()) / 2) - ((OfficerMain.titleCongratsRegion.getWidth()) / 2), bg.getY() + 25f, OfficerMain.titleCongratsRegion);
	    	}
	      else{
	    	  title = new MySprite(bg.getX() + ((bg.getWidth()) / 2) - ((OfficerMain.titleOverRegion.getWidth()) / 2), bg.getY() + 25f, OfficerMain.titleOverRegion);
	      }
	      overScene.attachChild(title);
	    //score
	    ChangeableText score=new ChangeableText(0, 0, CityMenuScene.textFont,"Score: "+scoreRate/5+" cars/min");	   
	    // Text width is known only after creation, so the position is set afterwards to centre it
	    // horizontally on the panel.
	    score.setPosition (  bg.getX() + ((bg.getWidth()) / 2) -  (score.getWidth()/2),  bg.getY() + 100f);
	    overScene.attachChild(score);  
		
		// The saved value is scoreRate itself, not the divided figure on screen, and it is written
		// only when it beats the stored one.
		if (scoreRate > savedScore) {				
			OfficerMain.settings = MainMenuScene.context.getSharedPreferences(GameConstants.PREFS_NAME, Context.MODE_PRIVATE);
			OfficerMain.editor = OfficerMain.settings.edit();
			OfficerMain.editor.putInt("score_6_"+OfficerMain.cityNum, scoreRate);
			OfficerMain.editor.commit();		

		}
	    
	    // Starts the row so that five star widths plus four 5-pixel gaps sit centred on the panel.
	    float x =bg.getX()+ (bg.getWidth() / 2) - ((OfficerMain.starGreyRegion.getWidth()*5)+(5*4) )/2;
	    
	    // A rate under 0.5 shows five grey stars.
	    if (rateNum <0.5f) {
		    for (int i=0;i<5;i++){
		    	MySprite starGrey=new MySprite(x , score.getY()  + score.getHeight()+5f, OfficerMain.starGreyRegion);
			    overScene.attachChild(starGrey);
			    x+=starGrey.getWidth()+5f;
		    } 
	    }
	    else {
		    // Red stars come first, then grey ones fill the row up to five, e.g. a star count of 3
		    // gives three red and two grey.
		    float starNum=Rate.getStarNum(rateNum);
			float greyStarNum=5-starNum;	
			
			 for (int i=0;i<starNum;i++){
			    	MySprite starRed=new MySprite(x, score.getY()  + score.getHeight()+5f, OfficerMain.starRedRegion);
				    overScene.attachChild(starRed);
				    x+=starRed.getWidth()+5f;
			    }	 
			 
			 if (greyStarNum>0){
				 for (int i=0;i<greyStarNum;i++){
					 MySprite starGrey=new MySprite(x, score.getY()  + score.getHeight()+5f, OfficerMain.starGreyRegion);
					 overScene.attachChild(starGrey);
					 x+=starGrey.getWidth()+5f;
				 } 
			 }
	    }
				
/***************************Replay Button *************************************/		

		MySprite btnAgain = new MySprite(bg.getX()+ (bg.getWidth() / 2) - (OfficerMain.btnAgainRegion.getWidth() / 2),
				 bg.getY()+195f, OfficerMain.btnAgainRegion)  {					
		   	
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {					
					// Only the press starts a new game, but returning true consumes every touch
					// event on the button.
					if((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)){	
						// run() builds a brand-new scene and resets all state, so the old scene
						// and this panel are simply replaced.
						SceneManager.setScene(Lane6Scene .run());
						}
					return true;
				 	}  
			};  
		   overScene.attachChild(btnAgain); 
		   overScene.registerTouchArea(btnAgain);   
			
/***************************Quit Button *****************************************/
		
		MySprite btnQuit = new MySprite(bg.getX()+ (bg.getWidth() / 2) - (OfficerMain.btnQuitRegion.getWidth() / 2),
			btnAgain.getY() + 70f, OfficerMain.btnQuitRegion)  {					
	   	
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX, final float pTouchAreaLocalY) {					
				if((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)){					
					// Leaves for the city menu without touching this scene's state; the next run()
					// resets it anyway.
					SceneManager.setScene(CityMenuScene.run());					
				}
				return true;
		 	}  
		};  
		overScene.attachChild(btnQuit); 
		overScene.registerTouchArea(btnQuit);  		
			
		// Turning off the menu scene's background lets the game scene show through around the
		// panel.
		overScene.setBackgroundEnabled(false);		
		return overScene;
	}		

}
