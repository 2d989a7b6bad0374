/*
 * A sprite that stays invisible until one of its move methods plays a two-phase animation. In the
 * first phase it fades in and grows to full size while drifting sideways and along y. In the
 * second it fades out and shrinks to 0.6 while returning to x 100. isActive is true from the call
 * until the whole sequence finishes, so callers can tell a running note from an idle one. The
 * three move variants differ only in timings and offsets.
 */
package com.obleto.screamgochicken.object;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Nota extends Sprite{

	boolean isActive = false;
	
	public Nota(float pX, float pY, ITextureRegion pTiledTextureRegion, VertexBufferObjectManager vbom) {
		super(pX, pY, pTiledTextureRegion, vbom);
		// Scale and alpha start at zero, so the note is not seen until a move runs.
		this.setScale(0.0f);
		this.setAlpha(0.0f);
	}
	
	/**
	 * Example with y = 200: x is set to 100; phase one moves from (100, 200) to (80, 350) over 1.2
	 * s while alpha and scale rise 0 to 1 over 1.0 s; phase two moves to (100, 500) while alpha
	 * falls to 0 and scale to 0.6.
	 */
	public void move(final float y){
		isActive = true;
		// x is set before getX is read, so the path always starts from x 100 wherever the previous
		// run ended.
		this.setX(100f);
		// Clearing drops any sequence still running, so a restart does not stack two animations on
		// the note.
		this.clearEntityModifiers();
		this.registerEntityModifier(new SequenceEntityModifier(
				
				new ParallelEntityModifier (
						new ParallelEntityModifier (new AlphaModifier (1.0f, 0.0f, 1.0f), new ScaleModifier (1.0f, 0.0f, 1.0f)), 
						new MoveModifier(1.2f, this.getX(), y, this.getX()-20f, y+150f)
				), 
				new ParallelEntityModifier (
					new ParallelEntityModifier (new AlphaModifier (1.0f, 1.0f, 0.0f), new ScaleModifier (1.0f, 1.0f, 0.6f)), 
					new MoveModifier(1.2f, this.getX()-20f, y+150f, this.getX(), y+300f)
				)){

			// Registered on the outer sequence, so it runs only after both phases end.
			@Override
			protected void onModifierFinished(IEntity pItem) {
				isActive = false;
			}
		});
	}
	
	/**
	 * One-second phases with a +20 sideways swing and 130 per phase; y = 200 goes to (120, 330),
	 * then (100, 460).
	 */
	public void move2(final float y){
		isActive = true;
		this.setX(100f);
		this.clearEntityModifiers();
		this.registerEntityModifier(new SequenceEntityModifier(
				new ParallelEntityModifier (
						new ParallelEntityModifier (new AlphaModifier (1.0f, 0.0f, 1.0f), new ScaleModifier (1.0f, 0.0f, 1.0f)), 
						new MoveModifier(1f, this.getX(), y, this.getX()+20f, y+130f)
				), 
				new ParallelEntityModifier (
					new ParallelEntityModifier (new AlphaModifier (1.0f, 1.0f, 0.0f), new ScaleModifier (1.0f, 1.0f, 0.6f)), 
					new MoveModifier(1f, this.getX()+20f, y+130f, this.getX(), y+260f)
				)){

			@Override
			protected void onModifierFinished(IEntity pItem) {
				isActive = false;
			}
		});
	}
	
	/**
	 * Fade and scale take 0.8 s inside 1 s moves, with a −30 swing and 110 per phase; y = 200 goes
	 * to (70, 310), then (100, 420).
	 */
	public void move3(final float y){
		isActive = true;
		this.setX(100f);
		this.clearEntityModifiers();
		this.registerEntityModifier(new SequenceEntityModifier(
				new ParallelEntityModifier (
						new ParallelEntityModifier (new AlphaModifier (0.8f, 0.0f, 1.0f), new ScaleModifier (0.8f, 0.0f, 1.0f)), 
						new MoveModifier(1f, this.getX(), y, this.getX()-30f, y+110f)
				), 
				new ParallelEntityModifier (
					new ParallelEntityModifier (new AlphaModifier (0.8f, 1.0f, 0.0f), new ScaleModifier (0.8f, 1.0f, 0.6f)), 
					new MoveModifier(1f, this.getX()-30f, y+110f, this.getX(), y+220f)
				)){

			@Override
			protected void onModifierFinished(IEntity pItem) {
				isActive = false;
			}
		});
	}
	
	public boolean isActive(){
		return isActive;
	}
}
