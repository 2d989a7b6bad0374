// Stand-in for AndEngine's MusicFactory: opens the asset, so a missing file is an IOException.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
        pContext.getAssets().openFd(pAssetPath).close();
        return new Music();
    }
}
