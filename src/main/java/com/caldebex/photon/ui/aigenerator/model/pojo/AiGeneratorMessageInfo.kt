/*
 * A mutable holder filled from a task message; every field is nullable and stays null until the
 * message supplies it.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

/**
 * State of one generation task as a message reports it; status is the task status text
 * ("queuing", "success", ...).
 */
class AiGeneratorMessageInfo {
    var taskId: String? = null
    var status: String? = null
    var imageUrl: String? = null
    var thumbUrl: String? = null
    var consumption: AiChannelConsumptionConfig? = null
    var pictureTypeInfo: AiGeneratorToolType? = null
}
