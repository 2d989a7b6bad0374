// Stand-in for AndEngine's AnimatedSprite: shows one tile of its tiled region at a time, and loops
// through the given frames as time passes.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    private int mCurrentTileIndex;
    private long[] mFrameDurations;
    private int[] mFrames;
    private long mAnimationMillis;
    private boolean mAnimationRunning;

    public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public ITiledTextureRegion getTiledTextureRegion() { return (ITiledTextureRegion) getTextureRegion(); }
    public int getCurrentTileIndex() { return mCurrentTileIndex; }

    public void setCurrentTileIndex(final int pCurrentTileIndex) {
        // An out-of-range index throws here, whereas AndEngine's TiledSprite stores it as given.
        if (pCurrentTileIndex < 0 || pCurrentTileIndex >= getTiledTextureRegion().getTileCount()) {
            throw new IllegalArgumentException("No tile " + pCurrentTileIndex);
        }
        mCurrentTileIndex = pCurrentTileIndex;
    }

    public void animate(final long[] pFrameDurations, final int[] pFrames) {
        if (pFrameDurations.length != pFrames.length) {
            throw new IllegalArgumentException("Each frame needs one duration");
        }
        mFrameDurations = pFrameDurations;
        mFrames = pFrames;
        mAnimationMillis = 0;
        mAnimationRunning = true;
        setCurrentTileIndex(pFrames[0]);
    }

    public boolean isAnimationRunning() { return mAnimationRunning; }

    public void stopAnimation() {
        mAnimationRunning = false;
    }

    public void stopAnimation(final int pTileIndex) {
        mAnimationRunning = false;
        setCurrentTileIndex(pTileIndex);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (mAnimationRunning) {
            long total = 0;
            for (final long duration : mFrameDurations) {
                total += duration;
            }
            mAnimationMillis += (long) (pSecondsElapsed * 1000);
            long time = mAnimationMillis % total;
            int frame = 0;
            while (time >= mFrameDurations[frame]) {
                time -= mFrameDurations[frame++];
            }
            setCurrentTileIndex(mFrames[frame]);
        }
    }
}
