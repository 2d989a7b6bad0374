/*
 * Checks mode three, where the voice sets the height: a shout raises the player, talk holds it and
 * silence lets it sink. Touching a platform or a crossing wheel plays the death sound once. fly
 * enters the mode and waits 0.6 s for loading, without the extra second that GameSceneTest.play
 * adds.
 */
package com.obleto.screamgochicken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obleto.screamgochicken.manager.ResourcesManager;
import com.obleto.screamgochicken.object.Objects3;
import com.obleto.screamgochicken.object.Player3;
import com.obleto.screamgochicken.object.Wheel3;
import com.obleto.screamgochicken.scene.GameScene3;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScene3Test {

    private static Game fly() throws Exception {
        Game game = Game.start();
        MenuTest.tap(game, MenuTest.MODE3);
        game.wait(0.6f);
        return game;
    }

    @Test
    public void aShoutLiftsTalkHoldsAndSilenceLetsDown() throws Exception {
        Game game = fly();
        Player3 player = GameSceneTest.children(GameSceneTest.scene(game), Player3.class).get(0);
        Game.voice(Game.SHOUT);
        // y is read before any time passes under the shout, so the whole 0.3 s climb is measured.
        float y = player.getY();
        game.wait(0.3f);
        assertTrue(player.getY() > y + 30);
        Game.voice(Game.TALK);
        game.wait(0.02f);
        // After a 0.02 s settle, about one 16 ms tick of talk, the next 0.3 s may move y by at
        // most 6.
        y = player.getY();
        game.wait(0.3f);
        assertEquals(y, player.getY(), 6);
        Game.voice(Game.SILENCE);
        game.wait(0.3f);
        assertTrue(player.getY() < y - 20);
    }

    @Test
    public void aPlatformTouchedEndsTheRunAndRestartMakesANewOne() throws Exception {
        Game game = fly();
        Scene scene = GameSceneTest.scene(game);
        Player3 player = GameSceneTest.children(scene, Player3.class).get(0);
        Objects3 platform = GameSceneTest.children(scene, Objects3.class).get(0);
        int deaths = ResourcesManager.getInstance().dieSound.getPlayCount();
        // The body is placed 30 px below the player, converted like every physics position by
        // dividing by 32.
        platform.getPhysicBody().setTransform(player.getX() / 32, (player.getY() - 30) / 32, 0);
        game.wait(0.05f);
        assertEquals(deaths + 1, ResourcesManager.getInstance().dieSound.getPlayCount());

        GameSceneTest.restartMakesANewRun(game, GameScene3.class);
    }

    @Test
    public void aCrossingWheelTouchedEndsTheRun() throws Exception {
        Game game = fly();
        Scene scene = GameSceneTest.scene(game);
        Player3 player = GameSceneTest.children(scene, Player3.class).get(0);
        Wheel3 wheel = GameSceneTest.children(scene, Wheel3.class).get(0);
        int deaths = ResourcesManager.getInstance().dieSound.getPlayCount();
        // Talk holds the player level, as the first test shows, so its height stays the one given
        // to the wheel.
        Game.voice(Game.TALK);
        game.wait(0.02f);
        wheel.move(player.getY(), 1.6f);
        wheel.setActive(true);
        game.wait(1.2f);
        assertEquals(deaths + 1, ResourcesManager.getInstance().dieSound.getPlayCount());
    }
}
