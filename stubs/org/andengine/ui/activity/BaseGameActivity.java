// Stand-in for AndEngine's BaseGameActivity: builds the engine and the game when created, runs the
// engine while resumed, and shows a plain view whose touches go to the engine. It draws nothing.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected Engine mEngine;
    protected View mRenderSurfaceView;

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        final EngineOptions engineOptions = onCreateEngineOptions();
        mEngine = new Engine(engineOptions);
        // Only PORTRAIT_FIXED sets the orientation here, while the library's activity also handles
        // the landscape and sensor orientations.
        if (engineOptions.getScreenOrientation() == ScreenOrientation.PORTRAIT_FIXED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mRenderSurfaceView = new View(this);
        mRenderSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
                return mEngine.onTouch(pView, pMotionEvent);
            }
        });
        setContentView(mRenderSurfaceView);
        // The game steps run inside onCreate, while the library starts them once its render
        // surface is created.
        try {
            onCreateResources(new OnCreateResourcesCallback() {
                @Override
                public void onCreateResourcesFinished() {
                    try {
                        onCreateScene(new OnCreateSceneCallback() {
                            @Override
                            public void onCreateSceneFinished(final Scene pScene) {
                                mEngine.setScene(pScene);
                                try {
                                    onPopulateScene(pScene, new OnPopulateSceneCallback() {
                                        // Finishing does nothing here, while in the library it
                                        // goes on to report the game as created.
                                        @Override
                                        public void onPopulateSceneFinished() {
                                        }
                                    });
                                } catch (final Exception e) {
                                    throw new IllegalStateException(e);
                                }
                            }
                        });
                    } catch (final Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mEngine.stop();
    }

    public Engine getEngine() { return mEngine; }
    public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
    public FontManager getFontManager() { return mEngine.getFontManager(); }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
}
