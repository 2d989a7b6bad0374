// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: packs the regions, largest first, by
// splitting the free space into two at each placement; fails when one does not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
    private final int mTextureAtlasBorderSpacing;
    private final int mTextureAtlasSourceSpacing;
    private final int mTextureAtlasSourcePadding;

    public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
        mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
        mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
        mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
    }

    /**
     * Places TextureRegions directly instead of the library's atlas sources with callbacks, and
     * the type parameters S and T go unused.
     */
    @Override
    public void build(final BitmapTextureAtlas pTextureAtlas, final List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException {
        final List<TextureRegion> regions = new ArrayList<TextureRegion>(pTextureRegions);
        Collections.sort(regions, new Comparator<TextureRegion>() {
            @Override
            public int compare(final TextureRegion pA, final TextureRegion pB) {
                return Float.compare(pB.getTextureWidth() * pB.getTextureHeight(), pA.getTextureWidth() * pA.getTextureHeight());
            }
        });
        final int border = mTextureAtlasBorderSpacing;
        final Node root = new Node(border, border, pTextureAtlas.getWidth() - 2 * border + mTextureAtlasSourceSpacing, pTextureAtlas.getHeight() - 2 * border + mTextureAtlasSourceSpacing);
        final int extra = 2 * mTextureAtlasSourcePadding + mTextureAtlasSourceSpacing;
        for (final TextureRegion region : regions) {
            final Node node = root.insert((int) region.getTextureWidth() + extra, (int) region.getTextureHeight() + extra);
            if (node == null) {
                throw new TextureAtlasBuilderException("Could not place a " + (int) region.getTextureWidth() + "x" + (int) region.getTextureHeight() + " region");
            }
            region.setTexturePosition(node.mX + mTextureAtlasSourcePadding, node.mY + mTextureAtlasSourcePadding);
        }
    }

    private static class Node {
        private final int mX;
        private final int mY;
        private final int mWidth;
        private final int mHeight;
        private Node mFirst;
        private Node mSecond;
        private boolean mUsed;

        Node(final int pX, final int pY, final int pWidth, final int pHeight) {
            mX = pX;
            mY = pY;
            mWidth = pWidth;
            mHeight = pHeight;
        }

        Node insert(final int pWidth, final int pHeight) {
            if (mFirst != null) {
                final Node node = mFirst.insert(pWidth, pHeight);
                return node != null ? node : mSecond.insert(pWidth, pHeight);
            }
            if (mUsed || pWidth > mWidth || pHeight > mHeight) {
                return null;
            }
            if (pWidth == mWidth && pHeight == mHeight) {
                mUsed = true;
                return this;
            }
            if (mWidth - pWidth > mHeight - pHeight) {
                mFirst = new Node(mX, mY, pWidth, mHeight);
                mSecond = new Node(mX + pWidth, mY, mWidth - pWidth, mHeight);
            } else {
                mFirst = new Node(mX, mY, mWidth, pHeight);
                mSecond = new Node(mX, mY + pHeight, mWidth, mHeight - pHeight);
            }
            return mFirst.insert(pWidth, pHeight);
        }
    }
}
