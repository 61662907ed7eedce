/*
 * Runs the game's activity. It loads one texture-packer sheet into public static sprite regions,
 * creates five sound clips, loads six scenes and opens on the main menu. The static fields hold
 * state reachable without an instance: sprites, sounds, the chosen lane and city numbers, lane
 * coordinates and the activity itself. Navigation keys off the sceneName string: onBackPressed
 * sends each named screen one level up, and from the main menu it stops all sounds and finishes
 * the activity.
 */
package com.zenvovex.officer;

import android.content.SharedPreferences;

import com.zenvovex.officer.customs.MyTextureRegionFactory;
import com.zenvovex.officer.loader.LoaderActivity;
import com.zenvovex.officer.scenes.AboutScene;
import com.zenvovex.officer.scenes.CityMenuScene;
import com.zenvovex.officer.scenes.Lane4Scene;
import com.zenvovex.officer.scenes.Lane6Scene;
import com.zenvovex.officer.scenes.LaneMenuScene;
import com.zenvovex.officer.scenes.MainMenuScene;
import com.zenvovex.officer.scenes.SceneManager;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

public class OfficerMain extends LoaderActivity{

	private ITexture mElementsTexture;
	private TexturePackTextureRegionLibrary mElementsLibrary;			
	/**
	 * Assigned in assetsToLoad from the sheet; each stays null until then, and stays null if the
	 * sheet fails to parse on a first run.
	 */
	public static TexturePackerTextureRegion btnPlayRegion;	
	public static TexturePackerTextureRegion btnScoresRegion;
	public static TexturePackerTextureRegion btnAboutRegion;
	public static TexturePackerTextureRegion btnQuitRegion;
	public static TexturePackerTextureRegion btnBackRegion;
	public static TexturePackerTextureRegion btn4LaneRegion;
	public static TexturePackerTextureRegion btn6LaneRegion;
	public static TexturePackerTextureRegion btn8LaneRegion;
	public static TexturePackerTextureRegion arrowRegion;
	public static TexturePackerTextureRegion bangRegion;
	public static TexturePackerTextureRegion btnAgainRegion;
	public static TexturePackerTextureRegion starRedRegion;
	public static TexturePackerTextureRegion starGreyRegion;
	public static TexturePackerTextureRegion textGoRegion;
	public static TexturePackerTextureRegion textReadyRegion;
	public static TexturePackerTextureRegion comingSoonRegion;
	public static TexturePackerTextureRegion comingSoonBtnRegion;
	
	public static TexturePackerTextureRegion btncity1Region;	
	public static TexturePackerTextureRegion btncity2Region;	
	public static TexturePackerTextureRegion btncity3Region;
	public static TexturePackerTextureRegion btncity4Region;	
	public static TexturePackerTextureRegion btncity5Region;	
	public static TexturePackerTextureRegion btncity6Region;
	public static TexturePackerTextureRegion btncity7Region;	
	public static TexturePackerTextureRegion btncity8Region;	
	public static TexturePackerTextureRegion btncity9Region;
	public static TexturePackerTextureRegion btncity10Region;	
	public static TexturePackerTextureRegion btncity11Region;	
	public static TexturePackerTextureRegion btncity12Region;
	
	public static TexturePackerTextureRegion car1hRegion;
	public static TexturePackerTextureRegion car1vRegion;
	public static TexturePackerTextureRegion car2hRegion;
	public static TexturePackerTextureRegion car2vRegion;
	public static TexturePackerTextureRegion car3hRegion;
	public static TexturePackerTextureRegion car3vRegion;
	public static TexturePackerTextureRegion car4hRegion;
	public static TexturePackerTextureRegion car4vRegion;	
	
	public static TexturePackerTextureRegion titleOverRegion;	
	public static TexturePackerTextureRegion titleCongratsRegion;
	
	/**
	 * Created in assetsToLoad from files under sfx/; only sLoop repeats, the other four are set to
	 * play once.
	 */
	public static Music sLoop;
	public static Music sAmbulance;
	public static Music sCop;
	public static Music sNormal;
	public static Music sCrash;
	
	
	
	/**
	 * onBackPressed uses laneNum to pick whose gameOver flag to check: 6 means Lane6Scene, any
	 * other value Lane4Scene.
	 */
	public static int laneNum;
	public static int cityNum;
	
