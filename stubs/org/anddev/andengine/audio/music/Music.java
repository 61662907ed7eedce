package org.anddev.andengine.audio.music;

/**
 * Stand-in for AndEngine's Music: a sound is a device, so nothing plays. It keeps the state that
 * the game sets and reads (playing, position, looping, volume).
 */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private int mPosition;
	private float mVolume = 1;

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void seekTo(final int pMilliseconds) {
		this.mPosition = pMilliseconds;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
