package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for AndEngine's GLHelper. Nothing draws here, so nothing calls it.
 */
public class GLHelper {
	public static void enableDither(final GL10 pGL) {
		pGL.glEnable(GL10.GL_DITHER);
	}
}
