// Stand-in for AndEngine's AlphaModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends SingleValueSpanEntityModifier {
    public AlphaModifier(final float pDuration, final float pFromValue, final float pToValue) {
        super(pDuration, pFromValue, pToValue);
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentageDone, final float pValue) {
        pItem.setAlpha(pValue);
    }
}
