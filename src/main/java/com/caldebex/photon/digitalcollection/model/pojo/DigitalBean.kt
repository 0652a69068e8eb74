/*
 * Holds one digital collection item as a mutable Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor move every serialized field in the same
 * fixed order, and that order must stay identical in both. The itemSaleStatus and saleStartTime
 * getters, and the type checks, read the raw fields. When issuanceType marks an activity, the
 * getters rewrite the sale status into an activity state and take the start time from
 * generalActivity instead.
 */
package com.caldebex.photon.digitalcollection.model.pojo

import android.os.Parcel
import android.os.Parcelable
import com.caldebex.photon.model.bean.DiscoverHotspot

/**
 * The no-argument constructor leaves every field at its declared default. The Parcel constructor
 * delegates to it before overwriting the fields.
 */
class DigitalBean() : Parcelable {
    /**
     * Neither writeToParcel nor the Parcel constructor touches this field, so an unparcelled copy
     * always has 0. The private setter also means only this class can change it.
     */
    var updateTime: Long = 0
        private set

    /**
     * These are instance properties compared against by the itemSaleStatus getter. They are not
     * part of the parcel.
     */
    val STATE_SALE_SOON = "SALE_SOON"
    val STATE_SALE_ON = "SALE_ON"
    val STATE_SALE_OUT = "SALE_OUT"
    val STATE_ACTIVITY_SOON = "ACTIVITY_SOON"
    val STATE_ACTIVITY_ON = "ACTIVITY_ON"
    val STATE_ACTIVITY_OUT = "ACTIVITY_OUT"

    var itemId: String? = ""
    var itemIds: String? = ""
    var creatorAvatar: String? = ""
    var creatorName: String? = ""
    var issuerName: String? = ""
    var issuerAvatar: String? = ""
    var issuerHeaderDcSn: String? = ""
    var issueVouchers: String? = ""
    var itemCoverImg: String? = ""
    var itemIntroImg: String? = ""
    var itemMediaUrl: String? = ""  // 图片平台出图 真实图片的URL
    var itemName: String? = ""
    var itemInfoCoverImg: String? = ""
    /**
     * For activity items the getter converts sale states into activity states. For example,
     * issuanceType "activity" with a stored "SALE_ON" returns "ACTIVITY_ON". A stored null,
     * "SALE_OUT" or any unknown string falls through to "ACTIVITY_OUT". Non-activity items get the
     * stored value unchanged.
     */
    var itemSaleStatus: String? = ""
        get() {
            return if (isActivity()) {
                // Values that are already activity states pass through, so applying the mapping
                // twice gives the same result.
                if ((field == STATE_ACTIVITY_SOON) || (field == STATE_ACTIVITY_ON) || (field == STATE_ACTIVITY_OUT)) field
                else if (field == STATE_SALE_SOON) STATE_ACTIVITY_SOON
                else if (field == STATE_SALE_ON) STATE_ACTIVITY_ON
                else STATE_ACTIVITY_OUT
            } else {
                field
            }
        }
    /**
     * For activity items the stored value is ignored and the start time comes from
     * generalActivity.
     */
    var saleStartTime: String? = ""
        get() {
            return if (isActivity()) {
                // Returns null when generalActivity is null, even if a start time was stored.
                generalActivity?.startTime
            } else {
                field
            }
        }
    var filters: String? = ""
    var sellerName: String? = ""
    var itemIntroImgSize: String? = ""
    var itemSn: String? = ""
    var digitalId: String? = ""
    var headerDcSn: String? = ""
    var contentHash: String? = ""
    var sellerAvatar: String? = ""
    var collectionName: String? = ""
    var collectionAvatar: String? = ""
    var collectionHeaderDcSn: String? = ""
    var itemType: String? = ""
    var previewFile: String? = ""
    var blockChain: String? = ""
    var castingPlatform: String? = ""
    var mintTransactionId: String? = ""
    var transactionId: String? = ""
    var author: String? = ""
    var permlink: String? = ""
    var bigItemIntroImg: String? = ""

    var itemAmount = 0
    var itemNum = 0
    var limitedPurchaseNum = 0
    var itemRemainNum = 0
    var backendSystemTime: Long = 0

    var createTime: Long = 0
    var castingTime = 0L
    var id: Long = 0

