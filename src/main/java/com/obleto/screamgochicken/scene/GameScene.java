package com.obleto.screamgochicken.scene;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.obleto.screamgochicken.base.BaseScene;
import com.obleto.screamgochicken.extras.UserData;
import com.obleto.screamgochicken.manager.SceneManager;
import com.obleto.screamgochicken.manager.SceneManager.SceneType;
import com.obleto.screamgochicken.object.Nota;
import com.obleto.screamgochicken.object.Objects;
import com.obleto.screamgochicken.object.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;

/**
 * Mode 1, and what the three modes share: the microphone read at each update into silence, talk or
 * shout, the physics world, the distance and the game over with restart and menu. Talking runs
 * over the grounds, shouting jumps and throws a note, silence stands; the sea below ends the run.
 */
public class GameScene extends BaseScene implements ContactListener, IOnAreaTouchListener {

    protected static final int SILENCE = 0;
    protected static final int TALK = 1;
    protected static final int SHOUT = 2;
    // The loudest sample of a read, out of 32767, that counts as talk and as a shout.
    private static final int TALK_LEVEL = 2000;
    private static final int SHOUT_LEVEL = 12000;
    // How fast the world scrolls left while the voice is heard, in metres a second.
    private static final int SPEED = 5;
    /**
     * Pixels per metre. Body positions are in metres, so a sprite's x is divided by this before it
     * is given to setTransform.
     */
    protected static final float PIXELS = PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT;

    protected PhysicsWorld mPhysicsWorld;
    protected Random random;
    private AudioRecord recorder;
    private short[] samples;
    private int voice;
    private AnimatedSprite mic;
    private Text distanceText;
    private float distance;
    private boolean gameOver;
    private AnimatedSprite restartButton;
    private AnimatedSprite menuButton;

    private Player player;
    // Fields are set in createScene, which the BaseScene constructor runs before any field
    // initializer here.
    private List<Objects> grounds;
    private Nota[] notas;

