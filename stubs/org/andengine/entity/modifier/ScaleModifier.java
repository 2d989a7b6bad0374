// Stand-in for AndEngine's ScaleModifier: setScale from one value to another over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
    private final float mFromValue;
    private final float mToValue;

    public ScaleModifier(final float pDuration, final float pFromValue, final float pToValue) {
        super(pDuration);
        mFromValue = pFromValue;
        mToValue = pToValue;
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
        pItem.setScale(mFromValue + (mToValue - mFromValue) * pPercentageDone);
    }
}
