/*
 * Keeps one shared instance that loads and holds the game's textures, fonts, music and sounds, and
 * exposes them as public fields for the scenes to read. prepareManager must run first, because
 * every loader reads the activity or engine stored there. The loaders each serve one stage: the
 * splash screen, the menu (graphics, then audio, then fonts) and the scrolling game scene. The
 * game-scene loader also picks a random background, stores that choice in UserData, and picks the
 * player sprite from the shop state kept in UserData. The unload methods release only some of the
 * atlases that were loaded.
 */
package com.obleto.screamgochicken.manager;

import android.graphics.Color;

import com.obleto.screamgochicken.GameActivity;
import com.obleto.screamgochicken.extras.UserData;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager
{
    /**
     * Created eagerly when the class loads, so getInstance never returns null. Its public fields
     * stay null until the matching load method has run.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    /**
     * These four references are set only by prepareManager. Any load method called before it
     * dereferences null.
     */
    public Engine engine;
    public GameActivity activity;
    public BoundCamera camera;
    public VertexBufferObjectManager vbom;

    /**
     * All three fonts are created by loadFonts. fLoading is also assigned by loadFontsLoading, so
     * whichever of the two runs last decides which font it holds.
     */
    public Font fGDistance, fLoading, fGDistance2;

    public ITextureRegion splashRegion;
    public ITextureRegion alienHeadRegion;
    /**
     * Plain atlases placed by explicit coordinates, used only by loadSplashScreen.
     */
    private BitmapTextureAtlas splashTextureAtlas;
    private BitmapTextureAtlas splashTextureAtlas2;

    /**
     * Buildable atlases: regions get their positions when build packs them. mMenuTextureAtlas2
     * holds only the shop background.
     */
    private BuildableBitmapTextureAtlas mMenuTextureAtlas;
    private BuildableBitmapTextureAtlas mMenuTextureAtlas2;
    /**
     * mFbButtonsRegion is declared with the menu regions but is filled in loadScrollGraphics.
     */
    public ITiledTextureRegion mAlienHeadRegion, mPlayButton, mMenuButtons, mFbButtonsRegion;
    public ITextureRegion mBackgroundRegion,mHowToExitRegion,mHowToBackRegion;
    public ITiledTextureRegion mCoinRegion;
    public ITextureRegion mShopBackRegion;
    public ITiledTextureRegion  mShopItemBackRegion;
    /**
     * sPlayer1 to sPlayer8 come from n1 to n8 and sPlayer9 to sPlayer15 from m1 to m7. So
     * sPlayer(k+1) shows the same image that loadScrollGraphics picks for shop index k.
     */
    public ITiledTextureRegion sPlayer1, sPlayer2, sPlayer3, sPlayer4, sPlayer5, sPlayer6, sPlayer7, sPlayer8, sPlayer9,
            sPlayer10, sPlayer11, sPlayer12, sPlayer13, sPlayer14, sPlayer15; 

    public Music backgroundMusic;
    public Sound buttonClickSound, dieSound, waterSound, coinSound;

    /**
     * Both fields are written only by loadScrollGraphics. randomNumberConcept keeps the last
     * background choice, from 0 to 4.
     */
    Random r;
    int randomNumberConcept=0;

    /**
     * Three 1024x1024 game atlases. The scroll images are split across them, and only
     * gTextureAtlas is released by unloadScrollTextures.
     */
    private BuildableBitmapTextureAtlas gTextureAtlas, gTextureAtlas2, gTextureAtlas3;

    public ITiledTextureRegion gPlayerRegion, gButtonRegion, gWheelRegion,
            gDoyoulikeRegion, gDoyoulikeButtonsRegion,
            gMicRegion, gSoundRegion, gCoinRegion;
    public ITextureRegion gBackgroundRegion, gBackgroundRegion2, gSunRegion, gCoreSunRegion, gMountainRegion,
            gSeaRegion, gSeaRegion2, gSeaRegion3, gSeaRegion4, gP2Region, gP1Region, gP3Region, gNotaRegion2, gNotaRegion;

    /**
     * Graphics are loaded first, then audio, then fonts. Each step depends only on prepareManager
     * having run.
     */
    public void loadMenuResources()
    {
        loadMenuGraphics();
        loadAudios();
        loadFonts();
    }
    private void loadMenuGraphics()
    {
        // The asset base path is static state shared by the region factory, so each loader sets it
        // again before it creates regions.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // Two 1024x1024 bilinear atlases. The first holds every menu region except the shop
        // background.
        mMenuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        mMenuTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // Three columns and one row give three animation frames per character sheet.
        sPlayer1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/n1.png", 3, 1);
        sPlayer2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/n2.png", 3, 1);
        sPlayer3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/n3.png", 3, 1);
        sPlayer4 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/n4.png", 3, 1);
        sPlayer5 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/n5.png", 3, 1);
        sPlayer6 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/n6.png", 3, 1);
        sPlayer7 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/n7.png", 3, 1);
        sPlayer8 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/n8.png", 3, 1);
        sPlayer9 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/m1.png", 3, 1);
        sPlayer10 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/m2.png", 3, 1);
        sPlayer11 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/m3.png", 3, 1);
        sPlayer12 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/m4.png", 3, 1);
        sPlayer13 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/m5.png", 3, 1);
        sPlayer14 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/m6.png", 3, 1);
        sPlayer15 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "players/m7.png", 3, 1);
        mPlayButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "playButton.png", 1, 1);
        // One column and four rows: four stacked button tiles.
        mMenuButtons = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "menuButtons.png", 1, 4);
        mAlienHeadRegion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "alienHead.png", 1, 1);
        mBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTextureAtlas, activity, "back.png");
        mCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "coinCount.png", 1, 1);
        mHowToExitRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTextureAtlas, activity, "exitHowTo.png");
        mHowToBackRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTextureAtlas, activity, "backHowTo.png");
        // The shop background is the only region placed in the second menu atlas.
        mShopBackRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuTextureAtlas2, activity, "shopBack.png");
        // Two stacked tiles, one column by two rows.
        mShopItemBackRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMenuTextureAtlas, activity, "shopItemBack.png", 1, 2);

        try {
            // The builder packs every added source, with the arguments 1, 1, 1 as its spacing and
            // padding. If the sources do not fit, build throws. The exception is logged, and every
            // step after the throw is skipped, so that atlas is never loaded.
            this.mMenuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
            this.mMenuTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
            this.mMenuTextureAtlas.load();
            this.mMenuTextureAtlas2.load();
        } catch (final TextureAtlasBuilderException e){ Debug.e(e); }
    }

    /**
     * The unload is posted to the engine's update thread instead of running on the caller's
     * thread. Only mMenuTextureAtlas is released; the atlas holding the shop background stays
     * loaded.
     */
    public void unloadMenuTextures()
    {
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                mMenuTextureAtlas.unload();
            }
        });
    }
    /**
     * Builds a size-12 white loading font in its own 256x256 premultiplied-alpha texture and loads
     * it at once. The result replaces any fLoading set earlier.
     */
    private void loadFontsLoading()
    {
        FontFactory.setAssetBasePath("font/");
        ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        fLoading = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "loading.ttf", 12, true, Color.WHITE, 0, Color.WHITE);
        fLoading.load();
    }

    private void loadScrollGraphics()
    {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // Pick one of five background concepts at random (0..4)
        r = new Random();
        // nextInt(1000) gives 0 to 999, so this line gives 1 to 1000. That range holds exactly 200
        // numbers of each remainder mod 5, so the next line picks 0 to 4 evenly. For example, 7
        // becomes 2 and 1000 becomes 0.
        randomNumberConcept = 1 + r.nextInt(1000);
        randomNumberConcept = randomNumberConcept % 5;
        // Records the chosen concept in UserData under first argument 0, so other code can read
        // which background was picked.
        UserData.getInstance().setConceptsOfGamesceneConceptAndGrass(0, randomNumberConcept);

        gTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        gTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        gTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        // The currently selected player is the shop item marked with state 2
        int player=0;
        // Scans the 15 shop entries and stops at the first one whose state is 2. If none has state
        // 2, player stays 0 and the default sheet is used.
        for (int i=0;i<15;i++) {
            if (UserData.getInstance().getShopMissileCases(i) == 2) {
                player = i;
                break;
            }
        }

        // Shop index to sheet: 1 to 7 map to n2 to n8, and 8 to 14 map to m1 to m7. For example, 9
        // gives m2. Index 0, or no match, falls to the final else, which gives n1.
        if(player==1)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/n2.png", 3, 1);
        else  if(player==2)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/n3.png", 3, 1);
        else  if(player==3)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/n4.png", 3, 1);
        else  if(player==4)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/n5.png", 3, 1);
        else   if(player==5)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/n6.png", 3, 1);
        else   if(player==6)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/n7.png", 3, 1);
        else   if(player==7)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/n8.png", 3, 1);
        else  if(player==8)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/m1.png", 3, 1);
        else   if(player==9)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/m2.png", 3, 1);
        else  if(player==10)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/m3.png", 3, 1);
        else  if(player==11)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/m4.png", 3, 1);
        else  if(player==12)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/m5.png", 3, 1);
        else   if(player==13)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/m6.png", 3, 1);
        else   if(player==14)
            gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/m7.png", 3, 1);
        else gPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "players/n1.png", 3, 1);
        // The remaining regions are split across the three atlases. gTextureAtlas takes the UI,
        // player and coin images; gTextureAtlas2 takes sea2, p1, p3 and the second background;
        // gTextureAtlas3 takes the other scenery.
        gNotaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "nota.png");
        gNotaRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "nota2.png");
        // One column by three rows: three button tiles.
        gButtonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "cButtons.png", 1, 3);
        // A menu-named field filled here, so it is set only after the scroll resources have
        // loaded.
        mFbButtonsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "cButtons2.png", 1, 2);
        gMicRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "mic.png", 1, 1);
        // A 2x2 grid gives four tiles.
        gSoundRegion= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "sound.png", 2, 2);
        gWheelRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "wheel.png", 1, 1);
        gDoyoulikeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "doulike.png", 1, 1);
        gDoyoulikeButtonsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "doulikeButtons.png", 1, 2);
        gSeaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas3, activity, "sea1.png");
        gSeaRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2, activity, "sea2.png");
        gSeaRegion3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas3, activity, "sea3.png");
        gSeaRegion4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas3, activity, "sea4.png");
        gMountainRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas3, activity, "mountain.png");
        gSunRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas3, activity, "sun.png");
        gCoreSunRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas3, activity, "coreSun.png");
        gP1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2, activity, "p1.png");
        gP2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas3, activity, "p2.png");
        gP3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2, activity, "p3.png");
        // Sixteen columns by two rows give 32 coin frames.
        gCoinRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gTextureAtlas, activity, "coin.png", 16, 2);
        // Concept 1 to 4 loads backs/1 to backs/4. Concept 0 falls to the else and loads backs/5.
        if(randomNumberConcept==1)
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "backs/1.png");
        else if(randomNumberConcept==2)
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "backs/2.png");
        else if(randomNumberConcept==3)
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "backs/3.png");
        else if(randomNumberConcept==4)
            gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "backs/4.png");
        else gBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas, activity, "backs/5.png");
        // The same back.png asset as the menu background, loaded again into this scene's own
        // atlas.
        gBackgroundRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gTextureAtlas2, activity, "back.png");

        try {
            // Each atlas is built and then loaded before the next one. If any build throws, the
            // later atlases are neither built nor loaded.
            this.gTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
            this.gTextureAtlas.load();
            this.gTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
            this.gTextureAtlas2.load();
            this.gTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
            this.gTextureAtlas3.load();
        } catch (final TextureAtlasBuilderException e){ Debug.e(e); }
    }

    /**
     * Each call makes new atlases, rolls the background concept again and reads the shop state
     * again. Atlases from an earlier call are not unloaded here.
     */
    public void loadScrollResources()
    {
        loadScrollGraphics();

    }

    /**
     * Runs on the engine's update thread. Only gTextureAtlas is released; the other two scroll
     * atlases stay loaded.
     */
    public void unloadScrollTextures()
    {
        engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                gTextureAtlas.unload();
            }
        });
    }

    /**
     * Creates the background music and four sound effects from the mfx folder. An IOException only
     * prints a stack trace. Fields assigned before the failing asset keep their new objects, and
     * the rest keep whatever they held before.
     */
    private void loadAudios()
    {
        try
        {
            // Uses the application context rather than the activity to open the asset.
            backgroundMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity.getApplicationContext(), "mfx/background.ogg");

            buttonClickSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/buttonClick.ogg");
            dieSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/die.ogg");
            waterSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/water.ogg");
            coinSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity.getApplicationContext(), "mfx/coin.ogg");

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Each font gets its own 256x256 premultiplied-alpha texture, so their glyphs never compete
     * for space. The same flappy.TTF file is loaded at 44 and at 72, and loading.ttf at 16.
     */
    private void loadFonts()
    {
        FontFactory.setAssetBasePath("font/");

        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final ITexture mainFontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        final ITexture mainFontTexture3 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // The arguments after the size are antialiasing on, white fill, stroke width 0 and stroke
        // color 0.
        fGDistance = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "flappy.TTF", 44, true, Color.WHITE, 0,0);
        fLoading = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture2, activity.getAssets(), "loading.ttf", 16, true, Color.WHITE, 0,0);
        fGDistance2 = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture3, activity.getAssets(), "flappy.TTF", 72, true, Color.WHITE, 0,0);

        // A font's glyphs can be drawn only after load has run, which is why all three are loaded
        // here.
        fLoading.load();
        fGDistance.load();
        fGDistance2.load();
    }

    /**
     * Uses plain atlases with each image placed at 0,0. The images must fit inside 512x64 and
     * 64x64, which are fixed sizes with no packing.
     */
    public void loadSplashScreen()
    {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 64, TextureOptions.BILINEAR);
        // The 64x64 atlas holds only the alien head shown on the splash.
        splashTextureAtlas2 = new BitmapTextureAtlas(activity.getTextureManager(), 64, 64, TextureOptions.BILINEAR);
        splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        alienHeadRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas2, activity, "alienHead.png", 0, 0);
        splashTextureAtlas.load();
        splashTextureAtlas2.load();
    }

    /**
     * Runs on the caller's thread, not through runOnUpdateThread. It unloads only the splash atlas
     * and clears splashRegion; alienHeadRegion and its atlas stay loaded.
     */
    public void unloadSplashScreen()
    {
        splashTextureAtlas.unload();
        splashRegion = null;
    }

    /**
     * Must run before any load method. Calling it again replaces all four references for every
     * later load.
     */
    public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom)
    {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    /**
     * Returns the single instance created in the static field.
     */
    public static ResourcesManager getInstance()
    {
        return INSTANCE;
    }
}
