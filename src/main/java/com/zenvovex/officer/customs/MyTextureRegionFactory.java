package com.zenvovex.officer.customs;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Places an image asset in an atlas. The region is sized like the image, which is read from the
 * asset under the base path.
 */
public class MyTextureRegionFactory {

	private static String assetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		MyTextureRegionFactory.assetBasePath = assetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas texture,
			Context context, String assetPath, int texturePositionX,
			int texturePositionY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(assetBasePath + assetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + assetBasePath + assetPath, e);
		}
		return new TextureRegion(texture, texturePositionX, texturePositionY,
				options.outWidth, options.outHeight);
	}

}
