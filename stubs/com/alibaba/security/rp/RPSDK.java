// Stand-in for Alibaba's real-person identity verification SDK (vendor AAR, not served here): the older API's audit results.
package com.alibaba.security.rp;

public class RPSDK {
    public enum AUDIT {
        AUDIT_PASS
    }
}
