// Stand-in for AndEngine's AudioOptions.
package org.andengine.engine.options;

public class AudioOptions {
    private boolean mNeedsMusic;
    private boolean mNeedsSound;

    public AudioOptions setNeedsMusic(final boolean pNeedsMusic) { mNeedsMusic = pNeedsMusic; return this; }
    public AudioOptions setNeedsSound(final boolean pNeedsSound) { mNeedsSound = pNeedsSound; return this; }
}
