/*
 * Builds a black kinematic "ground" box with a black child rectangle of the same size, whose y
 * depends on the box's own y. setType chooses which of the two is visible. Only the outer box has
 * a physics body, moved sideways by moveX.
 */
package com.obleto.screamgochicken.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.color.Color;

public class Objects2 extends Rectangle{

	Body body;
	boolean isActive = false;
	Rectangle refRect;
	
	public Objects2(float pX, float pY, final float wid, final float hei, PhysicsWorld pPhysicsWorld, VertexBufferObjectManager vbom) {
		super(pX, pY, wid, hei, vbom);
		
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0f, 0f);
		
		body = PhysicsFactory.createBoxBody(pPhysicsWorld, this, BodyDef.BodyType.KinematicBody, FIXTURE_DEF);
		body.setUserData("ground");
		body.setFixedRotation(true);
		
		pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false));
		
		this.setColor(Color.BLACK);
		
		// x −199 or less starts inactive.
		if(pX<=-199){
			isActive = false;
		}else{
			isActive = true;
		}
		
		float refRectY = 0;
		// The inner if/else binds together: pY 500 with hei 40 gives −200, pY 500 with another
		// height gives −180, and pY 490 or less gives 400 − pY, e.g. 0 for pY 400.
		if(pY>490) if(hei==40) refRectY = 300 - pY; else refRectY = 320 - pY; else refRectY = 400 - pY;
		refRect = new Rectangle(wid/2, refRectY, wid, hei, vbom);
		refRect.setColor(Color.BLACK);
		this.attachChild(refRect);
	}

	public void moveX(final int pX){
		body.setLinearVelocity(new Vector2(pX, 0));
	}
	
	public Body getPhysicBody(){
		return body;
	}
	
	public boolean isActive(){
		return isActive;
	}
	
	public void setActive(boolean p){
		isActive = p;
	}
	
	/**
	 * Type 1 shows both, type 2 only this box, and any other value only the child rectangle.
	 */
	public void setType(int type){
		if(type==1) {
			this.setAlpha(1f); 
			refRect.setAlpha(1f);
		}
		else if(type==2) {
			this.setAlpha(1f); 
			refRect.setAlpha(0f);
		}
		else {
			this.setAlpha(0f); 
			refRect.setAlpha(1f);
		}
	}
}
