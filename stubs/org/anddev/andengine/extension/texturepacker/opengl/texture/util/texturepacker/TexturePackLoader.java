package org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;

import org.anddev.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for the TexturePacker extension's TexturePackLoader. It parses a sheet's XML: the
 * texture element's image file and size, then each textureregion's id, x, y, width and height.
 * Paths resolve against the base path, and the image must be there.
 */
public class TexturePackLoader {
	private final String mAssetBasePath;

	public TexturePackLoader(final Context pContext, final String pAssetBasePath) {
		this.mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final Context pContext, final String pAssetPath) throws TexturePackParseException {
		try (InputStream in = pContext.getAssets().open(this.mAssetBasePath + pAssetPath)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			BitmapTextureAtlas texture = null;
			TexturePackTextureRegionLibrary library = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texture")) {
					// The image is only opened and closed to check it exists, and nothing is
					// decoded into the atlas, unlike the extension, which loads the bitmap.
					pContext.getAssets().open(this.mAssetBasePath + parser.getAttributeValue(null, "file")).close();
					// Filter attributes are not read, so every sheet gets
					// BILINEAR_PREMULTIPLYALPHA, while the extension takes them from the XML.
					texture = new BitmapTextureAtlas(getInt(parser, "width"), getInt(parser, "height"), TextureOptions.BILINEAR_PREMULTIPLYALPHA);
					library = new TexturePackTextureRegionLibrary();
				} else if (parser.getName().equals("textureregion")) {
					library.put(new TexturePackerTextureRegion(texture, getInt(parser, "x"), getInt(parser, "y"),
							getInt(parser, "width"), getInt(parser, "height"), getInt(parser, "id")));
				}
			}
			if (texture == null) {
				throw new IllegalStateException("No texture element in " + pAssetPath);
			}
			return new TexturePack(texture, library);
		} catch (final Exception e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int getInt(final XmlPullParser pParser, final String pAttribute) {
		return Integer.parseInt(pParser.getAttributeValue(null, pAttribute));
	}
}
