// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the recorder. There is no camera or microphone here: prepare reports an error to the
// state listener instead of onReady, and no section can be recorded.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

public class PLShortVideoRecorder {
    private PLRecordStateListener stateListener;

    public void setRecordStateListener(PLRecordStateListener listener) {
        stateListener = listener;
    }

    /**
     * The listener is dropped, so no focus callback ever fires here.
     */
    public void setFocusListener(PLFocusListener listener) {
    }

    public void prepare(GLSurfaceView view, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLWatermarkSetting watermarkSetting, PLRecordSetting recordSetting) {
        if (stateListener != null) stateListener.onError(PLErrors.NOT_AVAILABLE);
    }

    public boolean beginSection() {
        return false;
    }

    public boolean endSection() {
        return false;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void switchCamera() {
    }

    public void setFlashEnabled(boolean enabled) {
    }

    public boolean manualFocus(int focusWidth, int focusHeight, int x, int y) {
        return false;
    }
}
