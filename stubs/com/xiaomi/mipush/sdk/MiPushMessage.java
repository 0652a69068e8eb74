// Stand-in for the Xiaomi push SDK (MiPush_SDK_Client jar), a vendor download that is not served here: a push message.
package com.xiaomi.mipush.sdk;

import java.util.Map;

/**
 * Nothing here sets its fields, so every getter returns null; the SDK fills them from the pushed
 * message.
 */
public class MiPushMessage {
    private String content;
    private Map<String, String> extra;
    private String topic;
    private String alias;
    private String userAccount;

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }
}
