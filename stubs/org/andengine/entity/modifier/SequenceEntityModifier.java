// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
    private final EntityModifier[] mModifiers;
    private int mCurrent;

    public SequenceEntityModifier(final EntityModifier... pModifiers) {
        super(totalDuration(pModifiers));
        mModifiers = pModifiers;
    }

    private static float totalDuration(final EntityModifier[] pModifiers) {
        float duration = 0;
        for (final EntityModifier modifier : pModifiers) {
            duration += modifier.getDuration();
        }
        return duration;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        float used = 0;
        while (mCurrent < mModifiers.length) {
            used += mModifiers[mCurrent].onUpdate(pSecondsElapsed - used, pItem);
            if (!mModifiers[mCurrent].isFinished()) {
                break;
            }
            mCurrent++;
        }
        if (mCurrent == mModifiers.length) {
            mFinished = true;
            onModifierFinished(pItem);
        }
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        mCurrent = 0;
        for (final EntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
