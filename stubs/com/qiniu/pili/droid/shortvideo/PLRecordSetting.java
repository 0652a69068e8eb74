// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the recorder's setting.
package com.qiniu.pili.droid.shortvideo;

import java.io.File;

public class PLRecordSetting {
    private long maxRecordDuration;
    private boolean recordSpeedVariable;
    private String videoCacheDir;
    private String videoFilepath;
    private PLDisplayMode displayMode;

    public void setMaxRecordDuration(long durationMs) {
        maxRecordDuration = durationMs;
    }

    public void setRecordSpeedVariable(boolean variable) {
        recordSpeedVariable = variable;
    }

    public void setVideoCacheDir(String dir) {
        videoCacheDir = dir;
    }

    public File getVideoCacheDir() {
        return videoCacheDir == null ? null : new File(videoCacheDir);
    }

    public void setVideoFilepath(String path) {
        videoFilepath = path;
    }

    public void setDisplayMode(PLDisplayMode mode) {
        displayMode = mode;
    }
}
