/*
 * Holds a message's type code, its id and an optional info payload.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

class AiGeneratorMessage {
    var messageType: Int? = null
    var messageId: String? = null
    var messageInfo: AiGeneratorMessageInfo? = null
}
