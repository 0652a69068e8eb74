// Stand-in for Alibaba's real-person identity verification SDK (vendor AAR, not served here): verification needs
// the vendor's face-scan service and camera, so it never passes here: start reports
// AUDIT_EXCEPTION to the listener.
package com.alibaba.security.realidentity;

import android.content.Context;

public class RPVerify {
    public static void init(Context context) {
    }

    public static void start(Context context, String verifyToken, RPEventListener listener) {
        listener.onFinish(RPResult.AUDIT_EXCEPTION, "-1", "identity verification is not available");
    }
}
