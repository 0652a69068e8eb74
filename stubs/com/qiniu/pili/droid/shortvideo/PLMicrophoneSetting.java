// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the recorder's microphone setting.
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
    private int channelConfig;

    public void setChannelConfig(int channelConfig) {
        this.channelConfig = channelConfig;
    }
}