    var respPosts: DiscoverHotspot? = null
    var tagVoList: List<TagVo>? = null
    /**
     * Nested items of the same type. They are parcelled recursively through CREATOR.
     */
    var digitalCollections: List<DigitalBean>? = null
    var issuanceType: String? = null // Activity 活动
    var generalActivity: DigitalActivity? = null
    var metadata: MetaData? = null
    var shelfMode: String? = null  // BlindBox 盲盒
    var whetherSetHead = 0
    var advanceTime: Long = 0
    var limitedAdvancePurchaseSum = 0
    var limitedAdvancePurchaseRemainNum = 0
    var paid = 0

    //生成的数字藏品可能存在多个，需要展示列表
    var dcPersonalizationInfos: List<DigitalPersonalization>? = null
    var digitalCommunityPicture: List<String>? = null
    var itemIntroImgs: List<ImgInfo>? = null

    /**
     * Each read takes the next value from the parcel, so the sequence and the read types must
     * match writeToParcel exactly. Reordering or skipping one line shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        itemId = parcel.readString()
        itemIds = parcel.readString()
        creatorAvatar = parcel.readString()
        creatorName = parcel.readString()
        issuerName = parcel.readString()
        issuerAvatar = parcel.readString()
        issuerHeaderDcSn = parcel.readString()
        issueVouchers = parcel.readString()
        itemCoverImg = parcel.readString()
        itemIntroImg = parcel.readString()
        itemMediaUrl = parcel.readString()
        itemName = parcel.readString()
        itemAmount = parcel.readInt()
        itemNum = parcel.readInt()
        limitedPurchaseNum = parcel.readInt()
        itemRemainNum = parcel.readInt()
        // The parcel holds the getter's output, so an activity item arrives with an activity state
        // already stored. The getter leaves that state unchanged.
        itemSaleStatus = parcel.readString()
        backendSystemTime = parcel.readLong()
        // Stores whatever the getter wrote, which is generalActivity's start time for activity
        // items.
        saleStartTime = parcel.readString()
        createTime = parcel.readLong()
        castingTime = parcel.readLong()
        filters = parcel.readString()
        sellerName = parcel.readString()
        itemIntroImgSize = parcel.readString()
        id = parcel.readLong()
        itemSn = parcel.readString()
        headerDcSn = parcel.readString()
        contentHash = parcel.readString()
        sellerAvatar = parcel.readString()
        collectionName = parcel.readString()
        collectionAvatar = parcel.readString()
        collectionHeaderDcSn = parcel.readString()
        itemType = parcel.readString()
        previewFile = parcel.readString()
        blockChain = parcel.readString()
        castingPlatform = parcel.readString()
        mintTransactionId = parcel.readString()
        transactionId = parcel.readString()
        digitalId = parcel.readString()
        permlink = parcel.readString()
        author = parcel.readString()
        itemInfoCoverImg = parcel.readString()
        // Uses the nested type's class loader. A null written by writeParcelable comes back as
        // null.
        respPosts = parcel.readParcelable(DiscoverHotspot::class.java.classLoader)
        // Returns null when a null list was written with writeTypedList.
        tagVoList = parcel.createTypedArrayList(TagVo.CREATOR)
        digitalCollections = parcel.createTypedArrayList(CREATOR)
        issuanceType = parcel.readString()
        generalActivity = parcel.readParcelable(DigitalActivity::class.java.classLoader)
        metadata = parcel.readParcelable(MetaData::class.java.classLoader)
        shelfMode = parcel.readString()
        whetherSetHead = parcel.readInt()
        advanceTime = parcel.readLong()
        limitedAdvancePurchaseSum = parcel.readInt()
        limitedAdvancePurchaseRemainNum = parcel.readInt()
        paid = parcel.readInt()

        // These trailing fields are read after paid, matching their position at the end of
        // writeToParcel. A new field must occupy the same position in both methods.
        dcPersonalizationInfos = parcel.createTypedArrayList(DigitalPersonalization.CREATOR)
        digitalCommunityPicture = parcel.createStringArrayList()
        itemIntroImgs = parcel.createTypedArrayList(ImgInfo.CREATOR)
        bigItemIntroImg = parcel.readString()
    }

    /**
     * Writes through the property getters, so itemSaleStatus and saleStartTime are serialized in
     * their mapped form, not their raw stored values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(itemIds)
        parcel.writeString(creatorAvatar)
        parcel.writeString(creatorName)
        parcel.writeString(issuerName)
        parcel.writeString(issuerAvatar)
        parcel.writeString(issuerHeaderDcSn)
        parcel.writeString(issueVouchers)
        parcel.writeString(itemCoverImg)
        parcel.writeString(itemIntroImg)
        parcel.writeString(itemMediaUrl)
        parcel.writeString(itemName)
        parcel.writeInt(itemAmount)
        parcel.writeInt(itemNum)
        parcel.writeInt(limitedPurchaseNum)
        parcel.writeInt(itemRemainNum)
        // Uses the getter, so an activity item with "SALE_SOON" stored is written as
        // "ACTIVITY_SOON".
        parcel.writeString(itemSaleStatus)
        parcel.writeLong(backendSystemTime)
        // For activity items this writes generalActivity's start time, or null if generalActivity
        // is null.
        parcel.writeString(saleStartTime)
        parcel.writeLong(createTime)
        parcel.writeLong(castingTime)
        parcel.writeString(filters)
        parcel.writeString(sellerName)
        parcel.writeString(itemIntroImgSize)
        parcel.writeLong(id)
        parcel.writeString(itemSn)
        parcel.writeString(headerDcSn)
        parcel.writeString(contentHash)
        parcel.writeString(sellerAvatar)
        parcel.writeString(collectionName)
        parcel.writeString(collectionAvatar)
        parcel.writeString(collectionHeaderDcSn)
        parcel.writeString(itemType)
        parcel.writeString(previewFile)
        parcel.writeString(blockChain)
        parcel.writeString(castingPlatform)
        parcel.writeString(mintTransactionId)
        parcel.writeString(transactionId)
        parcel.writeString(digitalId)
        parcel.writeString(permlink)
        parcel.writeString(author)
        parcel.writeString(itemInfoCoverImg)
        parcel.writeParcelable(respPosts, flags)
        parcel.writeTypedList(tagVoList)
        parcel.writeTypedList(digitalCollections)
        parcel.writeString(issuanceType)
        parcel.writeParcelable(generalActivity, flags)
        parcel.writeParcelable(metadata, flags)
        parcel.writeString(shelfMode)
        parcel.writeInt(whetherSetHead)
        parcel.writeLong(advanceTime)
        parcel.writeInt(limitedAdvancePurchaseSum)
        parcel.writeInt(limitedAdvancePurchaseRemainNum)
        parcel.writeInt(paid)

        parcel.writeTypedList(dcPersonalizationInfos)
        parcel.writeStringList(digitalCommunityPicture)
        parcel.writeTypedList(itemIntroImgs)
        parcel.writeString(bigItemIntroImg)
    }

    /**
     * No file descriptors are written, so the flag mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    //是否为gif类型
    fun isGif(): Boolean {
        // The comparison ignores case, and a null itemType simply yields false. The other type
        // checks behave the same way.
        return "gif".equals(itemType, true)
    }

    //是否为音乐类型
    fun isMusic(): Boolean {
        return "audio".equals(itemType, true)
    }

    //是否为图片类型（类型为空时也视为图片）
    fun isImage(): Boolean {
        // A null or empty itemType counts as an image, so a freshly constructed bean, whose
        // itemType is "", reports true.
        return "image".equals(itemType, true) || itemType.isNullOrEmpty()
    }

    //是否为视频类型
    fun isVideo(): Boolean {
        return "video".equals(itemType, true)
    }

    //是否为多图类
    fun isMultiImage(): Boolean {
        return "multi_image".equals(itemType, true)
    }

    //是否为限时活动
    fun isActivity(): Boolean { //true: 限时活动
        // Matches case-insensitively, so "activity" also counts. This result switches the
        // behaviour of both custom getters.
        return "Activity".equals(issuanceType, true)
    }

    //是否为盲盒
    fun isBlinkBox(): Boolean {
        // Compares shelfMode, not itemType, so an item can be a blind box and any media type at
        // once.
        return "BlindBox".equals(shelfMode, true)
    }

    //是否允许预约
    fun isEnablePreBuy(): Boolean {
        // Only strictly positive times enable advance purchase. The default 0 and negative values
        // return false.
        return advanceTime > 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling this class. The nested digitalCollections list also relies on it.
     */
    companion object CREATOR : Parcelable.Creator<DigitalBean> {
        override fun createFromParcel(parcel: Parcel): DigitalBean {
            return DigitalBean(parcel)
        }

        override fun newArray(size: Int): Array<DigitalBean?> {
            // Slots start as null and are filled by the caller.
            return arrayOfNulls(size)
        }
    }


}
