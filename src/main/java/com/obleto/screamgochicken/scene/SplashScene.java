/*
 * Shows the splash: createScene attaches two sprites from ResourcesManager regions, back does
 * nothing, and disposeScene detaches the children and the scene before disposing it.
 */
package com.obleto.screamgochicken.scene;

import com.obleto.screamgochicken.base.BaseScene;
import com.obleto.screamgochicken.manager.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;

/**
 * The splash and the head above it, shown while the menu loads.
 */
public class SplashScene extends BaseScene {

    @Override
    public void createScene() {
        // x 240 is the middle of the 480-wide camera; the head sits 100 above the splash.
        attachChild(new Sprite(240, 400, resourcesManager.splashRegion, vbom));
        attachChild(new Sprite(240, 500, resourcesManager.alienHeadRegion, vbom));
    }

    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_SPLASH;
    }

    @Override
    public void disposeScene() {
        this.detachChildren();
        this.detachSelf();
        this.dispose();
    }
}
