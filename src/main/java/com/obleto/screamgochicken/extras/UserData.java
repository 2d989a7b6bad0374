/*
 * Keeps the game's saved progress, settings and shop state in one Android SharedPreferences file,
 * and mirrors each stored value in an in-memory field. getInstance() gives a single shared object,
 * and init(Context) must run before any setter: it opens the file, creates the one editor, and
 * copies each stored value, or its default, into the fields. Getters then read only the fields.
 * Each setter updates its field, puts the value under its key and commits at once. Indexed values
 * use parallel arrays: element i of a field is saved under element i of the matching key array.
 */
package com.obleto.screamgochicken.extras;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All instance methods are synchronized on this object, so a getter waits while a setter writes
 * its field and commits. The public m-fields can also be assigned directly, but such a write
 * changes only memory, skips the lock, and is saved only when the matching setter runs.
 */
public class UserData {
    // ===========================================================
    // Constants
    // ===========================================================
	private static final String PREFS_NAME = "GAME_USERDATA";
	/**
	 * Each key string here is the name one value is saved under; renaming a key makes init fall
	 * back to that value's default on devices that already saved it.
	 */
	private static final String HIGHSCORE = "highscoreKey";
	private static final String TOTAL_COIN = "totalCoin";
	private static final String UNLOCKED_LEVEL_KEY = "unlockedLevelKey";
	/**
	 * Key numbers run one above the array index, so mMissions[0] is saved as "m1" and
	 * mMissions[38] as "m39"; the 39 entries match the mMissions length and the loop bound in
	 * init.
	 */
	private static final String[] MISSIONS = {"m1", "m2", "m3", "m4", "m5", "m6", "m7", "m8", "m9", "m10",
		"m11", "m12", "m13", "m14", "m15", "m16", "m17", "m18", "m19", "m20",
		"m21", "m22", "m23", "m24", "m25", "m26", "m27", "m28", "m29", "m30",
		"m31", "m32", "m33", "m34", "m35", "m36", "m37", "m38", "m39"};
	private static final String[] COUNT_OF_SOME_MISSIONS = {"sm1", "sm2"};
	private static final String[] ACTIVE_MISSIONS = {"ac1", "ac2", "ac3"};
	private static final String[] CONCEPTS_OF_GAMESCENE = {"con1", "con2"};
	private static final String[] POWERUPS = {"p1", "p2", "p3", "p4", "p5", "p6"};
	private static final String[] LIKES = {"l1", "l2", "l3"};
	private static final String[] TIME = {"t1", "t2", "t3", "t4"};
	private static final String[] HIGHSCORES = {"h1", "h2", "h3", "h4", "h5", "h6", "h7"};
	private static final String[] SHOPSHIPCASES = {"s1", "s2", "s3", "s4", "s5", "s6", "s7", "s8", "s9"};
	private static final String[] SHOPMISSILECASES = {"ms1", "ms2", "ms3", "ms4", "ms5", "ms6", "ms7", "ms8", "ms9", "ms10", "ms11", "ms12", "ms13", "ms14", "ms15"};
	private static final String[] SHOPBULLETCASES = {"msb1", "msb2", "msb3", "msb4", "msb5", "msb6"};
	private static final String NO_ADS = "noAds";
	private static final String COLLECT_BULLET = "collectBullet";
	private static final String FB = "fb";
	private static final String PLAYER_IMAGE = "playerImage";
	private static final String COME_FROM = "comeFrom";
	private static final String PLAYED_COUNT = "playedCount";
	private static final String FUEL = "fuelKey";
	private static final String SOUND_KEY = "soundKey";
	private static final String MUSIC_KEY = "musicKey";
	private static final String LANG = "language";
	private static final String GRAPHIC = "graphic";
	private static final String LEVEL = "level";
	private static final String STAGE = "stage";
	private static final String WORLD = "world";
	private static final String VIDEO_AD = "videoad";
	private static final String VIDEO_AD0 = "videoad0";
	private static final String VIDEO_AD2 = "videoad2";
	private static final String INFO = "info";
	private static final String TOTAL_PLAYED_COUNT = "totalPlayedCount";
    // ===========================================================
    // Fields
    // ===========================================================

