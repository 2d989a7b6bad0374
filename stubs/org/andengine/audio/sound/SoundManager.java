// Stand-in for AndEngine's SoundManager: only a type for the engine to hand out.
package org.andengine.audio.sound;

public class SoundManager {
}
