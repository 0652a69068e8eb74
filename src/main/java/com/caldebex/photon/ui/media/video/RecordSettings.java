/*
 * Holds static constants and two lookups, with no state. getSizeLevelByScreen picks level 1 for
 * ratios of 2.0 and above and level 0 below that. For example, 2340/1080 (about 2.17) gives
 * SIZE_LEVEL_720P_18_9 and 1920/1080 (about 1.78) gives SIZE_LEVEL_720P_16_9.
 */
package com.caldebex.photon.ui.media.video;

/**
 * Settings of the short video recorder: audio channel counts, the encoding bitrate and the
 * encoding size chosen from the screen's height to width ratio.
 */
public class RecordSettings {

    /** Audio channel counts; element 0 is the one used (1 mono, 2 stereo). */
    public static final int[] AUDIO_CHANNEL_NUM_ARRAY = {1, 2};

    /** Encoding size levels: 720 wide, 1280 (16:9) or 1440 (18:9 and taller screens) high. */
    public static final int SIZE_LEVEL_720P_16_9 = 0;
    public static final int SIZE_LEVEL_720P_18_9 = 1;

    /** Encoding bitrate in bits per second. */
    private static final int ENCODING_BITRATE = 2000 * 1000;

    public static int getEncodingBitrateLevel() {
        return ENCODING_BITRATE;
    }

    /**
     * @param screenAspectRatio screen height divided by its width, e.g. 2160/1080 = 2.0
     */
    public static int getSizeLevelByScreen(float screenAspectRatio) {
        return screenAspectRatio >= 2.0f ? SIZE_LEVEL_720P_18_9 : SIZE_LEVEL_720P_16_9;
    }
}
