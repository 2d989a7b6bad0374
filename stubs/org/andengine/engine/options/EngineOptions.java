// Stand-in for AndEngine's EngineOptions: keeps the camera and the audio options.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    private final Camera mCamera;
    private final ScreenOrientation mScreenOrientation;
    private final AudioOptions mAudioOptions = new AudioOptions();

    /**
     * The fullscreen flag and the resolution policy are dropped, while AndEngine's EngineOptions
     * keeps both.
     */
    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        mScreenOrientation = pScreenOrientation;
        mCamera = pCamera;
    }

    public Camera getCamera() { return mCamera; }
    public ScreenOrientation getScreenOrientation() { return mScreenOrientation; }
    public AudioOptions getAudioOptions() { return mAudioOptions; }
}
