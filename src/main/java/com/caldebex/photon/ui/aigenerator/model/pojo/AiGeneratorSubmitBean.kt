/*
 * Request body for generation: content, channel, ratio, type and tags, a count defaulting to one,
 * and optional fields linking to a parent task.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

class AiGeneratorSubmitBean {
    var content: String? = null
    var aiChannelType: String? = null
    var pictureRatioId: String? = null
    var pictureTypeId: String? = null
    var tags: List<AiGeneratorSubmitTag>? = null
    var num = 1

    //接龙类入参
    var parentTaskId: String? = null
    var variationId: String? = null
    var solitaireChangeType: String? = null

    var password: String? = null
}
