/*
 * Builds the menu and two overlay scenes, the shop and the how-to, once in createScene. All three
 * use this one touch listener, which tells the touched area apart by identity. Overlays are shown
 * with setChildScene: the menu still draws beneath them but stops updating and taking touches.
 * Back closes an overlay before it leaves the app. Background music starts when the menu is built
 * and is paused when it is disposed.
 */
package com.obleto.screamgochicken.scene;

import com.obleto.screamgochicken.base.BaseScene;
import com.obleto.screamgochicken.extras.UserData;
import com.obleto.screamgochicken.manager.SceneManager;
import com.obleto.screamgochicken.manager.SceneManager.SceneType;
import com.obleto.screamgochicken.object.ShopItem;

import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/**
 * The menu: play starts mode 1, the four buttons of mMenuButtons start modes 2 and 3 and open the
 * shop and the how-to, which show over the menu until closed.
 */
public class MainMenuScene extends BaseScene implements IOnAreaTouchListener {

    /**
     * Shows UserData's world count, and is refreshed after each shop change.
     */
    private Text coinText;
    private AnimatedSprite playButton;
    // Tiles 0 to 3: mode 2, mode 3, shop, how-to. Fields are set in createScene, which the
    // BaseScene constructor runs before any field initializer here.
    private AnimatedSprite[] menuButtons;
    private Scene shopScene;
    private ShopItem[] shopItems;
    private Scene howToScene;
    private Sprite howToExit;

    @Override
    public void createScene() {
        attachChild(new Sprite(240, 400, resourcesManager.mBackgroundRegion, vbom));
        attachChild(new AnimatedSprite(240, 640, resourcesManager.mAlienHeadRegion, vbom));
        attachChild(new AnimatedSprite(40, 760, resourcesManager.mCoinRegion, vbom));
        coinText = new Text(120, 760, resourcesManager.fGDistance, "" + UserData.getInstance().getWorld(), vbom);
        attachChild(coinText);

        menuButtons = new AnimatedSprite[4];
        playButton = new AnimatedSprite(240, 460, resourcesManager.mPlayButton, vbom);
        addButton(this, playButton);
        for (int i = 0; i < 4; i++) {
            // Two columns at x 140 and 340, rows at y 320 and 240: buttons 0 and 1 on top, 2 and 3
            // below. Each button gets its own copy of the region, so setting one button's tile
            // leaves the others' tiles as they are.
            menuButtons[i] = new AnimatedSprite(i % 2 == 0 ? 140 : 340, i < 2 ? 320 : 240, resourcesManager.mMenuButtons.deepCopy(), vbom);
            menuButtons[i].setCurrentTileIndex(i);
            addButton(this, menuButtons[i]);
        }
        setOnAreaTouchListener(this);

        createShop();
        // Built once and kept for the life of the menu; its exit button goes to the same listener
        // as the menu.
        howToScene = new Scene();
        howToScene.attachChild(new Sprite(240, 400, resourcesManager.mHowToBackRegion, vbom));
        howToExit = new Sprite(400, 660, resourcesManager.mHowToExitRegion, vbom);
        addButton(howToScene, howToExit);
        howToScene.setOnAreaTouchListener(this);

        // Looping is set before play so the track repeats from its first run.
        resourcesManager.backgroundMusic.setLooping(true);
        resourcesManager.backgroundMusic.play();
    }

    /**
     * One item for each of the 15 characters, three to a row, in the states UserData keeps.
     */
    private void createShop() {
        shopScene = new Scene();
        shopItems = new ShopItem[15];
        shopScene.attachChild(new Sprite(240, 400, resourcesManager.mShopBackRegion, vbom));
        for (int i = 0; i < 15; i++) {
            // Three columns at x 100, 240 and 380, with rows 120 apart going down from y 650.
            // Example: item 14 has i % 3 = 2 and i / 3 = 4, which places it at (380, 170).
            shopItems[i] = new ShopItem(100 + (i % 3) * 140, 650 - (i / 3) * 120, resourcesManager, vbom);
            shopItems[i].arrangeShopLockStates(i);
            shopItems[i].startAnimation();
            addButton(shopScene, shopItems[i]);
        }
        shopScene.setOnAreaTouchListener(this);
    }

    private void addButton(final Scene pScene, final Shape pButton) {
        pScene.attachChild(pButton);
        pScene.registerTouchArea(pButton);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only a release acts. Presses and moves are still claimed by returning true.
        if (!pSceneTouchEvent.isActionUp()) {
            return true;
        }
        resourcesManager.buttonClickSound.play();
        if (pTouchArea == playButton) {
            SceneManager.getInstance().loadScrollScene(engine);
        } else if (pTouchArea == menuButtons[0]) {
            SceneManager.getInstance().loadScrollScene2(engine);
        } else if (pTouchArea == menuButtons[1]) {
            SceneManager.getInstance().loadScrollScene3(engine);
        } else if (pTouchArea == menuButtons[2]) {
            // The three flags let the menu keep drawing beneath the shop while its own updates and
            // touches stop.
            setChildScene(shopScene, false, true, true);
        } else if (pTouchArea == menuButtons[3]) {
            setChildScene(howToScene, false, true, true);
        } else if (pTouchArea == howToExit) {
            clearChildScene();
        } else {
            // The only touch areas left to reach this branch are the shop items. When click
            // reports a change, all fifteen items take their type again from UserData, and the
            // coin count is refreshed, since one purchase can change the others' states.
            for (int i = 0; i < 15; i++) {
                if (pTouchArea == shopItems[i] && shopItems[i].click(i)) {
                    for (int j = 0; j < 15; j++) {
                        shopItems[j].setType(UserData.getInstance().getShopMissileCases(j));
                    }
                    coinText.setText("" + UserData.getInstance().getWorld());
                }
            }
        }
        return true;
    }

    @Override
    public void onBackKeyPressed() {
        // An open overlay closes first; only back from the bare menu finishes the activity.
        if (hasChildScene()) {
            clearChildScene();
        } else {
            activity.finish();
        }
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene() {
        // Paused here; createScene starts the music again whenever a new menu is built.
        resourcesManager.backgroundMusic.pause();
        this.detachSelf();
        this.dispose();
    }
}