    private static UserData INSTANCE;
	/**
	 * Assigned only in init; once it is non-null, init does nothing more.
	 */
	private SharedPreferences mSettings;
	/**
	 * The one editor reused by every setter; it stays null until init runs, so a setter called
	 * earlier throws a NullPointerException.
	 */
	private SharedPreferences.Editor mEditor;
    /**
     * These initial values are what the getters return before init; init then overwrites them with
     * stored values or its own defaults.
     */
    public int mUnlockedLevel = 1;
    public int mPlayerImage = 0;
    public boolean mNoAds = false;
    public boolean mCollectBullet = false;
    public boolean mFb = false;
    public int mComeFrom = 0;
    public int mPlayedCount = 0;
    public int mLevel = 1;
    public int mStage = 1;
    public int mWorld = 0;
    public int mVideoAd = 0;
    public int mVideoAd0 = 0;
    public int mVideoAd2 = 0;
    public int mInfo = 0;
    public int mTotalPlayedCount = 0;
    private boolean mSoundEnabled;
    private boolean mMusicEnabled;
    private boolean mLangEnabled;
    private boolean mGraphicEnabled;
    public int mTotalCoin = 0;
    public int[] mCountOfSomeMissions = new int[2];
    public boolean[] mMissions = new boolean[39];
    public int[] mActiveMissions = new int[3];
    public int[] mConceptsOfGamescene = new int[2];
	public int mHighScore = 0;
    public int mFuel = 0;
    /**
     * Starts at one for index 0, the same default init uses for key "p1" when nothing is stored.
     */
    public int[] mPowerUps = {1, 0, 0, 0, 0, 0};
    public boolean[] mLikes = new boolean[3];
    public int[] mTime = new int[4];
    public int[] mHighScores = new int[7];
    public int[] mShopShipCases = new int[9];
    /**
     * Element 0 starts at 2, matching the default init passes for "ms1"; the other 14 start at 0.
     */
    public int[] mShopMissileCases = {2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public int[] mShopBulletCases = new int[6];

    // ===========================================================
    // Constructors
    // ===========================================================

    UserData() {
    }

    /**
     * Creates the object lazily; the static synchronized lock on the class makes two threads
     * calling at once get the same object. It loads nothing, so init must still be called.
     */
    public static synchronized UserData getInstance() {
        if(INSTANCE == null)
            INSTANCE = new UserData(); 
        return INSTANCE;
    }
    
	/**
	 * Loads everything only on the first call. A later call with another Context is ignored,
	 * because mSettings is already set.
	 */
	public synchronized void init(final Context pContext) {
		if (mSettings == null) {
			// MODE_PRIVATE makes the file accessible only to this app.
			mSettings = pContext.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
			// Created once here and kept, so later setters need no Context.
			mEditor = mSettings.edit();
			//try to get the stored data, if there is no data default values will be used
			mUnlockedLevel = mSettings.getInt(UNLOCKED_LEVEL_KEY, 1);
			mHighScore = (mSettings.getInt(HIGHSCORE, 0));
			// The default here is 100 while the field starts at 0, so getFuel returns 0 before
			// init and 100 after init on a fresh install; mTotalCoin at 137 behaves the same way.
			mFuel = (mSettings.getInt(FUEL, 100));
			mLevel = (mSettings.getInt(LEVEL, 1));
			mStage =(mSettings.getInt(STAGE, 1));
			mWorld =(mSettings.getInt(WORLD, 0));
			mVideoAd =(mSettings.getInt(VIDEO_AD, 0));
			mVideoAd0 =(mSettings.getInt(VIDEO_AD0, 0));
			mVideoAd2 =(mSettings.getInt(VIDEO_AD2, 0));
			mSoundEnabled = (mSettings.getBoolean(SOUND_KEY, false));
			mMusicEnabled = (mSettings.getBoolean(MUSIC_KEY, false));
			mLikes[0] = (mSettings.getBoolean(LIKES[0], false));
			mLikes[1] = (mSettings.getBoolean(LIKES[1], false));
			mLikes[2] = (mSettings.getBoolean(LIKES[2], false));
			mComeFrom = (mSettings.getInt(COME_FROM, 0));
			mPlayedCount = (mSettings.getInt(PLAYED_COUNT, 0));
			mTotalPlayedCount = (mSettings.getInt(TOTAL_PLAYED_COUNT, 0));
			mInfo = (mSettings.getInt(INFO, 0));
			mCountOfSomeMissions[0] = (mSettings.getInt(COUNT_OF_SOME_MISSIONS[0], 0));
			mCountOfSomeMissions[1] = (mSettings.getInt(COUNT_OF_SOME_MISSIONS[1], 0));	
			// The bound 39 must stay equal to both MISSIONS.length and mMissions.length, or the
			// loop throws ArrayIndexOutOfBoundsException.
			for (int i=0; i<39; i++){
				mMissions[i] = (mSettings.getBoolean(MISSIONS[i], false));
			}
			for (int i=0; i<3; i++){
				mActiveMissions[i] = (mSettings.getInt(ACTIVE_MISSIONS[i], 0));
			}
			mTotalCoin = (mSettings.getInt(TOTAL_COIN, 100));
			mTime[0] = (mSettings.getInt(TIME[0], 0));
			mTime[1] = (mSettings.getInt(TIME[1], 0));
			mTime[2] = (mSettings.getInt(TIME[2], 0));
			mTime[3] = (mSettings.getInt(TIME[3], 0));
			for (int i=0; i<7; i++){
				mHighScores[i] = (mSettings.getInt(HIGHSCORES[i], 0));
			}
			// Index 0 is read on its own because its default is 1; the loop below gives the other
			// five a default of 0.
			mPowerUps[0] = (mSettings.getInt(POWERUPS[0], 1));
			for (int i=1; i<6; i++){
				mPowerUps[i] = (mSettings.getInt(POWERUPS[i], 0));
			}
			for (int i=0; i<9; i++){
				mShopShipCases[i] = (mSettings.getInt(SHOPSHIPCASES[i], 0));
			}
			// The loop starts at 1 and index 0 is read after it with default 2; each index is read
			// exactly once, so the order does not change the result.
			for (int i=1; i<15; i++){
				mShopMissileCases[i] = (mSettings.getInt(SHOPMISSILECASES[i], 0));
			}
			mShopMissileCases[0] = (mSettings.getInt(SHOPMISSILECASES[0], 2));
			for (int i=0; i<6; i++){
				mShopBulletCases[i] = (mSettings.getInt(SHOPBULLETCASES[i], 0));
			}
			for (int i=0; i<2; i++){
				mConceptsOfGamescene[i] = (mSettings.getInt(CONCEPTS_OF_GAMESCENE[i], 0));
			}
			mLangEnabled = (mSettings.getBoolean(LANG, false));
			mGraphicEnabled = (mSettings.getBoolean(GRAPHIC, false));
			mPlayerImage = (mSettings.getInt(PLAYER_IMAGE, 0));
			mNoAds = (mSettings.getBoolean(NO_ADS, false));
			mCollectBullet = (mSettings.getBoolean(COLLECT_BULLET, false));
			mFb = (mSettings.getBoolean(FB, false));
			
			mEditor.commit();
		} 
	}
	
    /**
     * Starts at 1 on a fresh install and grows by one per unlockNextLevel call.
     */
    public synchronized int getMaxUnlockedLevel() {
        return mUnlockedLevel;
    }
	
    /**
     * Returns exactly what setSoundMuted last stored under SOUND_KEY, false if nothing was stored;
     * isMusicMuted, isLangTr and isGraphicLow work the same way with their own keys.
     */
    public synchronized boolean isSoundMuted()
    {
    	return mSoundEnabled;
    }
    
    public synchronized boolean isMusicMuted()
    {
    	return mMusicEnabled;
    }
        
    public synchronized boolean isLangTr()
    {
    	return mLangEnabled;
    }
        
    public synchronized boolean isGraphicLow()
    {
    	return mGraphicEnabled;
    }
    
    public synchronized boolean isNoAds()
    {
    	return mNoAds;
    }
    
    public synchronized boolean isCollectedBullet()
    {
    	return mCollectBullet;
    }
        
    public synchronized boolean isFb()
    {
    	return mFb;
    }
    
    public synchronized int getPlayerImage() {
        return mPlayerImage;
    }
    
    public synchronized int getLevel() {
        return mLevel;
    }
    
    public synchronized int getStage() {
        return mStage;
    }
    
    public synchronized int getWorld() {
        return mWorld;
    }
    
    public synchronized int getVideoAd() {
        return mVideoAd;
    }
    
    public synchronized int getVideoAd0() {
        return mVideoAd0;
    }
    
    public synchronized int getVideoAd2() {
        return mVideoAd2;
    }
    
    public synchronized int getInfo() {
        return mInfo;
    }
    
    public synchronized int getTotalPlayedCount() {
        return mTotalPlayedCount;
    }
    
    /**
     * pId indexes the array directly, so valid values are 0 to 5; any other value throws
     * ArrayIndexOutOfBoundsException. Every indexed getter below follows this rule with its own
     * array length.
     */
    public synchronized int getPowerUps(final int pId) {
        return mPowerUps[pId];
    }
        
    public synchronized int getTime(final int pId){
    	return mTime[pId];
    }
        
    public synchronized int getHighScores(final int pId){
    	return mHighScores[pId];
    }
    
    public synchronized int getCountOfMissions(final int p){
    	return mCountOfSomeMissions[p];
    }
    
    /**
     * Valid pId is 0 to 38; index 0 reflects key "m1".
     */
    public synchronized boolean getMissions(final int pId){
    	return mMissions[pId];
    }
    
    public synchronized boolean getLikes(final int pId){
    	return mLikes[pId];
    }
    
    public synchronized int getActiveMissons(final int pId){
    	return mActiveMissions[pId];
    }
    
    public synchronized int getShopShipCases(final int pId){
    	return mShopShipCases[pId];
    }
    
    /**
     * Valid pId is 0 to 14; index 0 defaults to 2 and the rest to 0.
     */
    public synchronized int getShopMissileCases(final int pId){
    	return mShopMissileCases[pId];
    }
    
    public synchronized int getShopBulletCases(final int pId){
    	return mShopBulletCases[pId];
    }
    
    public synchronized int getConceptsOfGamesceneConceptAndGrass(final int pId){
    	return mConceptsOfGamescene[pId];
    }
    
    public synchronized int getHighScore(){
    	return mHighScore;
    }
    
    public synchronized int getTotalCoin(){
    	return mTotalCoin;
    }

    public synchronized int getComeFrom(){
    	return mComeFrom;
    }
    
    public synchronized int getPlayedCount(){
    	return mPlayedCount;
    }
    
    public synchronized int getFuel(){
    	return mFuel;
    }
    
    // ===========================================================
    // Methods
    // ===========================================================
        
    public synchronized void unlockNextLevel() {
		// No upper limit is applied; on a fresh install the first call moves the value from 1 to 2
		// and saves it.
		mUnlockedLevel++;
		mEditor.putInt(UNLOCKED_LEVEL_KEY, mUnlockedLevel);
		// commit() writes to disk on the calling thread before returning, and every setter below
		// ends the same way, so each call costs one file write.
		mEditor.commit();
	}

    /**
     * The argument is stored as given; isSoundMuted then returns this same value.
     */
    public synchronized void setSoundMuted(final boolean pEnableSound) {
    	mSoundEnabled = pEnableSound;
		mEditor.putBoolean(SOUND_KEY, mSoundEnabled);
		
		mEditor.commit();
	}
    
    public synchronized void setMusicMuted(final boolean pEnableMusic) {
    	mMusicEnabled = pEnableMusic;
		mEditor.putBoolean(MUSIC_KEY, mMusicEnabled);
		
		mEditor.commit();
	}
    
    public synchronized void setLangTr(final boolean pLangTr) {
    	mLangEnabled = pLangTr;
		mEditor.putBoolean(LANG, mLangEnabled);
		
		mEditor.commit();
	}

    public synchronized void setGraphicLow(final boolean pGraphicLow) {
    	mGraphicEnabled = pGraphicLow;
		mEditor.putBoolean(GRAPHIC, mGraphicEnabled);
		
		mEditor.commit();
	}
    
    /**
     * Stored as given and read back by isNoAds; init loads it with default false.
     */
    public synchronized void setNoAds(final boolean pNoAds) {
    	mNoAds = pNoAds;
		mEditor.putBoolean(NO_ADS, mNoAds);
		
		mEditor.commit();
	}
    
    public synchronized void setCollectedBullet(final boolean pCollectedBullet) {
    	mCollectBullet = pCollectedBullet;
		mEditor.putBoolean(COLLECT_BULLET, mCollectBullet);
		
		mEditor.commit();
	}
    
    public synchronized void setFb(final boolean pFb) {
    	mFb = pFb;
		mEditor.putBoolean(FB, mFb);
		
		mEditor.commit();
	}
    
    public synchronized void setPlayerImage(final int pPlayerImage) {
    	mPlayerImage = pPlayerImage;
		mEditor.putInt(PLAYER_IMAGE, mPlayerImage);
		
		mEditor.commit();
	}
    
    public synchronized void setTotalPlayedCount(final int pV) {
    	mTotalPlayedCount = pV;
		mEditor.putInt(TOTAL_PLAYED_COUNT, mTotalPlayedCount);
		
		mEditor.commit();
	}
    
    /**
     * No range check is made; the value is saved as given and read back with default 1 if the key
     * is missing.
     */
    public synchronized void setLevel(final int pL) {
    	mLevel = pL;
		mEditor.putInt(LEVEL, mLevel);
		
		mEditor.commit();
	}
    
    public synchronized void setStage(final int pL) {
    	mStage = pL;
		mEditor.putInt(STAGE, mStage);
		
		mEditor.commit();
	}
    
    public synchronized void setWorld(final int pL) {
    	mWorld = pL;
		mEditor.putInt(WORLD, mWorld);
		
		mEditor.commit();
	}

    public synchronized void setVideoAd(final int pL) {
    	mVideoAd = pL;
		mEditor.putInt(VIDEO_AD, mVideoAd);
		
		mEditor.commit();
	}
    
    public synchronized void setVideoAd0(final int pL) {
    	mVideoAd0 = pL;
		mEditor.putInt(VIDEO_AD0, mVideoAd0);
		
		mEditor.commit();
	}
    
    public synchronized void setVideoAd2(final int pL) {
    	mVideoAd2 = pL;
		mEditor.putInt(VIDEO_AD2, mVideoAd2);
		
		mEditor.commit();
	}
    
    public synchronized void setInfo(final int pL) {
    	mInfo = pL;
		mEditor.putInt(INFO, mInfo);
		
		mEditor.commit();
	}
    
    /**
     * The array write happens first, so an out-of-range pId throws before anything is put into the
     * editor. Example: setPowerUps(2, 5) sets mPowerUps[2] to 5 and saves it under "p3".
     */
    public synchronized void setPowerUps(final int pId, final int pValue) {
    	mPowerUps[pId] = pValue;
		mEditor.putInt(POWERUPS[pId], mPowerUps[pId]);
		
		mEditor.commit();
	}
    
    /**
     * Valid pId is 0 to 3; index 0 is saved under "t1".
     */
    public synchronized void setTime(final int pId, final int pValue){
    	mTime[pId] = pValue;
		mEditor.putInt(TIME[pId], mTime[pId]);
		
		mEditor.commit();
    }
    
    public synchronized void setHighScores(final int pId, final int pValue){
    	mHighScores[pId] = pValue;
		mEditor.putInt(HIGHSCORES[pId], mHighScores[pId]);
		
		mEditor.commit();
    }
    
    /**
     * Valid pId is 0 to 2; for example setLikes(1, true) is saved under "l2".
     */
    public synchronized void setLikes(final int pId, final boolean pValue){
    	mLikes[pId] = pValue;
		mEditor.putBoolean(LIKES[pId], mLikes[pId]);
		
		mEditor.commit();
    }
    
    public synchronized void setActiveMissons(final int pId, final int pValue){
    	mActiveMissions[pId] = pValue;
		mEditor.putInt(ACTIVE_MISSIONS[pId], mActiveMissions[pId]);
		
		mEditor.commit();
    }
    
    public synchronized void setShopShipCases(final int pId, final int pValue){
    	mShopShipCases[pId] = pValue;
		mEditor.putInt(SHOPSHIPCASES[pId], mShopShipCases[pId]);
		
		mEditor.commit();
    }
        
    /**
     * Valid pId is 0 to 14; for example setShopMissileCases(0, 1) replaces the default 2 and saves
     * 1 under "ms1".
     */
    public synchronized void setShopMissileCases(final int pId, final int pValue){
    	mShopMissileCases[pId] = pValue;
		mEditor.putInt(SHOPMISSILECASES[pId], mShopMissileCases[pId]);
		
		mEditor.commit();
    }
    
    public synchronized void setShopBulletCases(final int pId, final int pValue){
    	mShopBulletCases[pId] = pValue;
		mEditor.putInt(SHOPBULLETCASES[pId], mShopBulletCases[pId]);
		
		mEditor.commit();
    }
    
    /**
     * Valid pId is 0 or 1, saved under "con1" or "con2".
     */
    public synchronized void setConceptsOfGamesceneConceptAndGrass(final int pId, final int pValue){
    	mConceptsOfGamescene[pId] = pValue;
		mEditor.putInt(CONCEPTS_OF_GAMESCENE[pId], mConceptsOfGamescene[pId]);
		
		mEditor.commit();
    }
    
    /**
     * Example: setMissions(38, true) sets the last mission flag and saves it under "m39".
     */
    public synchronized void setMissions(final int pId, final boolean pValue){
    	mMissions[pId] = pValue;
		mEditor.putBoolean(MISSIONS[pId], mMissions[pId]);
		
		mEditor.commit();
    }
    
    /**
     * p is 0 or 1, saved under "sm1" or "sm2".
     */
    public synchronized void setCountOfMissions(final int p, final int pValue){
    	mCountOfSomeMissions[p] = pValue;
		mEditor.putInt(COUNT_OF_SOME_MISSIONS[p], mCountOfSomeMissions[p]);
		
		mEditor.commit();
    }
    
    /**
     * Overwrites the value without comparing it to the old one, so the caller decides whether the
     * new score is higher.
     */
    public synchronized void setHighScore(final int newHighScore){
    	mHighScore = newHighScore;
		mEditor.putInt(HIGHSCORE, mHighScore);
		
		mEditor.commit();
    }
    
    
    /**
     * The value is stored as given, even if negative; init reads it back with default 100 only
     * when the key is absent.
     */
    public synchronized void setTotalCoin(final int pV) {
    	mTotalCoin = pV;
		mEditor.putInt(TOTAL_COIN, mTotalCoin);
		
		mEditor.commit();
	}
    
    public synchronized void setComeFrom(final int pV) {
    	mComeFrom = pV;
		mEditor.putInt(COME_FROM, mComeFrom);
		
		mEditor.commit();
	}
    
    public synchronized void setPlayedCount(final int pV) {
    	mPlayedCount = pV;
		mEditor.putInt(PLAYED_COUNT, mPlayedCount);
		
		mEditor.commit();
	}
    
    /**
     * As with coins, no range check is made, and 100 is used only when the key was never saved.
     */
    public synchronized void setFuel(final int newFuel){
    	mFuel = newFuel;
		mEditor.putInt(FUEL, mFuel);
		
		mEditor.commit();
    }

}
