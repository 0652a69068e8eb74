// Stand-in for Alibaba's real-person identity verification SDK (vendor AAR, not served here): the verification outcome.
package com.alibaba.security.realidentity;

public interface RPEventListener {
    void onFinish(RPResult result, String code, String message);
}
