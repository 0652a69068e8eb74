/*
 * Describes one AI channel and turns its millisecond queue timings into whole-minute counts and a
 * colour level. timeInBacklogNum, requestQueueTtlNum and timeInBackTextColor all read
 * timeInBacklog and requestQueueTtl, which are compared in isOverRequestQueueTtl. Parcel support
 * copies type, title, estimatedWaitingTime and timeInBacklog only.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class AiGeneratorToolChannel() : Serializable, Parcelable {
    var type: String? = null
    var title: String? = null
    var consumptionConfig: AiChannelConsumptionConfig? = null
    var estimatedWaitingTime: Int? = null
    var requestQueueTtl: Int? = null
    /**
     * 任务排队时间差(已经过去的毫秒值)
     */
    var timeInBacklog: Int? = null

    /**
     * Reads fields in the exact order writeToParcel writes them, so the two must change together.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        title = parcel.readString()
        estimatedWaitingTime = parcel.readValue(Int::class.java.classLoader) as? Int
        timeInBacklog = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    fun isNormalChannel(): Boolean {
        return type == "normal"
    }

    /**
     * Rounds the elapsed milliseconds up to whole minutes. Null or under one minute gives 1 on the
     * normal channel and 0 otherwise. For example, 150000 gives 2 remainder 30000, so 3, while
     * 120000 gives exactly 2.
     */
    fun timeInBacklogNum(): Int {
        if (isNormalChannel()) {
            if (timeInBacklog == null) {
                return 1
            }
            if (timeInBacklog!! < 60 * 1000) {
                return 1
            }
        } else {
            if (timeInBacklog == null) {
                return 0
            }
            if (timeInBacklog!! < 60 * 1000) {
                return 0
            }
        }
        if (timeInBacklog!! % (60 * 1000) == 0) {
            return timeInBacklog!! / (60 * 1000)
        }
        return timeInBacklog!! / (60 * 1000) + 1
    }

    /**
     * Uses the same round-up to minutes, so 90000 gives 2. requestQueueTtl must be set, or the !!
     * throws.
     */
    fun requestQueueTtlNum(): Int {
        if (requestQueueTtl!! % (60 * 1000) == 0) {
            return requestQueueTtl!! / (60 * 1000)
        }
        return requestQueueTtl!! / (60 * 1000) + 1
    }

    /**
     * Both values must be non-null. Equal values count as not over.
     */
    fun isOverRequestQueueTtl(): Boolean {
        return timeInBacklog!! > requestQueueTtl!!
    }

    /**
     * Returns 0 when null or under ten minutes, 1 while still within the TTL, and 2 past it. For
     * example, backlog 700000 with TTL 600000 gives 2. requestQueueTtl must be set once the
     * backlog reaches ten minutes.
     */
    fun timeInBackTextColor(): Int {
        if (timeInBacklog == null) {
            return 0
        }
        if (timeInBacklog!! < 10 * 60 * 1000) {
            return 0
        }
        if (!isOverRequestQueueTtl()) {
            return 1
        }
        return 2
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeValue(estimatedWaitingTime)
        parcel.writeValue(timeInBacklog)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiGeneratorToolChannel> {
        override fun createFromParcel(parcel: Parcel): AiGeneratorToolChannel {
            return AiGeneratorToolChannel(parcel)
        }

        override fun newArray(size: Int): Array<AiGeneratorToolChannel?> {
            return arrayOfNulls(size)
        }
    }
}
