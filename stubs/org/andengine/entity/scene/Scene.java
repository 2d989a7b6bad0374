// Stand-in for AndEngine's Scene: the root entity that the engine updates; a touch goes to a child
// scene when one is set, else to the topmost registered area that contains it, then to the scene's
// area touch listener if the area did not take it.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final List<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private IOnAreaTouchListener mOnAreaTouchListener;
    private Scene mChildScene;

    public void registerTouchArea(final ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
    public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) { mOnAreaTouchListener = pOnAreaTouchListener; }

    /** The child scene is updated with this one and takes every touch while it is set. */
    public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
        // The modal flags are ignored; AndEngine updates this scene, and passes it touches the
        // child did not take, only when they are false.
        mChildScene = pChildScene;
    }

    public Scene getChildScene() { return mChildScene; }
    public boolean hasChildScene() { return mChildScene != null; }
    public void clearChildScene() { mChildScene = null; }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (mChildScene != null) {
            mChildScene.onUpdate(pSecondsElapsed);
        }
    }

    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        if (mChildScene != null) {
            return mChildScene.onSceneTouchEvent(pSceneTouchEvent);
        }
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            final ITouchArea area = mTouchAreas.get(i);
            if (area.contains(x, y)) {
                final float[] local = area.convertSceneCoordinatesToLocalCoordinates(x, y);
                if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])
                        || mOnAreaTouchListener != null && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, area, local[0], local[1])) {
                    return true;
                }
            }
        }
        return false;
    }
}
