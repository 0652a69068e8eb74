// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the recorder's camera setting.
package com.qiniu.pili.droid.shortvideo;

public class PLCameraSetting {
    /**
     * Only 16:9 here; the library also offers 4:3.
     */
    public enum CAMERA_PREVIEW_SIZE_RATIO {
        RATIO_16_9
    }

    /**
     * Only 720P here, out of the library's several levels.
     */
    public enum CAMERA_PREVIEW_SIZE_LEVEL {
        PREVIEW_SIZE_LEVEL_720P
    }

    private CAMERA_PREVIEW_SIZE_RATIO ratio;
    private CAMERA_PREVIEW_SIZE_LEVEL level;

    public void setCameraPreviewSizeRatio(CAMERA_PREVIEW_SIZE_RATIO ratio) {
        this.ratio = ratio;
    }

    public void setCameraPreviewSizeLevel(CAMERA_PREVIEW_SIZE_LEVEL level) {
        this.level = level;
    }
}
