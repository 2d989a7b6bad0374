// Stand-in for AndEngine's Box2D extension PhysicsConnector: moves an entity to where its body is.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsConnector implements IUpdateHandler {
    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;

    private final IEntity mEntity;
    private final Body mBody;
    private final boolean mUpdatePosition;
    private final boolean mUpdateRotation;

    public PhysicsConnector(final IEntity pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
        mEntity = pEntity;
        mBody = pBody;
        mUpdatePosition = pUpdatePosition;
        mUpdateRotation = pUpdateRotation;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (mUpdatePosition) {
            mEntity.setPosition(mBody.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT, mBody.getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT);
        }
        if (mUpdateRotation) {
            mEntity.setRotation(-mBody.getAngle() * MathUtils.radiansToDegrees);
        }
    }

    @Override
    public void reset() {
    }
}
