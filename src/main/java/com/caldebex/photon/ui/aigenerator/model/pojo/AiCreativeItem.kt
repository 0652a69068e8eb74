/*
 * Extends the creative detail with variation, parent task and pixel ratio, and can seed itself
 * from a submit response as a queuing task.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

class AiCreativeItem : AiGeneratorCreativeDetail() {
    var variationInfo: AiSolitaireChangeDegree? = null
    var parentTaskInfo: AiCreativeItem? = null

    //宽高
    var width: Int? = null
    var height: Int? = null

    fun configWithSubmitResp(
        submitResp: AiGeneratorSubmitResp, ratio: AiGeneratorToolRatio,
        prompt: String
    ) {
        // A ratio of "16:9" gives width 16 and height 9; a null ratio or one not split into
        // exactly two parts falls back to 1:1.
        val ratioStr = ratio.ratio?.split(":")
        if (ratioStr != null && ratioStr.size == 2) {
            width = ratioStr[0].toInt()
            height = ratioStr[1].toInt()
        } else {
            width = 1
            height = 1
        }
        id = submitResp.taskId
        content = prompt
        taskStatus = "queuing"
        lastQueueTime = submitResp.timeInBacklog
    }
}
