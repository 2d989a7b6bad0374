package com.obleto.screamgochicken.base;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An animated game object; the ones that have bodies keep the world that they were made in.
 */
public class BaseObject extends AnimatedSprite {
    protected PhysicsWorld mPhysicsWorld;

    public BaseObject(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, PhysicsWorld pPhysicsWorld, VertexBufferObjectManager vbom) {
        super(pX, pY, pTiledTextureRegion, vbom);
        mPhysicsWorld = pPhysicsWorld;
    }

    /**
     * For objects without a body; mPhysicsWorld stays null for them.
     */
    public BaseObject(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom) {
        super(pX, pY, pTiledTextureRegion, vbom);
    }
}