	/**
	 * Compared by exact, case-sensitive string in onBackPressed; while it is null, back does
	 * nothing.
	 */
	public static String sceneName;
	
	//Car Dynamic Coordinates, Centre and Rotation Points values
	
		
	public static float x81 = -115f, y81= 251f, cp81=194f;
	//Cars Left to Right Only
	public static float x82 = 338f, y82= -115f, cp82=41f;
	/**
	 * x83 is 800, the right camera edge, while lane 81 starts left of the view at x = -115 and
	 * lane 82 above it at y = -115. The rotation points pair lanes 81 with 83 and 82 with 84 both
	 * ways, e.g. rp81 = cp83 = 484 and rp83 = cp81 = 194.
	 */
	public static float x83 = GameConstants.CAMERA_WIDTH, y83= 179f, cp83=484f;
	public static float x84 = 407f, y84= GameConstants.CAMERA_HEIGHT, cp84=329f;
	// Rotation points are set after all centre points are initialised
	public static float rp81=cp83, rp82=cp84, rp83=cp81, rp84=cp82;
		
		
	/**
	 * Lanes 61 and 62 start left of the view at x = -100, lane 63 above it at y = -100, lanes 64
	 * and 65 on the right edge, and lane 66 at 413, 437, inside the 800 by 480 view.
	 */
	public static float x61 = -100f, y61 = 228f, cp61=208f;
	//Cars Left to Right Only
	public static float x62 = -100f, y62 = 100f, cp62=208f;
	//Cars Left to Right Only	
	public static float x63 = 337f, y63 = -100f, cp63=-20f;
	// Cars Top to Bottom Only
	public static float x64 = GameConstants.CAMERA_WIDTH, y64 = 165f, cp64=482f;
	// Cars Right to Left Only
	public static float x65 = GameConstants.CAMERA_WIDTH, y65 = 297f, cp65=482f;
	// Cars Right to Left Only
	public static float x66 = 413f, y66 = 437f, cp66=360f;
	/**
	 * Each rotation point copies the centre point of its partner lane, pairing 61 with 65, 62 with
	 * 64 and 63 with 66 both ways; e.g. rp61 = cp65 = 482 and rp65 = cp61 = 208. Java rejects
	 * these simple-name references if they are moved above the cp declarations.
	 */
	public static float rp61=cp65, rp62=cp64, rp63=cp66, rp64=cp62, rp65=cp61, rp66=cp63;

	// Individual Lane Flags
	public static boolean lane81=false, lane82=false, lane83=false, lane84=false;
	/**
	 * Every flag is false when the class loads; as statics they keep any later value for the life
	 * of the process.
	 */
	public static boolean lane61=false, lane62=false, lane63=false, lane64=false, lane65=false, lane66=false;
	public static BaseGameActivity context;
	//Save Data Stuff
	public static SharedPreferences  settings;
	public static SharedPreferences.Editor editor;
	
	/**
	 * onLoadEngine, onLoadResources and onLoadScene only defer to LoaderActivity; this class does
	 * its own loading in assetsToLoad, and its first scene comes from onAssetsLoaded.
	 */
	@Override
	public Engine onLoadEngine(){
		return super.onLoadEngine();
	}
	
	@Override
	public void onLoadResources() {
		super.onLoadResources();
	}
	

