// Stand-in for AndEngine's Entity: keeps position (its centre, in its parent's coordinates from the
// parent's lower left), scale, rotation, alpha, colour, visibility and children, and runs its update
// handlers and entity modifiers as time passes. It draws nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;
import org.andengine.util.adt.color.Color;

public class Entity implements IEntity {
    protected float mX;
    protected float mY;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mRotation;
    private Color mColor = Color.WHITE;
    private float mAlpha = 1;
    private boolean mVisible = true;
    private boolean mDisposed;
    private Entity mParent;
    private final List<Entity> mChildren = new ArrayList<Entity>();
    private final List<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public void setX(final float pX) { mX = pX; }
    public void setY(final float pY) { mY = pY; }
    public void setPosition(final float pX, final float pY) { mX = pX; mY = pY; }
    public float getWidth() { return 0; }
    public float getHeight() { return 0; }
    public float getScaleX() { return mScaleX; }
    public float getScaleY() { return mScaleY; }
    public void setScale(final float pScale) { mScaleX = pScale; mScaleY = pScale; }
    public void setRotation(final float pRotation) { mRotation = pRotation; }
    public float getAlpha() { return mAlpha; }
    public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }
    public void setColor(final Color pColor) { mColor = pColor; }
    public boolean isVisible() { return mVisible; }
    public void setVisible(final boolean pVisible) { mVisible = pVisible; }
    public boolean isDisposed() { return mDisposed; }
    public void dispose() { mDisposed = true; }

    /** The centre in scene coordinates; a parent's scale and rotation are not applied. */
    public float[] getSceneCenterCoordinates() {
        if (mParent == null) {
            return new float[] { mX, mY };
        }
        final float[] parent = mParent.getSceneCenterCoordinates();
        return new float[] { parent[0] - mParent.getWidth() / 2 + mX, parent[1] - mParent.getHeight() / 2 + mY };
    }

    public void attachChild(final Entity pEntity) {
        // An entity that already has a parent is moved here, whereas AndEngine's Entity throws
        // IllegalStateException when attaching one.
        pEntity.detachSelf();
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    public boolean detachChild(final Entity pEntity) {
        if (!mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.mParent = null;
        return true;
    }

    public boolean detachSelf() {
        return mParent != null && mParent.detachChild(this);
    }

    public void detachChildren() {
        for (final Entity child : new ArrayList<Entity>(mChildren)) {
            detachChild(child);
        }
    }

    public int getChildCount() { return mChildren.size(); }
    public Entity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

    public void registerEntityModifier(final EntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
    public void clearEntityModifiers() { mEntityModifiers.clear(); }
    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
    public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }

    public void onUpdate(final float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Update handlers run before entity modifiers here, the reverse of AndEngine's Entity, which
     * updates its modifiers first.
     */
    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        for (final EntityModifier entityModifier : new ArrayList<EntityModifier>(mEntityModifiers)) {
            entityModifier.onUpdate(pSecondsElapsed, this);
            if (entityModifier.isFinished()) {
                mEntityModifiers.remove(entityModifier);
            }
        }
        for (final Entity child : new ArrayList<Entity>(mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }
}
