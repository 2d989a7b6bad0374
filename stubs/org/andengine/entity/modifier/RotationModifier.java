// Stand-in for AndEngine's RotationModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends SingleValueSpanEntityModifier {
    public RotationModifier(final float pDuration, final float pFromValue, final float pToValue) {
        super(pDuration, pFromValue, pToValue);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentageDone, final float pValue) {
        pItem.setRotation(pValue);
    }
}
