// Stand-in for Alibaba's real-person identity verification SDK (vendor AAR, not served here): the verification results.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS, AUDIT_FAIL, AUDIT_IN_AUDIT, AUDIT_NOT, AUDIT_EXCEPTION
}
