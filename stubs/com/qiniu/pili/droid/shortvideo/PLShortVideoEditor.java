// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the editor. Playback and saving need the native video engine and GL renderer: nothing
// plays, the position stays 0, there are no built-in filters, and the saved file is a copy of the source (see
// PLVideoFiles).
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

public class PLShortVideoEditor {
    private final PLVideoEditSetting setting;
    private PLVideoSaveListener saveListener;

    public PLShortVideoEditor(GLSurfaceView view, PLVideoEditSetting setting) {
        this.setting = setting;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void setPlaybackLoop(boolean loop) {
    }

    public void setDisplayMode(PLDisplayMode mode) {
    }

    public void startPlayback() {
    }

    public void stopPlayback() {
    }

    public void setAudioMixFile(String path) {
    }

    public void setAudioMixVolume(float videoVolume, float musicVolume) {
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return new PLBuiltinFilter[0];
    }

    public void setBuiltinFilter(String name) {
    }

    public void setVideoRange(long beginMs, long endMs) {
    }

    public void seekTo(int timeMs) {
    }

    public int getCurrentPosition() {
        return 0;
    }

    public void save(PLVideoFilterListener filterListener) {
        // The filter listener is never called, while the library hands it each frame to draw on.
        if (saveListener != null) PLVideoFiles.copy(setting.getSourceFilepath(), setting.getDestFilepath(), saveListener);
    }
}
