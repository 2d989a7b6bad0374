// Stand-in for AndEngine's Music: keeps its playing state; plays no sound.
package org.andengine.audio.music;

public class Music {
    private boolean mPlaying;
    private boolean mLooping;

    public void play() { mPlaying = true; }
    public void pause() { mPlaying = false; }
    public boolean isPlaying() { return mPlaying; }
    public void setLooping(final boolean pLooping) { mLooping = pLooping; }
}
