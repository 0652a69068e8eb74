package com.caldebex.photon.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**此注解值只会使用常量
 * @see(TYPE_GALLERY, TYPE_WALLPAPER, TYPE_WITHDRAW)
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class IncomeType
