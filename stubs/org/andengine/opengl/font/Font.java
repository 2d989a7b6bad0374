// Stand-in for AndEngine's Font: keeps its size and whether it is loaded.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
    private final ITexture mTexture;
    private final float mSize;

    public Font(final ITexture pTexture, final float pSize) {
        mTexture = pTexture;
        mSize = pSize;
    }

    public float getSize() { return mSize; }
    public void load() { mTexture.load(); }
    public void unload() { mTexture.unload(); }
}