    @Override
    public void createScene() {
        random = new Random();
        // Gravity of -20 pulls down, since y grows upward on this screen.
        mPhysicsWorld = new PhysicsWorld(new Vector2(0, -20), false);
        mPhysicsWorld.setContactListener(this);
        // The world steps only while it is registered as an update handler. gameOver unregisters
        // it, which freezes every body.
        registerUpdateHandler(mPhysicsWorld);
        createWorld();

        mic = new AnimatedSprite(440, 760, resourcesManager.gMicRegion, vbom);
        attachChild(mic);
        distanceText = new Text(240, 760, resourcesManager.fGDistance, "0", vbom);
        attachChild(distanceText);
        setOnAreaTouchListener(this);

        int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer size is in bytes and each 16-bit sample takes two, so this holds half as many
        // shorts.
        samples = new short[bufferSize / 2];
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // Without the microphone permission the recorder does not start, and the game hears silence.
        if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
            recorder.startRecording();
        }
        registerUpdateHandler(new IUpdateHandler() {
            public void onUpdate(final float pSecondsElapsed) {
                if (!gameOver) {
                    play(readVoice(), pSecondsElapsed);
                    distanceText.setText("" + (int) distance);
                }
            }

            public void reset() {
            }
        });
    }

    /**
     * The background, then grounds of three widths with gaps between them, the player over the
     * first and the notes it throws.
     */
    protected void createWorld() {
        attachChild(new Sprite(240, 400, resourcesManager.gBackgroundRegion, vbom));
        attachChild(new Sprite(380, 680, resourcesManager.gSunRegion, vbom));
        attachChild(new Sprite(380, 680, resourcesManager.gCoreSunRegion, vbom));
        attachChild(new Sprite(240, 200, resourcesManager.gMountainRegion, vbom));
        attachChild(new Sprite(240, 50, resourcesManager.gSeaRegion, vbom));
        attachChild(new Sprite(240, 40, resourcesManager.gSeaRegion2, vbom));
        attachChild(new Sprite(240, 30, resourcesManager.gSeaRegion3, vbom));
        attachChild(new Sprite(240, 20, resourcesManager.gSeaRegion4, vbom));

        grounds = new ArrayList<Objects>();
        notas = new Nota[4];
        float right = 0;
        for (int i = 0; i < 5; i++) {
            // The first ground is 300 wide, spanning x 0 to 300, so the player at x 100 starts
            // over it. The others are 100, 200 or 300 wide.
            float width = i == 0 ? 300 : 100 * (1 + random.nextInt(3));
            Objects ground = new Objects(right + width / 2, 150, width, 300, mPhysicsWorld, vbom);
            attachChild(ground);
            grounds.add(ground);
            // right is the edge of the last ground plus the gap before the next one.
            right += width + gap();
        }
        for (int i = 0; i < notas.length; i++) {
            notas[i] = new Nota(100, 0, i % 2 == 0 ? resourcesManager.gNotaRegion : resourcesManager.gNotaRegion2, vbom);
            attachChild(notas[i]);
        }
        player = new Player(100, 500, resourcesManager.gPlayerRegion, mPhysicsWorld, vbom);
        attachChild(player);
        // The connector copies the body's position to the sprite but not its rotation.
        mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(player, player.getBody(), true, false));
    }

    /**
     * The loudest sample since the last read picks the band; a read that brings nothing new keeps
     * the band that was heard. The microphone icon grows with the level.
     */
    private int readVoice() {
        // The non-blocking read returns only what has arrived, so the update thread never waits;
        // it returns 0 when nothing is new.
        int read = recorder.read(samples, 0, samples.length, AudioRecord.READ_NON_BLOCKING);
        if (read > 0) {
            int loudest = 0;
            for (int i = 0; i < read; i++) {
                // The short is widened to int first, so Math.abs(-32768) gives 32768 without
                // overflow.
                loudest = Math.max(loudest, Math.abs(samples[i]));
            }
            // The scale runs from 0.5 at silence to 1.5 at full level; a level of 12000 gives
            // about 0.87.
            mic.setScale(0.5f + loudest / 32768f);
            // A level of 12000 or more is a shout, 2000 to 11999 is talk, and anything lower is
            // silence.
            voice = loudest >= SHOUT_LEVEL ? SHOUT : loudest >= TALK_LEVEL ? TALK : SILENCE;
        }
        return voice;
    }

    protected void play(final int pVoice, final float pSecondsElapsed) {
        followBody(player.getBody(), player.getFootBody(), player.getWholeBody().getHeight());
        if (pVoice == SILENCE) {
            player.stopAnimation();
        } else if (pVoice == TALK) {
            player.startAnimation();
        } else {
            player.jump();
            player.stopAnimationJump();
            throwNota();
        }
        int speed = scroll(pVoice, pSecondsElapsed);
        for (Objects ground : grounds) {
            ground.moveX(speed);
        }
        // right is worked out once and then advanced by each placement. Two grounds recycled in
        // the same update therefore do not land on top of each other.
        float right = rightEdge(grounds);
        for (Objects ground : grounds) {
            // A ground whose centre is at -199 or less is off the left of the screen and is moved
            // to the far right.
            if (ground.getX() <= -199) {
                right = placeAfter(ground, ground.getPhysicBody(), right);
                ground.resetCoin();
            }
            if (ground.getCoin().isVisible() && player.collidesWith(ground.getCoin())) {
                resourcesManager.coinSound.play();
                ground.destroyCoin();
                // Each coin taken adds one to the count that UserData keeps as world.
                UserData.getInstance().setWorld(UserData.getInstance().getWorld() + 1);
            }
        }
        // Below y 100 the player is in the sea.
        if (player.getY() < 100) {
            player.die();
            gameOver(resourcesManager.waterSound);
        }
    }

    /**
     * The speed at which the world moves for this voice, counted into the distance.
     */
    protected int scroll(final int pVoice, final float pSecondsElapsed) {
        int speed = pVoice == SILENCE ? 0 : -SPEED;
        // Speed is 0 or -5, so talk adds 5 a second: two seconds of talk add 10 to the distance.
        distance -= speed * pSecondsElapsed;
        return speed;
    }

    /**
     * The gap before a ground, which a jump clears.
     */
    protected int gap() {
        // A value from 60 to 139.
        return 60 + random.nextInt(80);
    }

    protected static float rightEdge(final List<? extends Shape> pGrounds) {
        float right = 0;
        for (Shape ground : pGrounds) {
            // A ground's right edge is its centre plus half its width. An empty list gives 0.
            right = Math.max(right, ground.getX() + ground.getWidth() / 2);
        }
        return right;
    }

    /**
     * Moves a ground that has left the screen, with its body, a gap after pRight; returns its
     * right edge.
     */
    protected float placeAfter(final Shape pGround, final Body pBody, final float pRight) {
        float x = pRight + gap() + pGround.getWidth() / 2;
        // The body is moved in metres with its angle reset to 0, and the sprite is moved with it.
        pBody.setTransform(x / PIXELS, pGround.getY() / PIXELS, 0);
        pGround.setX(x);
        return x + pGround.getWidth() / 2;
    }

    private void throwNota() {
        for (Nota nota : notas) {
            if (!nota.isActive()) {
                // One of three paths, chosen at random.
                int way = random.nextInt(3);
                if (way == 0) nota.move(player.getY());
                else if (way == 1) nota.move2(player.getY());
                else nota.move3(player.getY());
                // A shout throws at most one note, and none while all four are in the air.
                return;
            }
        }
    }

    /**
     * Keeps a player's foot sensor under its body, since nothing joins the two.
     */
    protected void followBody(final Body pBody, final Body pFoot, final float pBodyHeight) {
        // The foot goes half the body's height below the body's centre, converted to metres, and
        // takes the body's velocity.
        pFoot.setTransform(pBody.getPosition().x, pBody.getPosition().y - pBodyHeight / 2 / PIXELS, 0);
        pFoot.setLinearVelocity(pBody.getLinearVelocity());
    }

    /**
     * Ends the run: the distance, the mode's best kept, and the restart and menu buttons.
     */
    protected void gameOver(final Sound pSound) {
        // Two contacts in one physics step can both end the run.
        if (gameOver) {
            return;
        }
        pSound.play();
        gameOver = true;
        unregisterUpdateHandler(mPhysicsWorld);
        // This counts on the three scroll types being consecutive in SceneType, starting with
        // SCENE_SCROLL, so mode is 0, 1 or 2.
        int mode = getSceneType().ordinal() - SceneType.SCENE_SCROLL.ordinal();
        if ((int) distance > UserData.getInstance().getHighScores(mode)) {
            UserData.getInstance().setHighScores(mode, (int) distance);
        }
        attachChild(new Text(240, 520, resourcesManager.fGDistance2, "" + (int) distance, vbom));
        // Each button gets its own copy of the region, since the tile index lives in the region.
        // Otherwise setting tile 1 on the menu button would change the restart button too.
        restartButton = new AnimatedSprite(140, 380, resourcesManager.gButtonRegion.deepCopy(), vbom);
        menuButton = new AnimatedSprite(340, 380, resourcesManager.gButtonRegion.deepCopy(), vbom);
        menuButton.setCurrentTileIndex(1);
        attachChild(restartButton);
        attachChild(menuButton);
        registerTouchArea(restartButton);
        registerTouchArea(menuButton);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only the release acts, so one tap does not fire twice.
        if (pSceneTouchEvent.isActionUp()) {
            resourcesManager.buttonClickSound.play();
            if (pTouchArea == restartButton) {
                restart();
            } else {
                SceneManager.getInstance().loadMenuSceneFromScroll(engine);
            }
        }
        return true;
    }

    protected void restart() {
        SceneManager.getInstance().loadGameSceneToReset(engine);
    }

    /**
     * Whether the contact is between bodies with these two user data, in either order.
     */
    protected static boolean touches(final Contact pContact, final String pFirst, final String pSecond) {
        Object a = pContact.getFixtureA().getBody().getUserData();
        Object b = pContact.getFixtureB().getBody().getUserData();
        return pFirst.equals(a) && pSecond.equals(b) || pFirst.equals(b) && pSecond.equals(a);
    }

    @Override
    public void beginContact(Contact contact) {
        if (touches(contact, "foot", "ground")) {
            // Begin and end must stay paired, or the player's count of foot contacts drifts.
            player.increaseFootContacts();
        }
    }

    @Override
    public void endContact(Contact contact) {
        if (touches(contact, "foot", "ground")) {
            player.decreaseFootContacts();
        }
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }

    @Override
    public void onBackKeyPressed() {
        SceneManager.getInstance().loadMenuSceneFromScroll(engine);
    }

    @Override
    public SceneType getSceneType() {
        return SceneType.SCENE_SCROLL;
    }

    @Override
    public void disposeScene() {
        // stop is called only on a recorder that initialized, but release is always called.
        if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
            recorder.stop();
        }
        recorder.release();
        mPhysicsWorld.dispose();
        this.detachSelf();
        this.dispose();
    }
}
