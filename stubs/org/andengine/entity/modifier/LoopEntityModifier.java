// Stand-in for AndEngine's LoopEntityModifier: starts its modifier again each time it finishes, for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
    private final EntityModifier mModifier;

    public LoopEntityModifier(final EntityModifier pModifier) {
        super(Float.POSITIVE_INFINITY);
        mModifier = pModifier;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float used = 0;
        while (used < pSecondsElapsed) {
            final float step = mModifier.onUpdate(pSecondsElapsed - used, pItem);
            used += step;
            if (!mModifier.isFinished() || step == 0) {
                break;
            }
            mModifier.reset();
        }
        return pSecondsElapsed;
    }
}
