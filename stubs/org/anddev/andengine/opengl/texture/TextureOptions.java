package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's TextureOptions: the filtering a texture asks for, unused without GL.
 */
public enum TextureOptions {
	NEAREST_PREMULTIPLYALPHA, BILINEAR_PREMULTIPLYALPHA
}
