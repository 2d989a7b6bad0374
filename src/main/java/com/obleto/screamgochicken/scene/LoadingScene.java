package com.obleto.screamgochicken.scene;

import com.obleto.screamgochicken.base.BaseScene;
import com.obleto.screamgochicken.manager.SceneManager.SceneType;

import org.andengine.entity.text.Text;

/**
 * Shown between two scenes while the next one loads; back waits for it.
 */
public class LoadingScene extends BaseScene {

    @Override
    public void createScene() {
        attachChild(new Text(240, 400, resourcesManager.fLoading, "Loading...", vbom));
    }

    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_LOADING;
    }

    @Override
    public void disposeScene() {
    }
}
