package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

/**
 * Stand-in for the TexturePacker extension's TexturePackParseException: the sheet could not be
 * read or parsed.
 */
public class TexturePackParseException extends Exception {
	private static final long serialVersionUID = 1L;

	public TexturePackParseException(final Throwable pThrowable) {
		super(pThrowable);
	}
}
