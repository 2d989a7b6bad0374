// Stand-in for AndEngine's Box2D extension PhysicsWorld: a libGDX Box2D world stepped on each update,
// after which its connectors move their entities.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
    static {
        Box2D.init();
    }

    private static final int VELOCITY_ITERATIONS = 8;
    private static final int POSITION_ITERATIONS = 8;

    private final World mWorld;
    private final List<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();

    public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
        mWorld = new World(pGravity, pAllowSleep);
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
        for (final PhysicsConnector physicsConnector : mPhysicsConnectors) {
            physicsConnector.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
    }

    public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) { mPhysicsConnectors.add(pPhysicsConnector); }
    public void setContactListener(final ContactListener pListener) { mWorld.setContactListener(pListener); }
    public Body createBody(final BodyDef pDef) { return mWorld.createBody(pDef); }
    public void dispose() { mWorld.dispose(); }
}
