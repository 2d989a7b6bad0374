// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together until all finish.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
    private final EntityModifier[] mModifiers;

    public ParallelEntityModifier(final EntityModifier... pModifiers) {
        super(longestDuration(pModifiers));
        mModifiers = pModifiers;
    }

    private static float longestDuration(final EntityModifier[] pModifiers) {
        float duration = 0;
        for (final EntityModifier modifier : pModifiers) {
            duration = Math.max(duration, modifier.getDuration());
        }
        return duration;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (mFinished) {
            return 0;
        }
        float used = 0;
        boolean allFinished = true;
        for (final EntityModifier modifier : mModifiers) {
            used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
            allFinished &= modifier.isFinished();
        }
        if (allFinished) {
            mFinished = true;
            onModifierFinished(pItem);
        }
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        for (final EntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
