/*
 * Holds one prompt text; id stays null unless it is set.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

/**
 * A sample prompt, or a prompt of the local history.
 */
class AiGeneratorToolRecommend(var content: String? = null) {
    var id: String? = null
}
