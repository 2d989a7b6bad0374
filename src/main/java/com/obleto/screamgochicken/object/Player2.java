/*
 * Builds a player variant with the same two-body physics as Player but a 30 by 40 main box and a
 * lower jump speed. The constructor taking a physics world creates both invisible boxes, connects
 * them to rectangles and starts a four-frame animation. The other constructor creates no bodies,
 * leaving the body fields null. Outside contact handling keeps a foot-contact count through
 * increaseFootContacts and decreaseFootContacts, and that count gates jump; moveX, moveY and die
 * set the main body's motion.
 */
package com.obleto.screamgochicken.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.obleto.screamgochicken.base.BaseObject;
import com.obleto.screamgochicken.manager.ResourcesManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.Shape;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Player2 extends BaseObject {

    private int footCounts = 0;
    Shape wholeBody;
    Body body;
    Shape foot;
    Body footBody;

    public Player2(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, PhysicsWorld pPhysicsWorld, VertexBufferObjectManager vbom) {
        super(pX, pY, pTiledTextureRegion, pPhysicsWorld, vbom);

        // createPhysics reads mPhysicsWorld, so it is assigned first.
        mPhysicsWorld = pPhysicsWorld;
        createPhysics(pX, pY, pTiledTextureRegion, vbom);
    }

    public Player2(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom) {
        super(pX, pY, pTiledTextureRegion, vbom);
    }

    private void createPhysics(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager vbom) {
        // Fixed position 100,500; pX and pY do not affect it.
        this.wholeBody = new Rectangle(100, 500, 30, 40, ResourcesManager.getInstance().vbom);
        // Zero density, elasticity and friction.
        FixtureDef wholeFixDef = PhysicsFactory.createFixtureDef(0, 0, 0);
        this.body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.wholeBody, BodyDef.BodyType.DynamicBody, wholeFixDef);
        // Same "player" tag as Player, so contact code treats both classes alike.
        body.setUserData("player");
        // The box cannot rotate under collisions or off-centre impulses.
        body.setFixedRotation(true);
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this.wholeBody, this.body, true, true));
        this.wholeBody.setAlpha(0);

        this.foot = new Rectangle(0, 0, 40, 10, ResourcesManager.getInstance().vbom);
        FixtureDef footFixDef = PhysicsFactory.createFixtureDef(0, 0, 0);
        // The sensor detects overlap without colliding.
        footFixDef.isSensor = true;
        this.footBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.foot, BodyDef.BodyType.DynamicBody, footFixDef);
        footBody.setUserData("foot");
        // Only position is synced for the foot, not rotation.
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this.foot, this.footBody, true, false));
        this.foot.setAlpha(0);

        // Frame 0 is held for 1000 ms and frames 1 to 3 for 100 ms each, giving 1300 ms per pass.
        long[] framesD = {1000, 100, 100, 100};
        int[] frames = new int[4];
        frames[0] = 0;
        frames[1] = 1;
        frames[2] = 2;
        frames[3] = 3;
        // Skips the start when an animation is already running.
        if (!isAnimationRunning()) {
            animate(framesD, frames);
        }
    }

    public void moveY(float up) {
        // The impulse x equals the current horizontal velocity and y equals up, applied at the
        // point (vx, vy); true wakes the body.
        body.applyLinearImpulse(new Vector2(body.getLinearVelocity().x, up),
                new Vector2(body.getLinearVelocity().x, body.getLinearVelocity().y), true);
    }

    public void moveX(int x) {
        // Replaces horizontal speed with x and keeps vertical speed.
        body.setLinearVelocity(new Vector2(x, body.getLinearVelocity().y));
    }

    public void die() {
        // Uses the inherited stopAnimation, which this class does not override.
        stopAnimation();
        moveX(0);
    }

    public Body getPhysicBody() {
        return body;
    }

    public void jump() {
        // Needs at least one foot contact. It sets vertical velocity to 9 (Player uses 16) and
        // keeps horizontal velocity.
        if (footCounts > 0) {
            body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, 9));
        }
    }

    public void increaseFootContacts() {
        this.footCounts++;
    }

    public void decreaseFootContacts() {
        this.footCounts--;
    }

    public int getFootContacts() {
        return this.footCounts;
    }

    public Shape getWholeBody() {
        return this.wholeBody;
    }

    public Body getBody() {
        return this.body;
    }

    public Body getFootBody() {
        return this.footBody;
    }

    public Shape getFoot() {
        return this.foot;
    }
}
