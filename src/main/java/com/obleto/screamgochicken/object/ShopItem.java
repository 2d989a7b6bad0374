/*
 * Shows one shop slot whose look and stored state follow the per-item value from
 * UserData.getShopMissileCases: 0 is locked with a price and coin icon, 1 is unlocked, and any
 * other value (click writes 2) is selected. arrangeShopLockStates builds the price text, coin icon
 * and character sprite as children for that state. setType and startAnimation work on those
 * children, so arrangeShopLockStates must run first. click changes only the stored state: it
 * either buys the item with the getWorld balance or moves the single selection to it, and a failed
 * purchase shows a toast.
 */
package com.obleto.screamgochicken.object;

import android.view.Gravity;
import android.widget.Toast;

import com.obleto.screamgochicken.base.BaseObject;
import com.obleto.screamgochicken.extras.UserData;
import com.obleto.screamgochicken.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ShopItem extends BaseObject {

	ResourcesManager resourcesManager;
	VertexBufferObjectManager vbom;
	
	Text priceText;
	AnimatedSprite coinIcon;
	AnimatedSprite playerAnimation;
	
	/**
	 * Item m costs prices[m-1], so the 14 entries cover items 1 to 14; item 2 costs 30.
	 */
	int[] prices={10,30,80,100,150,200,250,300,350,380,420,450,500,500};
	

	public ShopItem(final float pX, final float pY, ResourcesManager pResourcesManager, VertexBufferObjectManager pVbom)
	{
		super(pX, pY,pResourcesManager.mShopItemBackRegion.deepCopy() , pVbom);

		this.resourcesManager=pResourcesManager;
		this.vbom=pVbom;

	}

	/**
	 * m is the item number, and the locked branch reads prices[m-1], so there m must be 1 to 14.
	 * All three branches build the same three children and differ only in tile, alpha and which
	 * children are visible.
	 */
	public void arrangeShopLockStates(int m)
	{
		if(UserData.getInstance().getShopMissileCases(m)==0)
		{
			this.setCurrentTileIndex(0);
			this.setAlpha(1.0f);
			
			// The 19-character placeholder sets how many glyphs the Text can hold. The setText
			// call right after swaps in the price, which must fit in that length.
			priceText = new Text(50, 50, resourcesManager.fGDistance , "0000000000000000000", vbom);
			priceText.setText(""+prices[m-1]);
			this.attachChild(priceText);
			
			coinIcon=new AnimatedSprite(10, 50, resourcesManager.mCoinRegion.deepCopy(), vbom);
			this.attachChild(coinIcon);
			coinIcon.setCurrentTileIndex(0);
			// Item m shows sPlayer(m+1), so m 3 uses sPlayer4, and any m outside 1 to 14 falls
			// through to sPlayer1. The same chain repeats in the other two branches.
			if(m==1)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer2, vbom);
			}
			else if(m==2)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer3, vbom);
			}
			else if(m==3)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer4, vbom);
			}
			else if(m==4)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer5, vbom);
			}
			else if(m==5)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer6, vbom);
			}
			else if(m==6)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer7, vbom);
			}
			else if(m==7)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer8, vbom);
			}
			else if(m==8)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer9, vbom);
			}
			else if(m==9)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer10, vbom);
			}
			else if(m==10)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer11, vbom);
			}
			else if(m==11)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer12, vbom);
			}
			else if(m==12)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer13, vbom);
			}
			else if(m==13)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer14, vbom);
			}
			else if(m==14)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer15, vbom);
			}
			else
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer1, vbom);
			}
			this.attachChild(playerAnimation);
			// A locked item keeps its character hidden until setType(1 or 2) shows it.
			playerAnimation.setVisible(false);
		}
		else if(UserData.getInstance().getShopMissileCases(m)==1) //kilidi yoksa ama secili degilse,false setle
		{
			this.setCurrentTileIndex(1);
			// 0.2 is the same alpha setType(1) uses for the unlocked look.
			this.setAlpha(0.2f);
			
			priceText = new Text(50, 50, resourcesManager.fGDistance , "0000000000000000000", vbom);
			priceText.setText("0");
			this.attachChild(priceText);
			priceText.setVisible(false);
			
			coinIcon=new AnimatedSprite(10, 50, resourcesManager.mCoinRegion.deepCopy(), vbom);
			this.attachChild(coinIcon);
			coinIcon.setCurrentTileIndex(0);
			coinIcon.setVisible(false);
			
			if(m==1)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer2, vbom);
			}
			else if(m==2)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer3, vbom);
			}
			else if(m==3)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer4, vbom);
			}
			else if(m==4)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer5, vbom);
			}
			else if(m==5)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer6, vbom);
			}
			else if(m==6)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer7, vbom);
			}
			else if(m==7)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer8, vbom);
			}
			else if(m==8)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer9, vbom);
			}
			else if(m==9)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer10, vbom);
			}
			else if(m==10)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer11, vbom);
			}
			else if(m==11)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer12, vbom);
			}
			else if(m==12)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer13, vbom);
			}
			else if(m==13)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer14, vbom);
			}
			else if(m==14)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer15, vbom);
			}
			else
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer1, vbom);
			}
			this.attachChild(playerAnimation);
		}
		else //kilidi yoksa ve secili de ise,true setle
		{
			this.setCurrentTileIndex(1);
			// 0.6 is the selected alpha that setType(2) also uses; any stored value other than 0
			// and 1 ends up here.
			this.setAlpha(0.6f);
			
			priceText = new Text(50, 50, resourcesManager.fGDistance , "0000000000000000000", vbom);
			priceText.setText("0");
			this.attachChild(priceText);
			priceText.setVisible(false);
			
			coinIcon=new AnimatedSprite(10, 50, resourcesManager.mCoinRegion.deepCopy(), vbom);
			this.attachChild(coinIcon);
			coinIcon.setCurrentTileIndex(0);
			coinIcon.setVisible(false);
			
			if(m==1)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer2, vbom);
			}
			else if(m==2)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer3, vbom);
			}
			else if(m==3)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer4, vbom);
			}
			else if(m==4)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer5, vbom);
			}
			else if(m==5)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer6, vbom);
			}
			else if(m==6)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer7, vbom);
			}
			else if(m==7)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer8, vbom);
			}
			else if(m==8)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer9, vbom);
			}
			else if(m==9)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer10, vbom);
			}
			else if(m==10)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer11, vbom);
			}
			else if(m==11)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer12, vbom);
			}
			else if(m==12)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer13, vbom);
			}
			else if(m==13)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer14, vbom);
			}
			else if(m==14)
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer15, vbom);
			}
			else
			{
				playerAnimation=new AnimatedSprite(50, 50, resourcesManager.sPlayer1, vbom);
			}
			this.attachChild(playerAnimation);
		}

		// These steps run after every branch and override the x given at construction: the text
		// moves from 50 to 60 and the coin from 10 to 20.
		priceText.setScale(0.8f);
		coinIcon.setScale(0.8f);
		priceText.setX(60);
		coinIcon.setX(20);
		
	}
	/**
	 * Two frames at 100 ms each. The isAnimationRunning check keeps a repeated call from
	 * restarting at frame 0. playerAnimation is null until arrangeShopLockStates has run.
	 */
	public void startAnimation()
	{
		long[] frameDuration ={100, 100};
		int[] standardFrames={0, 1};
		if(!playerAnimation.isAnimationRunning())
			playerAnimation.animate(frameDuration,standardFrames);
	}
	/**
	 * selectedItem is the item number, like m above. The method returns false only when a locked
	 * item can't be afforded; an already selected item falls through and returns true. Example:
	 * with a balance of 50, buying item 2 (30) sets its state to 1 and leaves 20, and item 3 (80)
	 * then fails.
	 */
	public boolean click(int selectedItem)
	{
		boolean success=true;
		if(UserData.getInstance().getShopMissileCases(selectedItem)==1) //secili degilse
		{
			// Old selections are cleared first because if the loop ran after the set below, it
			// would reset this item to 1 as well.
			arrangeSecili();
			UserData.getInstance().setShopMissileCases(selectedItem,2);
		}
		else	if(UserData.getInstance().getShopMissileCases(selectedItem)==0) //kilidi var
		{
			if(UserData.getInstance().getWorld()>=prices[selectedItem-1])
			{
				// Buying only unlocks the item (state 1); a later click on it selects it.
				UserData.getInstance().setShopMissileCases(selectedItem,1);
				UserData.getInstance().setWorld(UserData.getInstance().getWorld()-prices[selectedItem-1]);
			}
			else
			{
				warningText("No Enough Coin!");
				success=false;
			}	
		}
		
		return success;
	}
	
	/**
	 * Walks indices 0 to 14 and turns each selected (2) entry back into unlocked (1), so once
	 * click sets the new one, that range holds a single selection.
	 */
	private void arrangeSecili()
	{
		for(int i=0; i<15; i++)
		{
			if(UserData.getInstance().getShopMissileCases(i)==2) //secili ise
			{
				UserData.getInstance().setShopMissileCases(i,1);
			}
		}
	}
	
	/**
	 * Changes only the visuals of an item whose children already exist, not its stored state;
	 * values other than 1 and 2 do nothing.
	 */
	public void setType(int t)
	{
		if(t==1) //unlocked
		{
			this.setCurrentTileIndex(1);
			this.setAlpha(0.2f);

			priceText.setVisible(false);
			coinIcon.setVisible(false);
			playerAnimation.setVisible(true);
		}
		else if(t==2) //secili
		{
			this.setCurrentTileIndex(1);
			this.setAlpha(0.6f);
			priceText.setVisible(false);

			coinIcon.setVisible(false);
			playerAnimation.setVisible(true);
		}
	}
	
	/**
	 * Android toasts must be made on the UI thread, so the message is posted there through the
	 * activity instead of being shown from the engine's thread. It appears at the bottom left,
	 * offset 400 by 200 pixels.
	 */
	private void warningText(final String t)
	{
		resourcesManager.activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	Toast toast=Toast.makeText(resourcesManager.activity, t, Toast.LENGTH_SHORT);
		    	toast.setGravity(Gravity.BOTTOM|Gravity.LEFT, 400, 200);
		    		toast.show();
		      }
		});
	}

}
