/*
 * Keeps one shared SceneManager that owns the game's scenes and switches the engine between them.
 * The splash is built first and handed to the engine's scene-creation callback; createMenuScene
 * then builds the menu and loading scenes and disposes the splash. Each later transition follows
 * the same order: show the loading scene, dispose the outgoing scene, unload its textures, then
 * register a one-shot timer that loads the next resources, builds the new scene and shows it.
 * setScene keeps currentScene and currentSceneType in step with what the engine displays. Because
 * the scene fields are shared between calls, loadingScene exists only after createMenuScene, and
 * scrollScene or menuScene must hold a live scene before a transition disposes it.
 */
package com.obleto.screamgochicken.manager;

import com.obleto.screamgochicken.base.BaseScene;
import com.obleto.screamgochicken.scene.GameScene;
import com.obleto.screamgochicken.scene.GameScene2;
import com.obleto.screamgochicken.scene.GameScene3;
import com.obleto.screamgochicken.scene.LoadingScene;
import com.obleto.screamgochicken.scene.MainMenuScene;
import com.obleto.screamgochicken.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {
    //---------------------------------------------
    // SCENES
    //---------------------------------------------
    private BaseScene splashScene;
    private BaseScene menuScene;
    /**
     * Built once in createMenuScene and reused as the screen for every timed transition; nothing
     * here disposes it.
     */
    private BaseScene loadingScene;

    /**
     * Holds whichever play scene (GameScene, GameScene2 or GameScene3) was built last; the reset
     * and back-to-menu methods dispose it, so it must be set first.
     */
    private BaseScene scrollScene;
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    private static final SceneManager INSTANCE = new SceneManager();

    /**
     * Starts as SCENE_SPLASH because createSplashScene installs the splash without going through
     * setScene.
     */
    private SceneType currentSceneType = SceneType.SCENE_SPLASH;

    private BaseScene currentScene;

    /**
     * Read once when the singleton is constructed on first use of this class, so
     * ResourcesManager's engine must already be assigned by then or this field keeps null.
     */
    private Engine engine = ResourcesManager.getInstance().engine;

    /**
     * The type is taken from the scene itself, so currentSceneType always matches the scene just
     * given to the engine.
     */
    public void setScene(BaseScene scene) {
        // Set the current scene in the engine.
        engine.setScene(scene);

        // Record the new current scene.
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }

    /**
     * SCENE_SCROLL shows whatever play scene scrollScene holds, even a GameScene2 or GameScene3;
     * types with no case, such as SCENE_COMPLETE, change nothing, and the chosen field must still
     * hold a scene, which splashScene no longer does after createMenuScene.
     */
    public void setScene(SceneType sceneType) {
        // Transition to the appropriate scene, based on the sceneType.
        switch (sceneType) {
            case SCENE_MENU:
                setScene(menuScene);
                break;
            case SCENE_SPLASH:
                setScene(splashScene);
                break;
            case SCENE_LOADING:
                setScene(loadingScene);
                break;
            case SCENE_SCROLL:
                setScene(scrollScene);
                break;
            default:
                break;
                
        }
    }

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public SceneType getCurrentSceneType() {
        return currentSceneType;
    }

    public BaseScene getCurrentScene() {
        return currentScene;
    }

    /**
     * Splash assets load before SplashScene is constructed, since the scene is built from them;
     * the scene goes to the engine through the callback instead of setScene.
     */
    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
        ResourcesManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    /**
     * Afterwards splashScene is null, so the splash cannot be shown again.
     */
    private void disposeSplashScene() {
        // Unload the splash screen assets.
        ResourcesManager.getInstance().unloadSplashScreen();

        splashScene.disposeScene();

        splashScene = null;
    }

    /**
     * The menu is shown before the splash is disposed, so the engine is never left pointing at a
     * disposed scene.
     */
    public void createMenuScene() {
        ResourcesManager.getInstance().loadMenuResources();
        menuScene = new MainMenuScene();
        loadingScene = new LoadingScene();
        SceneManager.getInstance().setScene(menuScene);
        disposeSplashScene();
    }

    /**
     * Switching to the loading scene first takes scrollScene off the engine before it is disposed
     * and its textures unloaded.
     */
    public void loadGameSceneToReset(final Engine mEngine) {
        setScene(loadingScene);
        scrollScene.disposeScene();
        ResourcesManager.getInstance().unloadScrollTextures();

        // Reloading is deferred to an engine update 0.1 seconds later, with the loading scene
        // displayed meanwhile.
        mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
        {
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                // Unregistering inside the callback makes the timer fire only once.
                mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourcesManager.getInstance().loadScrollResources();
                scrollScene = new GameScene();
                setScene(scrollScene);
            }
        }));
    }

    /**
     * Same sequence as loadGameSceneToReset, but the rebuilt play scene is a GameScene2.
     */
    public void loadGameSceneToReset2(final Engine mEngine) {
        setScene(loadingScene);
        scrollScene.disposeScene();
        ResourcesManager.getInstance().unloadScrollTextures();

        mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
        {
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourcesManager.getInstance().loadScrollResources();
                scrollScene = new GameScene2();
                setScene(scrollScene);
            }
        }));
    }

    /**
     * Same sequence again, rebuilding a GameScene3.
     */
    public void loadGameSceneToReset3(final Engine mEngine) {
        setScene(loadingScene);
        scrollScene.disposeScene();
        ResourcesManager.getInstance().unloadScrollTextures();

        mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
        {
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourcesManager.getInstance().loadScrollResources();
                scrollScene = new GameScene3();
                setScene(scrollScene);
            }
        }));
    }

    /**
     * Uses a 0.5 second delay and builds a fresh MainMenuScene after reloading menu resources,
     * since loadScrollScene disposed the previous menu scene.
     */
    public void loadMenuSceneFromScroll(final Engine mEngine) {
        setScene(loadingScene);
        scrollScene.disposeScene();
        ResourcesManager.getInstance().unloadScrollTextures();

        mEngine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
        {
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourcesManager.getInstance().loadMenuResources();
                menuScene = new MainMenuScene();
                setScene(menuScene);
            }
        }));
    }

    /**
     * Leaves the menu: disposes menuScene and unloads menu textures, then after 0.5 seconds loads
     * play resources and builds a GameScene.
     */
    public void loadScrollScene(final Engine mEngine) {
        setScene(loadingScene);
        menuScene.disposeScene();
        ResourcesManager.getInstance().unloadMenuTextures();

        mEngine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
        {
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourcesManager.getInstance().loadScrollResources();
                scrollScene = new GameScene();
                setScene(scrollScene);
            }
        }));
    }

    /**
     * Same as loadScrollScene, building a GameScene2.
     */
    public void loadScrollScene2(final Engine mEngine) {
        setScene(loadingScene);
        menuScene.disposeScene();
        ResourcesManager.getInstance().unloadMenuTextures();

        mEngine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
        {
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourcesManager.getInstance().loadScrollResources();
                scrollScene = new GameScene2();
                setScene(scrollScene);
            }
        }));
    }

    /**
     * Same as loadScrollScene, building a GameScene3.
     */
    public void loadScrollScene3(final Engine mEngine) {
        setScene(loadingScene);
        menuScene.disposeScene();
        ResourcesManager.getInstance().unloadMenuTextures();

        mEngine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
        {
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                mEngine.unregisterUpdateHandler(pTimerHandler);
                ResourcesManager.getInstance().loadScrollResources();
                scrollScene = new GameScene3();
                setScene(scrollScene);
            }
        }));
    }


    /**
     * Only SCENE_MENU, SCENE_SPLASH, SCENE_LOADING and SCENE_SCROLL have a case in
     * setScene(SceneType).
     */
    public enum SceneType
    {
        SCENE_SPLASH,
        SCENE_SPLASH_LOGO,
        SCENE_MENU,
        SCENE_LOADING,
        SCENE_SCROLL,
        SCENE_SCROLL2,
        SCENE_SCROLL3,
        SCENE_SCROLL4,
        SCENE_COMPLETE
    }
}
