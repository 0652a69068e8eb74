// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which is not served here: the SDK's share
// activity, which the app only recognises by class name.
package com.sina.weibo.sdk.share;

import android.app.Activity;

public class WbShareTransActivity extends Activity {
}
