/*
 * Names the four identity verification states as int constants. Because this is a source-only
 * IntDef, lint can check that annotated ints take one of them.
 */
package com.caldebex.photon.ui.account.identity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({
        IdentityVerifyStatus.TYPE_UN_VERIFY,
        IdentityVerifyStatus.TYPE_VERIFING,
        IdentityVerifyStatus.TYPE_VERIFY_SUCCESS,
        IdentityVerifyStatus.TYPE_VERIFY_FAILED})
public @interface IdentityVerifyStatus {
    int TYPE_UN_VERIFY = -1;
    int TYPE_VERIFING = 0;
    int TYPE_VERIFY_SUCCESS = 1;
    int TYPE_VERIFY_FAILED = 2;
}
