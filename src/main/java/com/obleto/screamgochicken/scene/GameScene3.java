/*
 * Replaces GameScene's world and play step. Each update, the voice band steers player3 up, level
 * or down instead of jumping. The world still moves through scroll, so silence stops the scrolling
 * and the distance as well as lowering the player. Platforms have physics bodies and end the run
 * through beginContact. The wheels have none, so play checks them by sprite overlap. restart and
 * getSceneType point back to this mode.
 */
package com.obleto.screamgochicken.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.obleto.screamgochicken.manager.SceneManager;
import com.obleto.screamgochicken.manager.SceneManager.SceneType;
import com.obleto.screamgochicken.object.Objects3;
import com.obleto.screamgochicken.object.Player3;
import com.obleto.screamgochicken.object.Wheel;
import com.obleto.screamgochicken.object.Wheel3;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;

/**
 * Mode 3: the voice flies the player, a shout up, talk level, silence down, past scrolling
 * platforms, wheels that cross the screen and wheels that bob; touching any of them, or leaving
 * the screen, ends the run.
 */
public class GameScene3 extends GameScene {

    /**
     * GameScene's player, grounds and notes stay unset here; play and the contact callbacks that
     * would read them are overridden.
     */
    private Player3 player3;
    private List<Objects3> platforms;
    private List<Wheel3> crossingWheels;
    private List<Wheel> bobbingWheels;

    @Override
    protected void createWorld() {
        attachChild(new Sprite(240, 400, resourcesManager.gBackgroundRegion, vbom));
        platforms = new ArrayList<Objects3>();
        crossingWheels = new ArrayList<Wheel3>();
        bobbingWheels = new ArrayList<Wheel>();
        for (int i = 0; i < 4; i++) {
            // Four platforms at x 500, 720, 940 and 1160, each at a random height from 100 to 699.
            Objects3 platform = new Objects3(500 + i * 220, 100 + random.nextInt(600), 100, 30, mPhysicsWorld, vbom);
            attachChild(platform);
            platforms.add(platform);
        }
        for (int i = 0; i < 2; i++) {
            // Each wheel gets its own copy of the region, so the frame shown by one does not
            // change another's. A crossing wheel waits inactive until play launches it.
            Wheel3 wheel3 = new Wheel3(600, 0, resourcesManager.gWheelRegion.deepCopy(), vbom);
            attachChild(wheel3);
            crossingWheels.add(wheel3);
            // Two bobbing wheels, at x 700 and 1100, each at a height from 250 to 549. move is
            // called once here, at creation.
            Wheel wheel = new Wheel(700 + i * 400, 250 + random.nextInt(300), resourcesManager.gWheelRegion.deepCopy(), vbom);
            wheel.move();
            attachChild(wheel);
            bobbingWheels.add(wheel);
        }
        player3 = new Player3(100, 500, resourcesManager.gSoundRegion, mPhysicsWorld, vbom);
        attachChild(player3);
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(player3, player3.getBody(), true, false));
    }

    @Override
    protected void play(final int pVoice, final float pSecondsElapsed) {
        followBody(player3.getBody(), player3.getFootBody(), player3.getWholeBody().getHeight());
        if (pVoice == SHOUT) {
            player3.moveUp();
        } else if (pVoice == TALK) {
            player3.moveMiddle();
        } else {
            player3.moveDown();
        }
        int speed = scroll(pVoice, pSecondsElapsed);
        for (Objects3 platform : platforms) {
            platform.moveX(speed);
            if (platform.getX() <= -199) {
                // Body and sprite go together to x 680, past the right edge, at a fresh height
                // from 100 to 699.
                platform.getPhysicBody().setTransform(680 / PIXELS, (100 + random.nextInt(600)) / PIXELS, 0);
                platform.setX(680);
            }
        }
        for (Wheel3 wheel3 : crossingWheels) {
            // A wheel that has left on the left turns inactive. An inactive one is relaunched with
            // a chance of 1 in 100 on each update, never in the same update it stopped. It
            // relaunches at a height from 100 to 699, with a second argument from 3 to 5.
            if (wheel3.isActive() && wheel3.getX() <= -199) {
                wheel3.setActive(false);
            } else if (!wheel3.isActive() && random.nextInt(100) == 0) {
                wheel3.setActive(true);
                wheel3.move(100 + random.nextInt(600), 3 + random.nextInt(3));
            }
            if (wheel3.isActive() && player3.collidesWith(wheel3)) {
                die();
                return;
            }
        }
        for (Wheel wheel : bobbingWheels) {
            // These wheels have no body, so the speed in metres a second is turned into pixels
            // here. Example: speed -5 at the default 32 pixels a metre over 0.016 s gives -5 × 32
            // × 0.016 = -2.56 px.
            wheel.setX(wheel.getX() + speed * PIXELS * pSecondsElapsed);
            if (wheel.getX() <= -199) {
                wheel.setX(680);
            }
            if (player3.collidesWith(wheel)) {
                die();
                return;
            }
        }
        // The screen is 800 tall; the run ends when the player leaves through the top or the
        // bottom.
        if (player3.getY() < 0 || player3.getY() > 800) {
            die();
        }
    }

    /**
     * The shared end for every death in this mode.
     */
    private void die() {
        player3.die();
        gameOver(resourcesManager.dieSound);
    }

    @Override
    public void beginContact(Contact contact) {
        // Any platform contact ends the run. No foot contacts are counted in this mode, so
        // endContact has nothing to do.
        if (touches(contact, "player", "platform")) {
            die();
        }
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    protected void restart() {
        SceneManager.getInstance().loadGameSceneToReset3(engine);
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_SCROLL3;
    }
}
