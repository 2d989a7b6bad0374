/*
 * Sets up the engine and leads startup through AndEngine's callbacks in their fixed order.
 * onCreateEngineOptions builds the camera that onCreateResources then hands to ResourcesManager,
 * so the options step must come first. onCreateScene shows the splash, and onPopulateScene
 * schedules the switch to the menu. The back key is passed to whichever scene SceneManager reports
 * as current.
 */
package com.obleto.screamgochicken;

import android.Manifest;
import android.view.KeyEvent;

import com.obleto.screamgochicken.extras.UserData;
import com.obleto.screamgochicken.manager.ResourcesManager;
import com.obleto.screamgochicken.manager.SceneManager;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The start: a 480x800 portrait camera, the managers prepared before any scene, the splash, and
 * the menu two seconds later.
 */
public class GameActivity extends BaseGameActivity {
    /**
     * Created in onCreateEngineOptions and passed on to ResourcesManager, from which every scene
     * takes it through BaseScene.
     */
    private BoundCamera camera;

    @Override
    public EngineOptions onCreateEngineOptions() {
        camera = new BoundCamera(0, 0, 480, 800);
        // The first argument asks for full screen; RatioResolutionPolicy keeps the 480:800 shape
        // on any display, leaving bars where the ratio differs.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(480, 800), camera);
        // The engine builds its music and sound managers only when these flags are set, and the
        // menu and game scenes play both.
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        return engineOptions;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
        // The game is played by voice.
        requestPermissions(new String[] { Manifest.permission.RECORD_AUDIO }, 0);
        // The permission request above returns at once, so loading goes on while the dialog shows.
        // This must run before any scene is built, since BaseScene reads the engine, activity,
        // buffer manager and camera from ResourcesManager.
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        UserData.getInstance().init(this);
        // The engine moves on to onCreateScene only after this call.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
    }

    @Override
    public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // Unregistering on the first run drops the timer from the engine's update
                // handlers, so the menu is created once.
                mEngine.unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().createMenuScene();
            }
        }));
        // Population ends at once; the splash stays on screen until the timer fires.
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the system never closes the activity by itself; the
        // current scene decides, and the menu is where it calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
