/*
 * Tests the main menu. The PLAY, MODE2 and MODE3 buttons each play one click and pass through the
 * loading scene, with the music stopped, to their mode. The shop and how-to open as child scenes
 * that back or exit close, and shop purchases spend the coin balance, persist and choose mode
 * one's character. The button and item points are camera coordinates that the game scene tests
 * reuse.
 */
package com.obleto.screamgochicken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obleto.screamgochicken.extras.UserData;
import com.obleto.screamgochicken.manager.ResourcesManager;
import com.obleto.screamgochicken.manager.SceneManager.SceneType;
import com.obleto.screamgochicken.object.ShopItem;
import com.obleto.screamgochicken.scene.GameScene;
import com.obleto.screamgochicken.scene.GameScene2;
import com.obleto.screamgochicken.scene.GameScene3;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    // Where MainMenuScene puts its buttons and the shop its items.
    static final float[] PLAY = {240, 460}, MODE2 = {140, 320}, MODE3 = {340, 320}, SHOP = {140, 240}, HOW_TO = {340, 240}, HOW_TO_EXIT = {400, 660};

    static float[] item(int i) {
        // Items sit three to a row from the top left, 140 apart across and 120 down: item(4) is
        // column 1, row 1, at (240, 530).
        return new float[] {100 + (i % 3) * 140, 650 - (i / 3) * 120};
    }

    static void tap(Game game, float[] point) {
        game.tap(point[0], point[1]);
    }

    private static void entersThroughLoading(float[] button, Class<?> scene) throws Exception {
        Game game = Game.start();
        // Play counts persist in the ResourcesManager singleton, so one more click than before is
        // expected.
        int clicks = ResourcesManager.getInstance().buttonClickSound.getPlayCount();
        tap(game, button);
        assertEquals(clicks + 1, ResourcesManager.getInstance().buttonClickSound.getPlayCount());
        assertEquals(SceneType.SCENE_LOADING, game.sceneType());
        // Checked right after the tap, so the music must stop as the menu is left, not when
        // loading ends.
        assertFalse(ResourcesManager.getInstance().backgroundMusic.isPlaying());
        game.wait(0.6f);
        // Exact class, so a subclass of the expected scene would fail.
        assertEquals(scene, game.activity.getEngine().getScene().getClass());
    }

    @Test
    public void playStartsModeOne() throws Exception {
        entersThroughLoading(PLAY, GameScene.class);
    }

    @Test
    public void theFirstTwoButtonsStartModesTwoAndThree() throws Exception {
        entersThroughLoading(MODE2, GameScene2.class);
        entersThroughLoading(MODE3, GameScene3.class);
    }

    @Test
    public void shopAndHowToOpenOverTheMenuAndCloseWithBackOrExit() throws Exception {
        Game game = Game.start();
        Scene menu = game.activity.getEngine().getScene();
        assertTrue(ResourcesManager.getInstance().backgroundMusic.isPlaying());

        tap(game, SHOP);
        assertTrue(menu.hasChildScene());
        tap(game, PLAY); // The shop takes the touches while it shows.
        assertEquals(SceneType.SCENE_MENU, game.sceneType());
        game.back();
        assertFalse(menu.hasChildScene());

        tap(game, HOW_TO);
        assertTrue(menu.hasChildScene());
        tap(game, HOW_TO_EXIT);
        assertFalse(menu.hasChildScene());

        // With no child scene left, back at the menu finishes the activity.
        game.back();
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void aPurchaseThatTheBalanceCoversUnlocksAndLasts() throws Exception {
        Game game = Game.start();
        UserData.getInstance().setWorld(25);
        tap(game, SHOP);
        tap(game, item(2)); // 30 coins: refused.
        assertEquals("No Enough Coin!", ShadowToast.getTextOfLatestToast());
        // 0 means not owned; buying makes it 1 and selecting makes it 2, as the next test shows.
        assertEquals(0, UserData.getInstance().getShopMissileCases(2));
        tap(game, item(1)); // 10 coins.
        assertEquals(1, UserData.getInstance().getShopMissileCases(1));
        // 25 - 10 = 15 coins left.
        assertEquals(15, UserData.getInstance().getWorld());

        // Rebuilding UserData from the activity checks that the purchase and the balance were
        // stored, not only held in memory.
        Game.setField(UserData.class, null, "INSTANCE", null);
        UserData.getInstance().init(game.activity);
        assertEquals(1, UserData.getInstance().getShopMissileCases(1));
        assertEquals(15, UserData.getInstance().getWorld());
    }

    @Test
    public void theSelectedCharacterIsTheOneModeOnePlays() throws Exception {
        Game game = Game.start();
        UserData.getInstance().setWorld(100);
        tap(game, SHOP);
        tap(game, item(3)); // Bought,
        tap(game, item(3)); // then selected.
        assertEquals(2, UserData.getInstance().getShopMissileCases(3));
        // Selecting item 3 puts the earlier selection, item 0, back to owned.
        assertEquals(1, UserData.getInstance().getShopMissileCases(0));
        ShopItem third = (ShopItem) ((Scene) game.activity.getEngine().getScene().getChildScene()).getChildByIndex(4);
        assertEquals(0.6f, third.getAlpha(), 0);
        game.back();
        tap(game, PLAY);
        // Mode one has then finished loading, so gPlayerRegion holds the selected character: 36 +
        // 2 x 3 = 42 pixels a frame.
        game.wait(0.6f);
        // Character i is (36 + 2i) pixels wide a frame; n4.png is the fourth.
        assertEquals(42, ResourcesManager.getInstance().gPlayerRegion.getWidth(), 0);
    }
}
