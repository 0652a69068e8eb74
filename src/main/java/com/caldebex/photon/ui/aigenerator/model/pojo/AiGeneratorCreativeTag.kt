package com.caldebex.photon.ui.aigenerator.model.pojo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A theme tag of a creative: the theme type (typeId) and the tag in it (tagId).
 */
@Parcelize
class AiGeneratorCreativeTag(
    var typeId: String? = null,
    var tagId: String? = null,
    var title: String? = null
) : Parcelable
