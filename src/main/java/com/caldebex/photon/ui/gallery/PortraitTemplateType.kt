package com.caldebex.photon.ui.gallery

/**
 *
 *  des:肖像权类型标识
 *
 */
@Target(AnnotationTarget.FIELD,AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class PortraitTemplateType{
}
