package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * Stand-in for AndEngine's EngineOptions: holds what the game asks for. The orientation is the
 * manifest's; music and sound need no set-up without a device.
 */
public class EngineOptions {
	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	public static class TouchOptions {
		private boolean mRunOnUpdateThread;

		public TouchOptions setRunOnUpdateThread(final boolean pRunOnUpdateThread) {
			this.mRunOnUpdateThread = pRunOnUpdateThread;
			return this;
		}

		public boolean isRunOnUpdateThread() {
			return this.mRunOnUpdateThread;
		}
	}

	public static class RenderOptions {
		private boolean mDisableExtensionVertexBufferObjects;

		public RenderOptions disableExtensionVertexBufferObjects() {
			this.mDisableExtensionVertexBufferObjects = true;
			return this;
		}
	}

	private final TouchOptions mTouchOptions = new TouchOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();
	private boolean mNeedsMusic, mNeedsSound;

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
	}

	public EngineOptions setNeedsMusic(final boolean pNeedsMusic) {
		this.mNeedsMusic = pNeedsMusic;
		return this;
	}

	public EngineOptions setNeedsSound(final boolean pNeedsSound) {
		this.mNeedsSound = pNeedsSound;
		return this;
	}

	public TouchOptions getTouchOptions() {
		return this.mTouchOptions;
	}

	public RenderOptions getRenderOptions() {
		return this.mRenderOptions;
	}
}
