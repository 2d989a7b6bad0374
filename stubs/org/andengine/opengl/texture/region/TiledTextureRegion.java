// Stand-in for AndEngine's TiledTextureRegion: a region cut into equal tiles, row by row.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int mTileColumns;
    private final int mTileRows;

    public TiledTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pTextureWidth, final float pTextureHeight, final int pTileColumns, final int pTileRows) {
        super(pTexture, pTextureX, pTextureY, pTextureWidth, pTextureHeight);
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
    }

    @Override
    public int getTileCount() { return mTileColumns * mTileRows; }
    /**
     * Divides by the column count, where the library's tiled region returns its current tile's
     * width.
     */
    @Override
    public float getWidth() { return getTextureWidth() / mTileColumns; }
    @Override
    public float getHeight() { return getTextureHeight() / mTileRows; }

    @Override
    public TiledTextureRegion deepCopy() {
        return new TiledTextureRegion(mTexture, getTextureX(), getTextureY(), getTextureWidth(), getTextureHeight(), mTileColumns, mTileRows);
    }
}
