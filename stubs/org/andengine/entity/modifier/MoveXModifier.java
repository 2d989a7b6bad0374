// Stand-in for AndEngine's MoveXModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends SingleValueSpanEntityModifier {
    public MoveXModifier(final float pDuration, final float pFromValue, final float pToValue) {
        super(pDuration, pFromValue, pToValue);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentageDone, final float pValue) {
        pItem.setX(pValue);
    }
}
