package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's ITexture: a texture that the texture manager loads.
 */
public interface ITexture {
}
