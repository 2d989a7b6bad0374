/*
 * Builds an invisible kinematic box body tagged "ground" whose rectangle carries a platform sprite
 * chosen by width and an animated coin above it. The physics connector copies the body's position
 * onto the rectangle, and moveX drives it by horizontal velocity. destroyCoin hides the coin and
 * moves it away, and resetCoin brings it back. isActive is first set from the starting x and
 * afterwards only by callers.
 */
package com.obleto.screamgochicken.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.obleto.screamgochicken.manager.ResourcesManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Objects extends Rectangle{

	Body body;
	boolean isActive = false;
	Sprite image;
	AnimatedSprite coin;
	
	public Objects(float pX, float pY, final float wid, final float hei, PhysicsWorld pPhysicsWorld, VertexBufferObjectManager vbom) {
		super(pX, pY, wid, hei, vbom);
		
		// Density, elasticity and friction are all zero.
		final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0f, 0f);
		
		// A kinematic body moves only by the velocity set in moveX, not by gravity or collisions.
		body = PhysicsFactory.createBoxBody(pPhysicsWorld, this, BodyDef.BodyType.KinematicBody, FIXTURE_DEF);
		body.setUserData("ground");
		body.setFixedRotation(true);
		
		// The connector updates position but not rotation.
		pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false));
		
		// Only the rectangle's own fill is hidden; the sprite child shows the platform.
		this.setAlpha(0.0f);
		
		// Width picks the art: 100 gives gP1 at x 50, 200 gives gP2 at x 100, and 210 or more
		// gives gP3 at x 150.
		if(wid<110f)image = new Sprite(50, hei-145f, ResourcesManager.getInstance().gP1Region.deepCopy(), vbom);
		else if(wid<210f)image = new Sprite(100, hei-145f, ResourcesManager.getInstance().gP2Region.deepCopy(), vbom);
		else image = new Sprite(150, hei-145f, ResourcesManager.getInstance().gP3Region.deepCopy(), vbom);
		
		this.attachChild(image);
		
		// The coin sits centred across the width, 40 above the rectangle's height.
		coin = new AnimatedSprite(wid/2, hei+40, ResourcesManager.getInstance().gCoinRegion.deepCopy(), vbom);
		this.attachChild(coin);
		long frameDuration = 60L;
		// Twenty-one frames of 60 ms each, so one pass takes 1260 ms.
		final long[] framesD = { frameDuration, frameDuration, frameDuration, frameDuration, frameDuration,
		         frameDuration, frameDuration, frameDuration, frameDuration, frameDuration,
		         frameDuration, frameDuration, frameDuration, frameDuration, frameDuration,
		         frameDuration, frameDuration, frameDuration, frameDuration, frameDuration,
		         frameDuration };
		final int[] frames={0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
		if(!coin.isAnimationRunning()) coin.animate(framesD, frames);
		
		// x −199 or less starts inactive; −198 starts active.
		if(pX<=-199){
			isActive = false;
		}else{
			isActive = true;
		}
	}
	
	public AnimatedSprite getCoin(){
		return coin;
	}
	
	public void resetCoin(){
		// The coin comes back at height + 50, not the +40 used at construction.
		coin.setY(getHeight()+50f);
		coin.setVisible(true);
	}
	
	public void destroyCoin(){
		coin.setVisible(false);
		coin.setY(-500f);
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
}
