// Stand-in for AndEngine's TouchEvent: an action at a point in camera coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    private final int mAction;
    private final float mX;
    private final float mY;

    public TouchEvent(final int pAction, final float pX, final float pY) {
        mAction = pAction;
        mX = pX;
        mY = pY;
    }

    public boolean isActionUp() { return mAction == MotionEvent.ACTION_UP; }
    public float getX() { return mX; }
    public float getY() { return mY; }
}
