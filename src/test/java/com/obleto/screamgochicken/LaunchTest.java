/*
 * Follows a launch from the splash to the menu and checks that the switch falls between 1.5 and
 * 2.1 s of clock time. After the switch, the engine and SceneManager must agree on the menu scene,
 * the splash region must read null and the splash scene must be disposed.
 */
package com.obleto.screamgochicken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obleto.screamgochicken.manager.ResourcesManager;
import com.obleto.screamgochicken.manager.SceneManager;
import com.obleto.screamgochicken.manager.SceneManager.SceneType;
import com.obleto.screamgochicken.scene.MainMenuScene;
import com.obleto.screamgochicken.scene.SplashScene;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void theSplashShowsThenTheMenuAndTheSplashIsFreed() throws Exception {
        Game game = Game.launch();
        Scene splash = game.activity.getEngine().getScene();
        assertTrue(splash instanceof SplashScene);
        assertNotNull(ResourcesManager.getInstance().splashRegion);
        // Prints only; nothing is asserted on the output.
        System.out.println("Showing " + game.sceneType());

        game.wait(1.5f);
        assertEquals(SceneType.SCENE_SPLASH, game.sceneType());
        game.wait(0.6f);
        assertEquals(SceneType.SCENE_MENU, game.sceneType());
        System.out.println("Showing " + game.sceneType());
        assertTrue(game.activity.getEngine().getScene() instanceof MainMenuScene);
        // Compared by reference: SceneManager's current scene must be the very scene the engine
        // runs.
        assertTrue(SceneManager.getInstance().getCurrentScene() == game.activity.getEngine().getScene());
        assertNull(ResourcesManager.getInstance().splashRegion);
        assertTrue(splash.isDisposed());
    }
}
