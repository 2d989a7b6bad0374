/*
 * Builds a black kinematic box body tagged "platform" instead of "ground", kept in place by a
 * position-only physics connector. moveX sets its horizontal velocity. isActive starts from the x
 * position and is otherwise changed only through setActive.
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

public class Objects3 extends Rectangle{

	Body body;
	boolean isActive = false;
	
	public Objects3(float pX, float pY, final float wid, final float hei, PhysicsWorld pPhysicsWorld, VertexBufferObjectManager vbom) {
		super(pX, pY, wid, hei, vbom);
		
		// Density, elasticity and friction are all zero.
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0f, 0f);
		
		body = PhysicsFactory.createBoxBody(pPhysicsWorld, this, BodyDef.BodyType.KinematicBody, FIXTURE_DEF);
		body.setUserData("platform");
		body.setFixedRotation(true);
		
		// Position is copied from the body, but rotation is not.
		pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false));
		
		this.setColor(Color.BLACK);
		
		// x −199 or less starts inactive; −198 starts active.
		if(pX<=-199){
			isActive = false;
		}else{
			isActive = true;
		}
	}

	/**
	 * Sets x velocity in Box2D units with y velocity zero, replacing any earlier velocity.
	 */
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
	
}
