/*
 * Shows a loading screen while a subclass loads its assets, then switches to the scene the
 * subclass builds. onLoadEngine creates a landscape engine and a public static camera sized to
 * GameConstants, and onLoadResources loads the loading-screen background. onLoadScene builds the
 * loading scene and gives AsyncTaskLoader a callback whose work calls assetsToLoad and whose
 * completion registers an update handler on that scene. On that handler's second tick, the
 * background texture is unloaded and the engine switches to the scene from onAssetsLoaded.
 */
package com.zenvovex.officer.loader;

import com.zenvovex.officer.GameConstants;
import com.zenvovex.officer.customs.MySprite;
import com.zenvovex.officer.customs.MyTextureRegionFactory;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public abstract class LoaderActivity extends LayoutGameActivity {

	/**
	 * Called from the callback's workToDo, before onAssetsLoaded.
	 */
	protected abstract void assetsToLoad();

	/**
	 * The returned scene replaces the loading scene as the engine's scene.
	 */
	protected abstract Scene onAssetsLoaded();

	private BitmapTextureAtlas loadScreenBGTexture;
	public static TextureRegion loadScreenBGRegion;

	public static Camera camera;

	/**
	 * Set to true once the loading scene is built.
	 */
	protected boolean loading = false;

	@Override
	public Engine onLoadEngine() {

		camera = new Camera(0, 0, GameConstants.CAMERA_WIDTH, GameConstants.CAMERA_HEIGHT);

		EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(GameConstants.CAMERA_WIDTH, GameConstants.CAMERA_HEIGHT), camera);

		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);
		// Touch events are handled on the update thread, so touch code runs on the same thread as
		// scene updates.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();

		return new Engine(engineOptions);

	}

	@Override
	public void onLoadResources() {
		MyTextureRegionFactory.setAssetBasePath("gfx/");
		// Load Loading scene background
		loadScreenBGTexture = new BitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadScreenBGRegion = MyTextureRegionFactory.createFromAsset(
				loadScreenBGTexture, this, "loading-bg.jpg", 0, 0);
		// The texture has to be loaded here because onLoadScene shows its region as the loading
		// background.
		getEngine().getTextureManager().loadTextures(loadScreenBGTexture);
	}

	@Override
	public Scene onLoadScene() {
		final Scene mScene = new Scene();
		loading = true;
		MySprite mBG = new MySprite(0, 0, loadScreenBGRegion);
		mScene.setBackground(new SpriteBackground(mBG));

		IAsyncCallback callBack = new IAsyncCallback() {

			@Override
			public void workToDo() {
				assetsToLoad();
			}

			@Override
			public void onComplete() {
				// Switch to the loaded scene on the second update tick
				mScene.registerUpdateHandler(new IUpdateHandler() {
					// Starts at 2, so the first tick brings it to 1 and the second to 0, which
					// triggers the switch. Later ticks drive it negative and never reach 0 again,
					// so the switch runs once.
					int i = 2;

					@Override
					public void reset() {
					}

					@Override
					public void onUpdate(float pSecondsElapsed) {
						if (--i == 0) {
							// Frees the loading background before the new scene takes over, since
							// nothing shows it after this point.
							unloadLoadingScene();
							getEngine().setScene(onAssetsLoaded());
						}
					}
				});
			}
		};

		new AsyncTaskLoader().execute(callBack);
		return mScene;
	}

	private void unloadLoadingScene() {
		getEngine().getTextureManager().unloadTexture(loadScreenBGTexture);
	}

}
