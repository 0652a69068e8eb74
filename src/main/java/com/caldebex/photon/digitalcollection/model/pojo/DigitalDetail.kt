/*
 * Describes one owned digital collectible: owner account and profile, serial and ids, gift info,
 * issue counts, the nested DigitalBean and, for blind-box orders, a DigitalBlindBox. It is
 * Parcelable, and createFromParcel reads the fields in exactly the order writeToParcel writes
 * them. An int presence flag comes before each nullable Int or Long and before the blind box.
 * transactionId is not a constructor argument, so it travels last in the parcel and is set after
 * construction.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * 数字藏品--详情
 */
class DigitalDetail(
        val account: String?,
        var avatar: String?,
        val createTime: Long,
        val transactionTime: Long,
        val id: Long,
        val itemSn: String?,
        val itemId: String?,
        val nickname: String?,
        var headerDcSn: String?,                      //头像的dcSn用于判断是否头像 一致代表头像
        var digitalId: String?,
        var isFlaunt: Int = 0,                        //是否已置顶,1-是 2-否
        var setHeadNow: Int? = 0,                     //是否设为头像,1-是 0-否
        var give: Boolean,                            //赠送提示红点 true为显示 false为不显示
        var giveTime: Long?,                          // 非自己 显示藏品赠送时间 自己不显示
        val digitalCollectionInfo: DigitalBean?,      //藏品信息
        var allIssuePurchaseNumber: Int = 0,          //最新总发行数量
        var alreadyIssuePurchaseNumber: Int = 0,      //最新已售
        var notIssuePurchaseNumber: Int = 0,          //最新未售
        var digitalType: String?,
        var orderType: String?,                                    //订单类型 digital - 普通  blind_box-盲盒
        var digitalCollectionBlindBox: DigitalBlindBox?,           //盲盒对象
        var whetherMultiple: Int = 0,                              //是否多开 0 单, 1多开
        var digitalCollectionNumber: Int = 0                       //该通证的  拥有数量

) : Parcelable {


    //交易中状态处理
    var transactionId: String? = ""
        get() {
            // Null, empty or a literal "null" in any letter case is replaced by the
            // on-chain-pending text. That text is stored back into the field, so every later read,
            // including writeToParcel, sees it instead.
            if (field.isNullOrEmpty() || "null".equals(field, ignoreCase = true)) {
                field = "交易上链中"
            }
            return field
        }

    /**
     * True only when whetherMultiple is exactly 1; 0 or any other value counts as single.
     */
    fun isMulitple(): Boolean {
        return whetherMultiple == 1
    }

    /**
     * Compares orderType with "blind_box" exactly, so a null or differently cased value gives
     * false.
     */
    fun isBlindBox(): Boolean {
        return "blind_box" == orderType
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DigitalDetail> {
            override fun createFromParcel(parcel: Parcel): DigitalDetail {
                return DigitalDetail(
                        account = parcel.readString(),
                        avatar = parcel.readString(),
                        createTime = parcel.readLong(),
                        transactionTime = parcel.readLong(),
                        id = parcel.readLong(),
                        itemSn = parcel.readString(),
                        itemId = parcel.readString(),
                        nickname = parcel.readString(),
                        headerDcSn = parcel.readString(),
                        digitalId = parcel.readString(),
                        isFlaunt = parcel.readInt(),
                        setHeadNow = if (parcel.readInt() == 0) null else parcel.readInt(),
                        give = parcel.readInt() != 0,
                        giveTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                        digitalCollectionInfo = parcel.readParcelable(DigitalDetail::class.java.classLoader),
                        allIssuePurchaseNumber = parcel.readInt(),
                        alreadyIssuePurchaseNumber = parcel.readInt(),
                        notIssuePurchaseNumber = parcel.readInt(),
                        digitalType = parcel.readString(),
                        orderType = parcel.readString(),
                        digitalCollectionBlindBox = if (parcel.readInt() != 0) DigitalBlindBox.CREATOR.createFromParcel(parcel) else null,
                        whetherMultiple = parcel.readInt(),
                        digitalCollectionNumber = parcel.readInt()
                ).apply { transactionId = parcel.readString() }

            }

            override fun newArray(size: Int): Array<DigitalDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(avatar)
        parcel.writeLong(createTime)
        parcel.writeLong(transactionTime)
        parcel.writeLong(id)
        parcel.writeString(itemSn)
        parcel.writeString(itemId)
        parcel.writeString(nickname)
        parcel.writeString(headerDcSn)
        parcel.writeString(digitalId)
        parcel.writeInt(isFlaunt)
        // Writing 0 for null, or 1 and then the value, lets createFromParcel tell null apart from
        // a stored 0.
        if (setHeadNow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(setHeadNow!!)
        }

        parcel.writeInt(if (give) 1 else 0)
        if (giveTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(giveTime!!)
        }

        // writeParcelable records the concrete class along with the contents, so the reader needs
        // a class loader to rebuild DigitalBean.
        parcel.writeParcelable(digitalCollectionInfo, flags)
        parcel.writeInt(allIssuePurchaseNumber)
        parcel.writeInt(alreadyIssuePurchaseNumber)
        parcel.writeInt(notIssuePurchaseNumber)
        parcel.writeString(digitalType)
        parcel.writeString(orderType)

        if (digitalCollectionBlindBox == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            digitalCollectionBlindBox!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(whetherMultiple)
        parcel.writeInt(digitalCollectionNumber)
        // Reads through the getter, so a null or empty transactionId is written as the placeholder
        // text rather than as null.
        parcel.writeString(transactionId)
    }
}
