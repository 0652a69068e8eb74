// Stand-in for the Xiaomi push SDK (MiPush_SDK_Client jar), a vendor download that is not served here: its log sink.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}
