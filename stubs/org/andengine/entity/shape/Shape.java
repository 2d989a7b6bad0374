// Stand-in for AndEngine's Shape: an entity with a size, that can be touched and can collide.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements ITouchArea {
    protected float mWidth;
    protected float mHeight;

    public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public float getWidth() { return mWidth; }
    @Override
    public float getHeight() { return mHeight; }

    /** From the lower left of this shape. */
    @Override
    public float[] convertSceneCoordinatesToLocalCoordinates(final float pX, final float pY) {
        final float[] center = getSceneCenterCoordinates();
        return new float[] { pX - center[0] + mWidth / 2, pY - center[1] + mHeight / 2 };
    }

    /** Whether the scene point lies on this shape, scaled about its centre. */
    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] center = getSceneCenterCoordinates();
        return Math.abs(pX - center[0]) <= mWidth * getScaleX() / 2 && Math.abs(pY - center[1]) <= mHeight * getScaleY() / 2;
    }

    /** Compares the two scene boxes; rotation is not applied. */
    public boolean collidesWith(final Shape pOther) {
        final float[] center = getSceneCenterCoordinates();
        final float[] other = pOther.getSceneCenterCoordinates();
        return Math.abs(center[0] - other[0]) * 2 < mWidth * getScaleX() + pOther.mWidth * pOther.getScaleX()
                && Math.abs(center[1] - other[1]) * 2 < mHeight * getScaleY() + pOther.mHeight * pOther.getScaleY();
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}
