package com.caldebex.photon.ui.account.identity;

import com.caldebex.photon.R;

/**
 * Maps each identity verification status code, -1 through 2, to a label string and a text color
 * resource, looked up by code with a linear scan over the constants.
 */
public enum IdentityStatus {
    TYPE_UN_VERIFY(-1, R.string.identity_status_un_verify, R.color.color_a0a0a0),
    TYPE_VERIFING(0, R.string.identity_status_verifing, R.color.color_3774fe),
    TYPE_VERIFY_SUCCESS(1, R.string.identity_status_verify_pass, R.color.color_3774fe),
    TYPE_VERIFY_FAILED(2, R.string.identity_status_verify_unpass, R.color.color_ff4343);

    IdentityStatus(int code, int stringRes, int colorRes) {
        this.code = code;
        this.stringRes = stringRes;
        this.colorRes = colorRes;
    }

    public int getCode() {
        return code;
    }

    public int getStringRes() {
        return stringRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    private int code, stringRes, colorRes;

    public static int getStringResByCode(int code) {
        for (IdentityStatus status : IdentityStatus.values()) {
            if (status.getCode() == code) {
                return status.getStringRes();
            }
        }
        // Unknown codes yield 0 instead of a resource; for example, getStringResByCode(5) returns
        // 0, so callers must check before using it.
        return 0;
    }

    /**
     * getColorByCode(2) returns R.color.color_ff4343, and code 1 returns R.color.color_3774fe,
     * which code 0 shares.
     */
    public static int getColorByCode(int code) {
        for (IdentityStatus status : IdentityStatus.values()) {
            if (status.getCode() == code) {
                return status.getColorRes();
            }
        }
        return 0;
    }
}
