// Stand-in for AndEngine's FontFactory: reads the font asset, so a missing file fails at once.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        // Any base path is stored as given, whereas AndEngine's factory throws unless the path is
        // empty or ends with a slash.
        sAssetBasePath = pAssetBasePath;
    }

    public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
        try {
            pAssetManager.open(sAssetBasePath + pAssetPath).close();
        } catch (final IOException e) {
            throw new IllegalArgumentException("No font asset " + sAssetBasePath + pAssetPath, e);
        }
        // The color, stroke, anti-aliasing and font manager arguments are ignored, whereas
        // AndEngine builds a stroke font from them.
        return new Font(pTexture, pSize);
    }
}
