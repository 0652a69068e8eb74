/*
 * One class serves both levels of the theme tree, and as a Serializable its children are
 * serialized with it.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

import java.io.Serializable

/**
 * A theme type with its tags (children); a tag knows its type through superId.
 */
class AiGeneratorToolTheme(
    var id: String? = null,
    var title: String? = null,
    var isSelected: Boolean = false
) : Serializable {
    var superId: String? = null
    var children: List<AiGeneratorToolTheme>? = null
}
