// Stand-in for AndEngine's TextureRegion: a place and size on a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
    protected final ITexture mTexture;
    private float mTextureX;
    private float mTextureY;
    private final float mTextureWidth;
    private final float mTextureHeight;

    public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pTextureWidth, final float pTextureHeight) {
        mTexture = pTexture;
        mTextureX = pTextureX;
        mTextureY = pTextureY;
        mTextureWidth = pTextureWidth;
        mTextureHeight = pTextureHeight;
    }

    public float getTextureX() { return mTextureX; }
    public float getTextureY() { return mTextureY; }
    public float getTextureWidth() { return mTextureWidth; }
    public float getTextureHeight() { return mTextureHeight; }

    public void setTexturePosition(final float pTextureX, final float pTextureY) {
        mTextureX = pTextureX;
        mTextureY = pTextureY;
    }

    /**
     * Returns the stored width, while the library's region also applies its scale and swaps width
     * and height when rotated.
     */
    @Override
    public float getWidth() { return mTextureWidth; }
    @Override
    public float getHeight() { return mTextureHeight; }

    @Override
    public TextureRegion deepCopy() {
        return new TextureRegion(mTexture, mTextureX, mTextureY, mTextureWidth, mTextureHeight);
    }
}
