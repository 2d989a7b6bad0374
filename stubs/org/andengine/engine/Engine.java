// Stand-in for AndEngine's Engine: on the main looper it ticks the runOnUpdateThread queue, its update
// handlers and the scene, and it hands a touch on its view to the scene in camera coordinates. It draws nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private static final long TICK_MILLIS = 16;

    private final Camera mCamera;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    /**
     * In this stub both audio managers exist whatever the audio options say, unlike AndEngine's
     * Engine, which creates each one only when the options ask for it and otherwise throws from
     * its getter.
     */
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private Scene mScene;
    private boolean mRunning;
    private long mLastTick;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            onUpdate((now - mLastTick) / 1000f);
            mLastTick = now;
            mHandler.postDelayed(this, TICK_MILLIS);
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTick, TICK_MILLIS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    /**
     * Takes seconds as a float, where AndEngine's Engine.onUpdate takes the elapsed nanoseconds as
     * a long.
     */
    public void onUpdate(final float pSecondsElapsed) {
        final List<Runnable> runnables;
        synchronized (mUpdateThreadRunnables) {
            runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
            mUpdateThreadRunnables.clear();
        }
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
    }

    /** The view's y grows downwards and the camera's upwards. */
    public boolean onTouch(final View pView, final MotionEvent pEvent) {
        if (mScene == null || pView.getWidth() == 0 || pView.getHeight() == 0) {
            return false;
        }
        final float x = pEvent.getX() * mCamera.getWidth() / pView.getWidth();
        final float y = (1 - pEvent.getY() / pView.getHeight()) * mCamera.getHeight();
        return mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
    }

    public void runOnUpdateThread(final Runnable pRunnable) {
        synchronized (mUpdateThreadRunnables) {
            mUpdateThreadRunnables.add(pRunnable);
        }
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }
    public void setScene(final Scene pScene) { mScene = pScene; }
    public Scene getScene() { return mScene; }
    public Camera getCamera() { return mCamera; }
    public MusicManager getMusicManager() { return mMusicManager; }
    public SoundManager getSoundManager() { return mSoundManager; }
    public TextureManager getTextureManager() { return mTextureManager; }
    public FontManager getFontManager() { return mFontManager; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
}
