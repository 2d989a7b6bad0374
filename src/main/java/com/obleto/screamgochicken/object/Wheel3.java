package com.obleto.screamgochicken.object;

import com.obleto.screamgochicken.base.BaseObject;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Spinning sprite that crosses the screen from right to left.
 */
public class Wheel3 extends BaseObject {
  

	boolean isActive=false;

	int objIndex=0;
	
    public Wheel3( final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom)
    {
        super(pX, pY, pTiledTextureRegion, vbom);
        
		startInit();
    }

public void startInit()
{
	registerEntityModifier(new LoopEntityModifier(new RotationModifier(1.0f, 0, 360)));
}

/**
 * Restarts at x 600 and moves to -200 over the given seconds. Each call also adds one more rotation
 * loop on top of the existing ones.
 */
public void move(final float y,final float seconds)
{
	startInit();
	setPosition(600,y);
	registerEntityModifier(new MoveXModifier(seconds,600,-200)
	);
}
    public boolean isActive()
    {
    	return this.isActive;
    }
    public void setActive(final boolean p)
    {
    	this.isActive=p;
    }
   
}
