// Stand-in for AndEngine's MusicManager: only a type for the engine to hand out.
package org.andengine.audio.music;

public class MusicManager {
}
