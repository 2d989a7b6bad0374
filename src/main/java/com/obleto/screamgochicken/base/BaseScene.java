/*
 * Base for every scene. Its constructor copies the shared engine, activity, buffer manager and
 * camera from the ResourcesManager singleton, then calls createScene, so subclasses can use those
 * fields there.
 */
package com.obleto.screamgochicken.base;

import com.obleto.screamgochicken.GameActivity;
import com.obleto.screamgochicken.manager.ResourcesManager;
import com.obleto.screamgochicken.manager.SceneManager.SceneType;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A scene of the game: it takes what it needs from ResourcesManager, so prepareManager must have
 * run, and builds itself in createScene.
 */
public abstract class BaseScene extends Scene {
    protected Engine engine;
    protected GameActivity activity;
    protected ResourcesManager resourcesManager;
    protected VertexBufferObjectManager vbom;
    protected BoundCamera camera;

    public BaseScene() {
        this.resourcesManager = ResourcesManager.getInstance();
        this.engine = resourcesManager.engine;
        this.activity = resourcesManager.activity;
        this.vbom = resourcesManager.vbom;
        this.camera = resourcesManager.camera;
        // createScene runs inside the super constructor, so a subclass field initializer would run
        // after it and overwrite what createScene set.
        createScene();
    }

    public abstract void createScene();

    public abstract void onBackKeyPressed();

    public abstract SceneType getSceneType();

    public abstract void disposeScene();
}
