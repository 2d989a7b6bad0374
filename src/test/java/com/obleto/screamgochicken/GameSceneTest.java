/*
 * Tests mode one and holds the helpers that the other mode tests share. play enters a mode from a
 * menu button and lets it settle, children lists one type among a scene's direct children, scene
 * reads the engine's current scene, and restartMakesANewRun checks the restart button. Each test
 * sets the microphone with Game.voice and lets time pass with Game.wait. It then reads the results
 * from scene entities, from UserData and from how often ResourcesManager's sounds have played.
 */
package com.obleto.screamgochicken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.obleto.screamgochicken.extras.UserData;
import com.obleto.screamgochicken.manager.ResourcesManager;
import com.obleto.screamgochicken.manager.SceneManager.SceneType;
import com.obleto.screamgochicken.object.Nota;
import com.obleto.screamgochicken.object.Objects;
import com.obleto.screamgochicken.object.Player;
import com.obleto.screamgochicken.scene.GameScene;
import com.obleto.screamgochicken.scene.MainMenuScene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {
    static final float[] RESTART = {140, 380}, MENU = {340, 380};

    /** From the menu's button to the mode, standing on its first ground. */
    static Game play(float[] button) throws Exception {
        Game game = Game.start();
        MenuTest.tap(game, button);
        game.wait(0.6f);
        // 0.6 s covers the loading scene, as in MenuTest; the further second gives the player time
        // to stand on the ground, which the foot-contact checks need.
        game.wait(1f);
        return game;
    }

    /**
     * Only direct children are searched, in attach order, so get(0) is the first one attached and
     * nested entities are never found.
     */
    static <T> List<T> children(Scene scene, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (int i = 0; i < scene.getChildCount(); i++) {
            Entity child = scene.getChildByIndex(i);
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
        }
        return found;
    }

    static Scene scene(Game game) {
        return game.activity.getEngine().getScene();
    }

    /** Restart from game over shows the loading scene, then a new run of the same mode. */
    static void restartMakesANewRun(Game game, Class<?> mode) {
        Scene first = scene(game);
        MenuTest.tap(game, RESTART);
        // Checked at once, inside the tap's own 0.05 s wait, before the 0.2 s that brings the new
        // run.
        assertEquals(SceneType.SCENE_LOADING, game.sceneType());
        game.wait(0.2f);
        assertEquals(mode, scene(game).getClass());
        // first was taken before the tap, so this proves a new scene object was built rather than
        // the old one shown again.
        assertNotSame(first, scene(game));
    }

    @Test
    public void talkingScrollsTheGroundsAndSilenceStopsThem() throws Exception {
        Game game = play(MenuTest.PLAY);
        Objects ground = children(scene(game), Objects.class).get(0);
        Player player = children(scene(game), Player.class).get(0);
        float x = ground.getX();
        Game.voice(Game.TALK);
        game.wait(0.5f);
        assertEquals(x - 80, ground.getX(), 6);
        assertTrue(player.isAnimationRunning());
        Text distance = children(scene(game), Text.class).get(0);
        assertTrue(Integer.parseInt(distance.getText().toString()) >= 2);

        Game.voice(Game.SILENCE);
        // The 0.05 s lets the scroll stop before x is sampled, so the next 0.5 s must show no
        // movement at all.
        game.wait(0.05f);
        x = ground.getX();
        game.wait(0.5f);
        assertEquals(x, ground.getX(), 0);
        assertFalse(player.isAnimationRunning());
    }

    @Test
    public void aShoutJumpsFromTheGroundAndNotInTheAir() throws Exception {
        Game game = play(MenuTest.PLAY);
        Player player = children(scene(game), Player.class).get(0);
        assertTrue(player.getFootContacts() > 0);
        Game.voice(Game.SHOUT);
        game.wait(0.02f);
        assertTrue(player.getBody().getLinearVelocity().y > 14);
        assertEquals(2, player.getCurrentTileIndex());
        assertTrue(children(scene(game), Nota.class).get(0).isActive());
        // The shout is still heard during these 0.3 s, so being off the ground with less upward
        // speed shows it gave no second jump in the air.
        game.wait(0.3f);
        assertEquals(0, player.getFootContacts());
        assertTrue(player.getBody().getLinearVelocity().y < 12);
    }

    @Test
    public void aCoinTouchedIsTakenIntoTheBalance() throws Exception {
        Game game = play(MenuTest.PLAY);
        Objects ground = children(scene(game), Objects.class).get(0);
        int coins = ResourcesManager.getInstance().coinSound.getPlayCount();
        Game.voice(Game.TALK);
        game.wait(0.4f);
        assertFalse(ground.getCoin().isVisible());
        // getWorld is the coin balance, as the shop tests show, and it must count this coin
        // exactly once.
        assertEquals(1, UserData.getInstance().getWorld());
        assertEquals(coins + 1, ResourcesManager.getInstance().coinSound.getPlayCount());
    }

    @Test
    public void aFallEndsTheRunKeepsTheBestAndRestartsOrLeaves() throws Exception {
        Game game = play(MenuTest.PLAY);
        Scene first = scene(game);
        int splashes = ResourcesManager.getInstance().waterSound.getPlayCount();
        Game.voice(Game.TALK);
        // 4 s of talk carries the player into the water, which is counted by one water sound.
        game.wait(4f);
        assertEquals(splashes + 1, ResourcesManager.getInstance().waterSound.getPlayCount());
        int best = UserData.getInstance().getHighScores(0);
        assertTrue(best > 5);
        List<Text> texts = children(first, Text.class);
        assertEquals("" + best, texts.get(texts.size() - 1).getText());
        assertEquals(ResourcesManager.getInstance().fGDistance2, texts.get(texts.size() - 1).getFont());

        restartMakesANewRun(game, GameScene.class);

        // The voice is still TALK from before, so the second run falls within the 5 s below.
        UserData.getInstance().setHighScores(0, 1000);
        game.wait(5f); // A run that does not beat the best leaves it.
        assertEquals(1000, UserData.getInstance().getHighScores(0));
        MenuTest.tap(game, MENU);
        game.wait(0.6f);
        assertEquals(MainMenuScene.class, scene(game).getClass());
    }

    @Test
    public void backDuringARunGoesToTheMenu() throws Exception {
        Game game = play(MenuTest.PLAY);
        game.back();
        assertEquals(SceneType.SCENE_LOADING, game.sceneType());
        game.wait(0.6f);
        assertEquals(SceneType.SCENE_MENU, game.sceneType());
    }
}