	@Override
	public Scene onLoadScene() {
		return super.onLoadScene();
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void assetsToLoad() {
		
		// Set before the scene load calls below, so the base folder is already in place while they
		// run.
		MyTextureRegionFactory.setAssetBasePath("gfx/");

		try {
			final TexturePackLoader tpl = new TexturePackLoader(this, "gfx/sheet/");
			final TexturePack gamesprites = tpl.loadFromAsset(this, "Elements.xml");
			this.mElementsTexture = gamesprites.getTexture();
			this.mElementsLibrary = gamesprites.getTexturePackTextureRegionLibrary();			

			// Each lookup takes an Elements index and returns the region the library holds under
			// that id.
			btnPlayRegion = this.mElementsLibrary.get(Elements.BTN_PLAY_ID);			
			btnScoresRegion = this.mElementsLibrary.get(Elements.BTN_SCORES_ID);			
			btnAboutRegion = this.mElementsLibrary.get(Elements.BTN_ABOUT_ID);
			
			btn4LaneRegion = this.mElementsLibrary.get(Elements.BTN_LANE4_ID);			
			btn6LaneRegion = this.mElementsLibrary.get(Elements.BTN_LANE6_ID);			
			btn8LaneRegion = this.mElementsLibrary.get(Elements.BTN_LANE8_ID);
			
			btnBackRegion = this.mElementsLibrary.get(Elements.BTN_BACK_ID);
			
			arrowRegion = this.mElementsLibrary.get(Elements.ARROW_NEXT_ID);
			bangRegion = this.mElementsLibrary.get(Elements.BANG_ID);
			starRedRegion = this.mElementsLibrary.get(Elements.STARRED_ID);
			starGreyRegion = this.mElementsLibrary.get(Elements.STARGREY_ID);
			
			
			btncity1Region = this.mElementsLibrary.get(Elements.BTN_CITY01_ID);			
			btncity2Region = this.mElementsLibrary.get(Elements.BTN_CITY02_ID);			
			btncity3Region = this.mElementsLibrary.get(Elements.BTN_CITY03_ID);
			btncity4Region = this.mElementsLibrary.get(Elements.BTN_CITY04_ID);			
			btncity5Region = this.mElementsLibrary.get(Elements.BTN_CITY05_ID);			
			btncity6Region = this.mElementsLibrary.get(Elements.BTN_CITY06_ID);
			btncity7Region = this.mElementsLibrary.get(Elements.BTN_CITY07_ID);			
			btncity8Region = this.mElementsLibrary.get(Elements.BTN_CITY08_ID);			
			btncity9Region = this.mElementsLibrary.get(Elements.BTN_CITY09_ID);
			btncity10Region = this.mElementsLibrary.get(Elements.BTN_CITY10_ID);			
			btncity11Region = this.mElementsLibrary.get(Elements.BTN_CITY11_ID);			
			btncity12Region = this.mElementsLibrary.get(Elements.BTN_CITY12_ID);
			
			
			
			car1hRegion = this.mElementsLibrary.get(Elements.CAR1H_ID);
			car1vRegion = this.mElementsLibrary.get(Elements.CAR1V_ID);
			car2hRegion = this.mElementsLibrary.get(Elements.CAR2H_ID);
			car2vRegion = this.mElementsLibrary.get(Elements.CAR2V_ID);
			car3hRegion = this.mElementsLibrary.get(Elements.CAR3H_ID);
			car3vRegion = this.mElementsLibrary.get(Elements.CAR3V_ID);
			car4hRegion = this.mElementsLibrary.get(Elements.CAR4H_ID);
			car4vRegion = this.mElementsLibrary.get(Elements.CAR4V_ID);
			
			textGoRegion = this.mElementsLibrary.get(Elements.TEXT_GO_ID);
			textReadyRegion = this.mElementsLibrary.get(Elements.TEXT_READY_ID);
			
			titleCongratsRegion = this.mElementsLibrary.get(Elements.TITLE_CONGRATS_ID);
			titleOverRegion = this.mElementsLibrary.get(Elements.TITLE_OVER_ID);
			
			btnQuitRegion = this.mElementsLibrary.get(Elements.BTN_QUIT_ID);
			btnAgainRegion = this.mElementsLibrary.get(Elements.BTN_AGAIN_ID);
			
			comingSoonRegion = this.mElementsLibrary.get(Elements.COMING_SOON_ID);
			comingSoonBtnRegion = this.mElementsLibrary.get(Elements.COMING_BTN_BACK_ID);
			// Runs after every region is taken, because each region is only a window onto this one
			// texture; until the texture manager loads it, sprites built from these regions have
			// no image to draw.
			this.getEngine().getTextureManager().loadTexture(this.mElementsTexture);

		} 
		catch (final TexturePackParseException e) {
			Debug.e(e);
		}
		// Assigned before SceneManager.init and the scene loads, so OfficerMain.context is
		// non-null while they run.
		context = this;
		SceneManager.init(this);
		
		// All six scenes are loaded up front; onBackPressed later switches among them with run()
		// and SceneManager.setScene.
		MainMenuScene.load(this);
		AboutScene.load(this);
		LaneMenuScene.load(this);
		CityMenuScene.load(this);
		Lane4Scene.load(this);
		Lane6Scene.load(this);
				
		MusicFactory.setAssetBasePath("sfx/");
		
		try {
            // A failure on any file jumps to the catch, so that clip and every clip after it stay
            // unassigned.
            sLoop = MusicFactory.createMusicFromAsset(this.getEngine().getMusicManager(), this,"background.mp3");
            // Adds 5 to the background clip's current volume and makes it repeat until it is
            // paused.
            sLoop.setVolume(sLoop.getVolume()+5f);
            sLoop.setLooping(true);
            
            sAmbulance = MusicFactory.createMusicFromAsset(this.getEngine().getMusicManager(), this,"ambulance.mp3");
            sAmbulance.setLooping(false);

            sCop = MusicFactory.createMusicFromAsset(this.getEngine().getMusicManager(), this,"hiwaycop.mp3");
            sCop.setLooping(false);
            
            sNormal = MusicFactory.createMusicFromAsset(this.getEngine().getMusicManager(), this,"normaldrive.mp3");
            // Halves whatever volume this clip reports.
            sNormal.setVolume(sNormal.getVolume()/2);
            sNormal.setLooping(false);
       
            sCrash = MusicFactory.createMusicFromAsset(this.getEngine().getMusicManager(), this,"carcrash.mp3");
            sCrash.setLooping(false);
        } catch (final IOException e) {
            Debug.e(e);
        }		
		
		
		}

	@Override
	protected Scene onAssetsLoaded() {
		return MainMenuScene.run();
	}
	
	@Override
	public void onBackPressed(){
		// With a null sceneName, back neither changes screen nor closes the activity.
		if (sceneName != null){
			// Back on the main menu ends the app: each clip that is playing is paused and rewound
			// to 0, so a later start begins from the top, and then finish() closes the activity.
			if (sceneName.equals("Menu")){
				
					if (OfficerMain.sLoop.isPlaying()){
           		     OfficerMain.sLoop.pause();
           		     OfficerMain.sLoop.seekTo(0);
           		 }
			   
           		if (OfficerMain.sAmbulance.isPlaying()){
           		     OfficerMain.sAmbulance.pause();
           		     OfficerMain.sAmbulance.seekTo(0);
           		 }
			   
           		if (OfficerMain.sNormal.isPlaying()){
           		     OfficerMain.sNormal.pause();
           		     OfficerMain.sNormal.seekTo(0);
           		 }
                
				if (OfficerMain.sCop.isPlaying()){
           		     OfficerMain.sCop.pause();
           		     OfficerMain.sCop.seekTo(0);
           		 }
		
				if (OfficerMain.sCrash.isPlaying()){
           		     OfficerMain.sCrash.pause();
           		     OfficerMain.sCrash.seekTo(0);
				}
			
				System.out.println("MUSIC IS STOPPED BEFORE FINISHING");
				this.finish();
			}
			else if (sceneName.equals("CityMenu")){
				// Back steps one screen up: CityMenu goes to LaneMenu, LaneMenu to the main menu,
				// Game to CityMenu, and any other non-null name to the main menu.
				SceneManager.setScene(LaneMenuScene.run());
			}
			else if (sceneName.equals("LaneMenu")){
				// While isSoon is true, back only calls hideSoonDialog and the lane menu stays on
				// screen.
				if (LaneMenuScene.isSoon==false){
					SceneManager.setScene(MainMenuScene.run());
				}
				else{
					LaneMenuScene.hideSoonDialog();
				}
			}
			else if (sceneName.equals("Game")){
				// Back is ignored while the game being played is over.
				if ((laneNum == 6 ? Lane6Scene.gameOver : Lane4Scene.gameOver) == false){
					// Reached only while the chosen scene's gameOver is false: with laneNum 6 that
					// is Lane6Scene's flag, with 4 or any other value Lane4Scene's.
					SceneManager.setScene(CityMenuScene.run());					
				}
			}			
			else {
				SceneManager.setScene(MainMenuScene.run());
			}
		}
	}
		
		
	/**
	 * The activity's content comes from this layout, and getRenderSurfaceViewID names the render
	 * view inside it.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.ads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}
	
}
