// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which is not served here: the text of a share.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
    public String title;
    public String actionUrl;
}
