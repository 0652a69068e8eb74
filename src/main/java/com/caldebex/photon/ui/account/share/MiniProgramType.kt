package com.caldebex.photon.ui.account.share

/**
 * Marks an int that is a share type (ShareConstant.TYPE_*) used to pick the mini program page.
 */
@kotlin.annotation.Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class MiniProgramType
