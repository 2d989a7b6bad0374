/*
 * Checks mode two, entered from the menu's MODE2 button: talk scrolls the ground and a shout gives
 * the grounded player upward speed. A wheel put onto the player plays the death sound once, after
 * which restart builds a new GameScene2.
 */
package com.obleto.screamgochicken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obleto.screamgochicken.manager.ResourcesManager;
import com.obleto.screamgochicken.object.Objects2;
import com.obleto.screamgochicken.object.Player2;
import com.obleto.screamgochicken.object.Wheel2;
import com.obleto.screamgochicken.scene.GameScene2;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScene2Test {

    @Test
    public void talkScrollsTheGroundsAndAShoutJumps() throws Exception {
        Game game = GameSceneTest.play(MenuTest.MODE2);
        Scene scene = GameSceneTest.scene(game);
        Objects2 ground = GameSceneTest.children(scene, Objects2.class).get(0);
        Player2 player = GameSceneTest.children(scene, Player2.class).get(0);
        assertTrue(player.getFootContacts() > 0);
        float x = ground.getX();
        Game.voice(Game.TALK);
        game.wait(0.5f);
        // 0.5 s of talk moves the ground 80 to the left, within 6, which is a scroll of about 160
        // per second.
        assertEquals(x - 80, ground.getX(), 6);

        Game.voice(Game.SHOUT);
        game.wait(0.02f);
        assertTrue(player.getBody().getLinearVelocity().y > 7);
    }

    @Test
    public void aWheelTouchedEndsTheRunAndRestartMakesANewOne() throws Exception {
        Game game = GameSceneTest.play(MenuTest.MODE2);
        Scene scene = GameSceneTest.scene(game);
        Player2 player = GameSceneTest.children(scene, Player2.class).get(0);
        Wheel2 wheel = GameSceneTest.children(scene, Wheel2.class).get(0);
        // Play counts live in the ResourcesManager singleton, so the death is checked as one more
        // than before.
        int deaths = ResourcesManager.getInstance().dieSound.getPlayCount();
        // Only the mirror shows, and it comes down on the player.
        wheel.getPhysicBody().setTransform(player.getX() / 32, (800 - player.getY()) / 32, 0);
        wheel.setPositionY(800 - player.getY());
        wheel.setType(3);
        game.wait(0.05f);
        assertEquals(deaths + 1, ResourcesManager.getInstance().dieSound.getPlayCount());

        GameSceneTest.restartMakesANewRun(game, GameScene2.class);
    }
}
