// Stand-in for AndEngine's MoveXModifier: setX from one value to another over the duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends EntityModifier {
    private final float mFromValue;
    private final float mToValue;

    public MoveXModifier(final float pDuration, final float pFromValue, final float pToValue) {
        super(pDuration);
        mFromValue = pFromValue;
        mToValue = pToValue;
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentageDone) {
        pItem.setX(mFromValue + (mToValue - mFromValue) * pPercentageDone);
    }
}
