/*
 * Spins forever from construction at one full turn per second, and move() adds a looping vertical
 * bob on top of that spin. isActive is only a flag kept for callers.
 */
package com.obleto.screamgochicken.object;

import com.obleto.screamgochicken.base.BaseObject;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Wheel extends BaseObject {
  

	boolean isActive=false;

	int objIndex=0;
	
    public Wheel( final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom)
    {
        super(pX, pY, pTiledTextureRegion, vbom);
        
		startInit();
    }

	

 
public void startInit()
{
	registerEntityModifier(new LoopEntityModifier(new RotationModifier(1.0f, 0, 360)));
}

/**
 * Each cycle moves +180 on Y over 1.2 s and holds for 6 s, since the alpha step from 0.99 to 1 is
 * barely visible. It then returns over 1.2 s and holds 3 s, for 11.4 s in total. getY() is read
 * once here, so both ends stay tied to the position at call time.
 */
public void move()
{
	registerEntityModifier(
    		new LoopEntityModifier( new SequenceEntityModifier(
    				new SequenceEntityModifier(
    						new SequenceEntityModifier(
    				new MoveYModifier(1.2f, getY(), getY()+180),
    						new AlphaModifier(6f, 0.99f, 1f)					
    				),
            		new MoveYModifier(1.2f, getY()+180, getY()),
            		new AlphaModifier(3f, 0.99f, 1f)
            	)
            	)
        ));
}
    
    public boolean isActive()
    {
    	return this.isActive;
    }
    public void setActive(boolean p)
    {
    	this.isActive=p;
    }
   
}
