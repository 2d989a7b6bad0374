/*
 * An invisible rectangle carries a kinematic Box2D box body and two spinning wheel sprites: one at
 * its top left and a copy reflected about y 400. Callers move it through the body with
 * setPositionY and moveX, and the PhysicsConnector copies the body position back without rotation.
 * setType picks which wheel shows.
 */
package com.obleto.screamgochicken.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.obleto.screamgochicken.manager.ResourcesManager;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Wheel2 extends Rectangle {

	Body body;

	boolean isActive=false;

    AnimatedSprite topWheel;
    AnimatedSprite mirrorWheel;
	
    public Wheel2( final float pX, final float pY,final float wid,final float hei, PhysicsWorld pPhysicsWorld, ResourcesManager r,VertexBufferObjectManager vbom)
    {
        super(pX, pY, wid, hei, vbom);
        
        // Density, elasticity and friction are all 0. A kinematic body moves only by the velocity
        // or transform set on it, not by forces.
        FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0,  0,  0);
		body = PhysicsFactory.createBoxBody(pPhysicsWorld, this, BodyDef.BodyType.KinematicBody, FIXTURE_DEF);
		
		body.setFixedRotation(true);
		
		pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body ,true, false));
		
		this.setAlpha(0.0f);
		
		// A starting x at or left of -199 marks the wheel inactive.
		if(pX<=-199)
		{
			this.isActive=false;
			
		}
		else
		{
			this.isActive=true;
		}
		
		topWheel = new AnimatedSprite(15, 15,  r.gWheelRegion, vbom);
		topWheel.registerEntityModifier(new LoopEntityModifier(new RotationModifier(1.0f, 0, 360)));
		this.attachChild(topWheel);
		
		// A local y of 15+2*(400-pY) puts the copy at absolute y 815-pY, which is the top wheel's
		// pY+15 reflected about 415. For example, pY 300 gives local 215 and absolute 515.
		mirrorWheel = new AnimatedSprite(15, 15+2*( 400 - pY),  r.gWheelRegion.deepCopy(), vbom);
		mirrorWheel.registerEntityModifier(new LoopEntityModifier(new RotationModifier(1.0f, 0, 360)));
		this.attachChild(mirrorWheel);
	}
	 
	public void setPositionY( final float y)
	{
		// Box2D works in meters, so y is divided by the pixel-to-meter ratio, while x is kept and
		// the angle reset to 0. The mirror wheel is recomputed with the constructor's formula.
		body.setTransform(getPhysicBody().getTransform().getPosition().x , y/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, 0);
		mirrorWheel.setY(15+2*( 400 - y));
	}
	public void moveX(final int pX)
	{
// Y velocity is set to zero, and the body keeps this velocity until it is set again.
body.setLinearVelocity(new Vector2(pX,0));
	}

    public Body getPhysicBody()
    {
        return body;
    }
    
    public boolean isActive()
    {
    	return this.isActive;
    }
    public void setActive(final boolean p)
    {
    	this.isActive=p;
    }
    /**
     * 1 shows both wheels, 2 shows only the top one, and any other value shows only the mirror.
     */
    public void setType( final int type)
    {
    	if(type==1)
    	{
			topWheel.setAlpha(1.0f);
	    	mirrorWheel.setAlpha(1.0f);
    	}
    	else if(type==2)
    	{
    		topWheel.setAlpha(1.0f);
	    	mirrorWheel.setAlpha(0.0f);
    	}
    	else
    	{
    		topWheel.setAlpha(0.0f);
	    	mirrorWheel.setAlpha(1.0f);
    	}
	    	
    }
   
}
