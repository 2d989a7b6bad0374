/*
 * Builds a player variant with Player2's invisible two-body physics and four-frame animation,
 * steered by whole velocity vectors instead of jumps. moveUp, moveDown and moveMiddle each
 * overwrite both velocity components, while moveX and moveY keep the other axis. The constructor
 * without a physics world creates no bodies, so none of these methods then has a body to act on.
 * The foot-contact count is kept and exposed but not read by any method here.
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

public class Player3 extends BaseObject {

    private int footCounts = 0;
    Shape wholeBody;
    Body body;
    Shape foot;
    Body footBody;

    public Player3(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, PhysicsWorld pPhysicsWorld, VertexBufferObjectManager vbom) {
        super(pX, pY, pTiledTextureRegion, pPhysicsWorld, vbom);

        // createPhysics reads mPhysicsWorld, so the field must be set before it runs.
        mPhysicsWorld = pPhysicsWorld;
        createPhysics(pX, pY, pTiledTextureRegion, vbom);
    }

    public Player3(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom) {
        super(pX, pY, pTiledTextureRegion, vbom);
    }

    private void createPhysics(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager vbom) {
        // Fixed position 100,500 and a 30 by 40 size; pX and pY do not affect it.
        this.wholeBody = new Rectangle(100, 500, 30, 40, ResourcesManager.getInstance().vbom);
        // Density, elasticity and friction are all zero.
        FixtureDef wholeFixDef = PhysicsFactory.createFixtureDef(0, 0, 0);
        this.body = PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.wholeBody, BodyDef.BodyType.DynamicBody, wholeFixDef);
        // Shares the "player" tag with the other player classes, so contact code cannot tell them
        // apart by it.
        body.setUserData("player");
        // Fixed rotation keeps the box upright when hit or pushed off-centre.
        body.setFixedRotation(true);
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this.wholeBody, this.body, true, true));
        this.wholeBody.setAlpha(0);

        this.foot = new Rectangle(0, 0, 40, 10, ResourcesManager.getInstance().vbom);
        FixtureDef footFixDef = PhysicsFactory.createFixtureDef(0, 0, 0);
        // The foot only senses overlaps and never collides.
        footFixDef.isSensor = true;
        this.footBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.foot, BodyDef.BodyType.DynamicBody, footFixDef);
        footBody.setUserData("foot");
        // The foot rectangle follows the body's position but not its rotation.
        this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this.foot, this.footBody, true, false));
        this.foot.setAlpha(0);

        // Frame 0 is shown for 1000 ms, then frames 1 to 3 for 100 ms each.
        long[] framesD = {1000, 100, 100, 100};
        int[] frames = new int[4];
        frames[0] = 0;
        frames[1] = 1;
        frames[2] = 2;
        frames[3] = 3;
        if (!isAnimationRunning()) {
            animate(framesD, frames);
        }
    }

    public void moveY(float up) {
        // Adds an impulse of (current vx, up) at the world point (vx, vy); with velocity (0,0) and
        // up 4, that is impulse (0,4) at the origin.
        body.applyLinearImpulse(new Vector2(body.getLinearVelocity().x, up),
                new Vector2(body.getLinearVelocity().x, body.getLinearVelocity().y), true);
    }

    public void moveX(int x) {
        // Only the horizontal component changes.
        body.setLinearVelocity(new Vector2(x, body.getLinearVelocity().y));
    }

    public void die() {
        stopAnimation();
        // Stops sideways motion; vertical speed remains.
        moveX(0);
    }

    public Body getPhysicBody() {
        return body;
    }

    public void moveUp() {
        // Forces horizontal speed to 0 and vertical speed to 5; moveDown uses -3 and moveMiddle 0,
        // so every call replaces any earlier motion entirely.
        body.setLinearVelocity(new Vector2(0, 5));
    }

    public void moveDown() {
        body.setLinearVelocity(new Vector2(0, -3));
    }

    public void moveMiddle() {
        body.setLinearVelocity(new Vector2(0, 0));
    }

    public void increaseFootContacts() {
        // Changed only by outside callers; this class has no jump that reads it.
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
