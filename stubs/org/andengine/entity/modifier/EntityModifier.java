// Stand-in for AndEngine's entity modifiers: changes an entity over its duration as time passes,
// then calls onModifierFinished once.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier {
    protected final float mDuration;
    protected float mSecondsElapsed;
    protected boolean mFinished;

    protected EntityModifier(final float pDuration) {
        mDuration = pDuration;
    }

    public float getDuration() { return mDuration; }
    public boolean isFinished() { return mFinished; }

    /** Returns the part of pSecondsElapsed that this modifier used. */
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        mSecondsElapsed += used;
        onSetValue(pItem, mDuration == 0 ? 1 : mSecondsElapsed / mDuration);
        if (mSecondsElapsed >= mDuration) {
            mFinished = true;
            onModifierFinished(pItem);
        }
        return used;
    }

    protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
    }

    /**
     * AndEngine also tells registered modifier listeners here; this stub keeps none.
     */
    protected void onModifierFinished(final IEntity pItem) {
    }

    public void reset() {
        mFinished = false;
        mSecondsElapsed = 0;
    }
}
