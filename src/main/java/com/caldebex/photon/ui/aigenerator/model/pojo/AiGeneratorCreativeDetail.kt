/*
 * Holds a generated creative's fields and derives its state from the taskStatus string and the
 * hasNsfw flag. Success needs status "success" with no NSFW flag, while the flag alone marks
 * failure. Queue time converts to whole minutes for a localized queuing message. An
 * AiGeneratorMessageInfo can overwrite the image, status, consumption and picture type fields.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

import android.content.Context
import com.caldebex.photon.R

open class AiGeneratorCreativeDetail : AiWorksListItem() {
    var taskType: String? = null
    var workType: String? = null

    var hasNsfw = false
    var account: String? = null

    var imageUrl: String? = null
    var thumbUrl: String? = null
    var taskStatus: String? = null
    var postStatus: Int? = null
    var createTime: Long? = null
    var tagInfos: ArrayList<AiGeneratorCreativeTag>? = null
    var pictureTypeInfo: AiGeneratorToolType? = null
    var consumption: AiChannelConsumptionConfig? = null

    var lastQueueTime: Long? = null
    var pictureRatioInfo: AiGeneratorToolRatio? = null
    var aiChannelInfo: AiGeneratorToolChannel? = null

    var solitaireChangeType: String? = null
    var parentTaskId: String? = null
    var variationId: String? = null

    var permlink: String? = null

    var status: Int? = null

    val isSuccess
        get() = taskStatus == "success" && hasNsfw == false

    /**
     * States are not exclusive: a queuing task with hasNsfw set is both waiting and failed.
     */
    val isWaiting
        get() = taskStatus == "generating" || taskStatus == "queuing"
    val isQueuing
        get() = taskStatus == "queuing"
    val isFailure
        get() = taskStatus == "failure" || hasNsfw == true

    // Queue time in whole minutes, rounded up; below 10 seconds counts as none
    fun lastQueueTimeNum(): Long {
        // In milliseconds: 90000 gives 90000 / 60000 + 1 = 2, an exact 60000 also gives 2, and
        // 9999 gives 0.
        return if (lastQueueTime == null) 0
        else if (lastQueueTime!! < 10000) 0
        else lastQueueTime!! / (60 * 1000) + 1
    }

    fun queueTimeStr(context: Context): String {
        var timeStr = "" + lastQueueTimeNum()
        // Title and subtitle are joined before formatting, so one format call fills the combined
        // text with the minute count.
        return String.format(context.getString(R.string.ai_creative_detail_queuing_title) +
                context.getString(R.string.ai_creative_detail_queuing_subtitle), timeStr)
    }

    val isPublishWorks
        get() = postStatus != null && postStatus == 1

    /**
     * Every field is assigned, so a null messageInfo sets all five to null.
     */
    fun updateDataWithMessageInfo(messageInfo: AiGeneratorMessageInfo?) {
        imageUrl = messageInfo?.imageUrl
        thumbUrl = messageInfo?.thumbUrl
        taskStatus = messageInfo?.status
        consumption = messageInfo?.consumption
        pictureTypeInfo = messageInfo?.pictureTypeInfo
    }
}
