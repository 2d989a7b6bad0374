// Stand-in for AndEngine's SingleValueSpanEntityModifier: one value from one end to the other over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {
    private final float mFromValue;
    private final float mToValue;

    public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
        super(pDuration);
        mFromValue = pFromValue;
        mToValue = pToValue;
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
        onSetValue(pItem, pPercentageDone, mFromValue + (mToValue - mFromValue) * pPercentageDone);
    }

    protected abstract void onSetValue(IEntity pItem, float pPercentageDone, float pValue);
}
