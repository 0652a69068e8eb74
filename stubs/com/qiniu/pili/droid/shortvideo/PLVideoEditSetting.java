// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the source and destination of an edit.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    private String sourceFilepath;
    private String destFilepath;

    public void setSourceFilepath(String path) {
        sourceFilepath = path;
    }

    public void setDestFilepath(String path) {
        destFilepath = path;
    }

    String getSourceFilepath() {
        return sourceFilepath;
    }

    String getDestFilepath() {
        return destFilepath;
    }
}
