// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: reads each image's size from its
// asset; a missing or unreadable image fails at once.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        // Any base path is stored as given, whereas AndEngine's factory throws unless the path is
        // empty or ends with a slash.
        sAssetBasePath = pAssetBasePath;
    }

    private static BitmapFactory.Options readSize(final Context pContext, final String pAssetPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A missing asset throws here at once, whereas AndEngine's asset source logs the error and
        // goes on with a zero-size image.
        try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            throw new IllegalArgumentException("No image asset " + sAssetBasePath + pAssetPath, e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Unreadable image asset " + sAssetBasePath + pAssetPath);
        }
        return options;
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
        final BitmapFactory.Options size = readSize(pContext, pAssetPath);
        if (pTextureX + size.outWidth > pBitmapTextureAtlas.getWidth() || pTextureY + size.outHeight > pBitmapTextureAtlas.getHeight()) {
            throw new IllegalArgumentException(pAssetPath + " exceeds the bounds of its texture");
        }
        return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size.outWidth, size.outHeight);
    }

    public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
        final BitmapFactory.Options size = readSize(pContext, pAssetPath);
        final TextureRegion region = new TextureRegion(pBitmapTextureAtlas, 0, 0, size.outWidth, size.outHeight);
        pBitmapTextureAtlas.addRegionToPlace(region);
        return region;
    }

    public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
        final BitmapFactory.Options size = readSize(pContext, pAssetPath);
        final TiledTextureRegion region = new TiledTextureRegion(pBitmapTextureAtlas, 0, 0, size.outWidth, size.outHeight, pTileColumns, pTileRows);
        pBitmapTextureAtlas.addRegionToPlace(region);
        return region;
    }
}
