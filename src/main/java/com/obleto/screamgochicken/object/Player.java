/*
 * Builds a player whose physics is two invisible Box2D boxes and whose look is the tiles of an
 * animated texture region. The constructor taking a physics world creates a fixed-rotation dynamic
 * main body and a sensor foot body, each tied to a hidden rectangle by a physics connector. The
 * other constructor creates no bodies, so the body fields stay null. Outside contact handling
 * keeps a foot-contact count that gates jump, while moveX, moveY and die drive the main body.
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

public class Player extends BaseObject {

    /**
     * Raised and lowered only through increaseFootContacts and decreaseFootContacts, and never
     * clamped; jump acts only while it is above zero.
     */
    private int footCounts = 0;
    Shape wholeBody;
    Body body;
    Shape foot;
    Body footBody;

    public Player(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, PhysicsWorld pPhysicsWorld, VertexBufferObjectManager vbom) {
        super(pX, pY, pTiledTextureRegion, pPhysicsWorld, vbom);

        // createPhysics reads mPhysicsWorld, so the field is set before that call.
        mPhysicsWorld = pPhysicsWorld;
        createPhysics(pX, pY, pTiledTextureRegion, vbom);
    }

    public Player(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom) {
        super(pX, pY, pTiledTextureRegion, vbom);
    }

    private void createPhysics(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager vbom) {
        // Fixed position 100,500 and a 35 by 60 size; pX and pY do not affect it.
        this.wholeBody = new Rectangle(100, 500, 35, 60, ResourcesManager.getInstance().vbom);
        // Density, elasticity and friction are all zero.
        FixtureDef wholeFixDef = PhysicsFactory.createFixtureDef(0, 0, 0);
        this.body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.wholeBody, BodyDef.BodyType.DynamicBody, wholeFixDef);
        // The tag lets contact code tell this body from the foot body, which is tagged "foot"
        // below.
        body.setUserData("player");
        // Collisions cannot tip the box over, and off-centre impulses from moveY move it without
        // spinning it.
        body.setFixedRotation(true);
        // Each physics step copies the body's position and rotation onto the rectangle, which
        // alpha 0 then hides.
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this.wholeBody, this.body, true, true));
        this.wholeBody.setAlpha(0);

        this.foot = new Rectangle(0, 0, 40, 10, ResourcesManager.getInstance().vbom);
        FixtureDef footFixDef = PhysicsFactory.createFixtureDef(0, 0, 0);
        // A sensor reports overlaps without pushing on other fixtures, so the foot can register
        // ground contact without changing motion.
        footFixDef.isSensor = true;
        this.footBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.foot, BodyDef.BodyType.DynamicBody, footFixDef);
        footBody.setUserData("foot");
        // Only position is synced for the foot; rotation is passed false.
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this.foot, this.footBody, true, false));
        this.foot.setAlpha(0);
    }

    public void moveY(float up) {
        // The impulse is the current horizontal velocity plus up, applied at a world point built
        // from the velocity: velocity (3,-2) with up 5 gives impulse (3,5) at (3,-2); true wakes a
        // sleeping body.
        body.applyLinearImpulse(new Vector2(body.getLinearVelocity().x, up),
                new Vector2(body.getLinearVelocity().x, body.getLinearVelocity().y), true);
    }

    public void moveX(int x) {
        // Overwrites only the horizontal component, so any vertical motion carries on.
        body.setLinearVelocity(new Vector2(x, body.getLinearVelocity().y));
    }

    public void die() {
        stopAnimation();
        // Halts sideways motion after freezing on tile 0; vertical speed is left untouched.
        moveX(0);
    }

    public Body getPhysicBody() {
        return body;
    }

    public void jump() {
        if (footCounts > 0) {
            // Sets the vertical velocity to 16 outright instead of adding to it, so the result
            // does not depend on the previous vertical speed.
            body.setLinearVelocity(new Vector2(body.getLinearVelocity().x, 16));
        }
    }

    public void startAnimation() {
        long[] framesD = {80, 80};
        int[] frames = new int[2];
        frames[0] = 0;
        frames[1] = 1;
        // The guard keeps repeated calls from restarting the two-frame, 80 ms per frame sequence
        // at frame 0.
        if (!isAnimationRunning()) {
            animate(framesD, frames);
        }
    }

    @Override
    public void stopAnimation() {
        // Stops on tile 0, while stopAnimationJump stops on tile 2.
        stopAnimation(0);
    }

    public void stopAnimationJump() {
        stopAnimation(2);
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
