/*
 * Holds the fields returned when a generation task is submitted.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

class AiGeneratorSubmitResp {
    var requestQueueTtl = 0
    var estimatedWaitingTime = 0
    var timeInBacklog: Long = 0
    var taskId: String? = null
}
