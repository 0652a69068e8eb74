// Stand-in for the camera view library (a fork of google/cameraview; not served here): its defaults.
package com.google.android.cameraview;

public interface Constants {
    AspectRatio DEFAULT_ASPECT_RATIO = AspectRatio.of(4, 3);
}
