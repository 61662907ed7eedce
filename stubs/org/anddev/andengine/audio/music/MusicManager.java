package org.anddev.andengine.audio.music;

/**
 * Stand-in for AndEngine's MusicManager: the engine hands it to MusicFactory; nothing plays.
 */
public class MusicManager {
}
