// Stand-in for AndEngine's Box2D extension PhysicsFactory: makes libGDX Box2D fixtures and bodies.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.entity.shape.Shape;

public class PhysicsFactory {
    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        return fixtureDef;
    }

    /** A box the shape's size, at the shape's centre. */
    public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final Shape pShape, final BodyDef.BodyType pBodyType, final FixtureDef pFixtureDef) {
        final float ratio = PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        bodyDef.position.set(pShape.getX() / ratio, pShape.getY() / ratio);
        // The shape's rotation is not given to the body, whereas AndEngine's factory turns the
        // body to match the shape.
        final Body body = pPhysicsWorld.createBody(bodyDef);
        final PolygonShape box = new PolygonShape();
        box.setAsBox(pShape.getWidth() * pShape.getScaleX() / 2 / ratio, pShape.getHeight() * pShape.getScaleY() / 2 / ratio);
        pFixtureDef.shape = box;
        body.createFixture(pFixtureDef);
        box.dispose();
        return body;
    }
}
