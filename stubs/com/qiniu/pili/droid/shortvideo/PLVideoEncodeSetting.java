// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the recorder's video encoding setting.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    /**
     * Has only HIGH; the SDK's ProfileMode also offers BASELINE and MAIN.
     */
    public enum ProfileMode {
        HIGH
    }

    private int bitrate;
    private int sizeLevel;
    private ProfileMode profileMode;
    private boolean hwCodecEnabled;
    private boolean constFrameRateEnabled;
    private int rotationInMetadata;

    public PLVideoEncodeSetting(Context context) {
    }

    public void setEncodingBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setProfileMode(ProfileMode profileMode) {
        this.profileMode = profileMode;
    }

    public void setEncodingSizeLevel(int sizeLevel) {
        this.sizeLevel = sizeLevel;
    }

    public void setHWCodecEnabled(boolean enabled) {
        hwCodecEnabled = enabled;
    }

    /** Rotation in degrees written to the video's metadata. */
    public void setRotationInMetadata(int rotation) {
        rotationInMetadata = rotation;
    }

    public void setConstFrameRateEnabled(boolean enabled) {
        constFrameRateEnabled = enabled;
    }
}
