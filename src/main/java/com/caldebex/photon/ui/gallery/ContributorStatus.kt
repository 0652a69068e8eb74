/*
 * Source-only IntDef listing the four contributor states, 0 to 3. Lint checks annotated fields and
 * parameters against these values; nothing is checked at runtime.
 */
package com.caldebex.photon.ui.gallery

import androidx.annotation.IntDef

@kotlin.annotation.Target(
    kotlin.annotation.AnnotationTarget.FIELD,
    kotlin.annotation.AnnotationTarget.VALUE_PARAMETER
)
@IntDef(
        value = [ContributorStatus.UN_APPLY, ContributorStatus.VERIFYING, ContributorStatus.SUCCESSFUL, ContributorStatus.FAIL]
)
@Retention(AnnotationRetention.SOURCE)
annotation class ContributorStatus {
    companion object {
        const val UN_APPLY = 0
        const val VERIFYING = 1
        const val SUCCESSFUL = 2
        const val FAIL = 3
    }
}
