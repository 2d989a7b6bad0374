/*
 * Replaces GameScene's world and per-update play step. It keeps the base's microphone bands,
 * distance counting, ground recycling and game over. Only a shout acts on player2 here; talk and
 * silence differ only in whether the world scrolls. The contact callbacks count foot-on-ground
 * contacts for player2. restart and getSceneType point back to this mode, and gameOver uses the
 * scene type to choose the high-score slot.
 */
package com.obleto.screamgochicken.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.obleto.screamgochicken.manager.SceneManager;
import com.obleto.screamgochicken.manager.SceneManager.SceneType;
import com.obleto.screamgochicken.object.Objects2;
import com.obleto.screamgochicken.object.Player2;
import com.obleto.screamgochicken.object.Wheel2;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;

/**
 * Mode 2: talking scrolls black grounds and wheel pairs, shouting jumps; a wheel that shows and is
 * touched, or a fall below the screen, ends the run.
 */
public class GameScene2 extends GameScene {

    /**
     * Kept apart from GameScene's player, grounds and notes, which stay unset in this mode. Each
     * base method that reads them, play and the two contact callbacks, is overridden here.
     */
    private Player2 player2;
    private List<Objects2> grounds2;
    private List<Wheel2> wheels;

    @Override
    protected void createWorld() {
        attachChild(new Sprite(240, 400, resourcesManager.gBackgroundRegion2, vbom));
        grounds2 = new ArrayList<Objects2>();
        wheels = new ArrayList<Wheel2>();
        float right = 0;
        for (int i = 0; i < 5; i++) {
            // The first ground is 300 wide and starts at x 0, so it lies under the player at x
            // 100. Later ones are 100, 200 or 300 wide, each a gap of 60 to 139 after the last.
            // Example: a gap of 75 puts the next left edge at 375, and a 200-wide ground there is
            // centred at 475.
            float width = i == 0 ? 300 : 100 * (1 + random.nextInt(3));
            // Centred at y 100 and 200 tall, so its top is at y 200.
            Objects2 ground = new Objects2(right + width / 2, 100, width, 200, mPhysicsWorld, vbom);
            ground.setType(2);
            attachChild(ground);
            grounds2.add(ground);
            right += width + gap();
        }
        for (int i = 0; i < 3; i++) {
            // The three wheels start at x 500, 760 and 1020, 260 apart. The 780 jump below is 3 ×
            // 260, which keeps that spacing.
            Wheel2 wheel = new Wheel2(500 + i * 260, 590, 30, 30, mPhysicsWorld, resourcesManager, vbom);
            wheel.setPositionY(570 + random.nextInt(30));
            wheel.setType(1 + random.nextInt(3));
            attachChild(wheel);
            wheels.add(wheel);
        }
        player2 = new Player2(100, 500, resourcesManager.gSoundRegion, mPhysicsWorld, vbom);
        attachChild(player2);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(player2, player2.getBody(), true, false));
    }

    @Override
    protected void play(final int pVoice, final float pSecondsElapsed) {
        followBody(player2.getBody(), player2.getFootBody(), player2.getWholeBody().getHeight());
        if (pVoice == SHOUT) {
            player2.jump();
        }
        int speed = scroll(pVoice, pSecondsElapsed);
        for (Objects2 ground : grounds2) {
            ground.moveX(speed);
        }
        // The right edge is taken once before recycling. Each moved ground returns its own right
        // edge as the new one, so two grounds leaving in one update are queued one after the
        // other.
        float right = rightEdge(grounds2);
        for (Objects2 ground : grounds2) {
            if (ground.getX() <= -199) {
                right = placeAfter(ground, ground.getPhysicBody(), right);
            }
        }
        for (Wheel2 wheel : wheels) {
            wheel.moveX(speed);
            if (wheel.getX() <= -199) {
                // The body is moved in metres together with the sprite in pixels. Example: a wheel
                // at x -200 reappears at x 580, just past the 480-wide screen.
                wheel.getPhysicBody().setTransform((wheel.getX() + 780) / PIXELS, wheel.getY() / PIXELS, 0);
                wheel.setX(wheel.getX() + 780);
                // Each pass gets a new height between 570 and 599 and a new type from 1 to 3.
                wheel.setPositionY(570 + random.nextInt(30));
                wheel.setType(1 + random.nextInt(3));
            }
            // The first child is the wheel on the body, the second its mirror below.
            for (int i = 0; i < 2; i++) {
                Shape half = (Shape) wheel.getChildByIndex(i);
                // A half at alpha 0 is hidden and cannot end the run.
                if (half.getAlpha() > 0 && player2.collidesWith(half)) {
                    player2.die();
                    gameOver(resourcesManager.dieSound);
                    // Stops the checks once the run is over; gameOver would ignore a second call
                    // anyway.
                    return;
                }
            }
        }
        // The player has fallen through a gap to below the screen's bottom edge.
        if (player2.getY() < 0) {
            player2.die();
            gameOver(resourcesManager.dieSound);
        }
    }

    @Override
    public void beginContact(Contact contact) {
        if (touches(contact, "foot", "ground")) {
            player2.increaseFootContacts();
        }
    }

    @Override
    public void endContact(Contact contact) {
        if (touches(contact, "foot", "ground")) {
            player2.decreaseFootContacts();
        }
    }

    @Override
    protected void restart() {
        SceneManager.getInstance().loadGameSceneToReset2(engine);
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_SCROLL2;
    }
}
