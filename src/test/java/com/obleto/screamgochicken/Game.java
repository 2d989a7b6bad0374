/*
 * Runs the whole app under Robolectric as a new process would, and plays it for the tests. launch
 * resets statics that earlier tests leave and silences the microphone before it builds
 * GameActivity, then gives the activity's engine to SceneManager; start also waits past the
 * splash. Time moves only through wait, which idles the main looper that the engine ticks on. tap
 * and back send input, and voice fixes what every AudioRecord read returns.
 */
package com.obleto.screamgochicken;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obleto.screamgochicken.extras.UserData;
import com.obleto.screamgochicken.manager.SceneManager;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.Entity;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

/** Starts the game as a new process would, and plays it: time, taps and the voice. */
public final class Game {
    public static final short SILENCE = 0, TALK = 5000, SHOUT = 20000;

    public final GameActivity activity;

    private Game(GameActivity pActivity) {
        activity = pActivity;
    }

    /** The singletons start empty in a new process. */
    public static Game launch() throws Exception {
        // Statics outlive a test in the same JVM, so the UserData instance and the scene type are
        // reset first.
        setField(UserData.class, null, "INSTANCE", null);
        setField(SceneManager.class, SceneManager.getInstance(), "currentSceneType", SceneManager.SceneType.SCENE_SPLASH);
        voice(SILENCE);
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // SceneManager is a singleton, so it is given this activity's engine.
        setField(SceneManager.class, SceneManager.getInstance(), "engine", activity.getEngine());
        return new Game(activity);
    }

    /** Launched, and past the splash to the menu. */
    public static Game start() throws Exception {
        Game game = launch();
        game.wait(2.1f);
        return game;
    }

    public static void setField(Class<?> pClass, Object pObject, String pName, Object pValue) throws Exception {
        Field field = pClass.getDeclaredField(pName);
        field.setAccessible(true);
        field.set(pObject, pValue);
    }

    /** The microphone hears this amplitude from now on. */
    public static void voice(final short pAmplitude) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++) {
                    // Alternates the sign so that each sample's size is pAmplitude: TALK reads
                    // 5000, -5000, 5000, and so on.
                    audioData[offsetInShorts + i] = (short) (i % 2 == 0 ? pAmplitude : -pAmplitude);
                }
                return sizeInShorts;
            }
        });
    }

    public void wait(float pSeconds) {
        // Advances the clock by pSeconds, cut to whole milliseconds, and runs the tasks that fall
        // due meanwhile; 0.05 s covers three 16 ms engine ticks.
        ShadowLooper.idleMainLooper((long) (pSeconds * 1000), TimeUnit.MILLISECONDS);
    }

    public SceneManager.SceneType sceneType() {
        return SceneManager.getInstance().getCurrentSceneType();
    }

    /** A tap at a point of the 480x800 camera, whose y grows upwards. */
    public void tap(float pX, float pY) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        float x = pX * view.getWidth() / 480f;
        // Inverts the engine's touch scaling: on an 800-high view, camera y 460 gives (1 - 0.575)
        // x 800 = 340 pixels from the top.
        float y = (1 - pY / 800f) * view.getHeight();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the engine tick so that touches handed to runOnUpdateThread run before the caller
        // checks.
        wait(0.05f);
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    public void tap(Entity pEntity) {
        float[] center = pEntity.getSceneCenterCoordinates();
        tap(center[0], center[1]);
    }
}
