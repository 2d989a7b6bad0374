// Stand-in for AndEngine's MoveYModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends SingleValueSpanEntityModifier {
    public MoveYModifier(final float pDuration, final float pFromValue, final float pToValue) {
        super(pDuration, pFromValue, pToValue);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentageDone, final float pValue) {
        pItem.setY(pValue);
    }
}
