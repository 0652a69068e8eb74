/*
 * Holds one discover entry as parsed from the server. The same object also serves as a search
 * result with a fixed search item type of 3, and as a multi-type adapter row whose view type is
 * its type field. It is Serializable, so it can be passed between screens as a whole.
 */
package com.caldebex.photon.ui.fragment.event

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.ui.search.ISearchResult
import java.io.Serializable

open class EventListBean : MultiItemEntity, ISearchResult, Serializable {
    override fun getItemType(): Int {
        return type
    }

    override fun getSearchItemType(): Int {
        return 3
    }

    var id: Long = 0
    var title = ""
    /**
     * Defaults to 1, which is TYPE_COMPETITION among the adapter's constants.
     */
    var type = 1
    var sponsor = ""
    var brief = ""
    var imgUrl = ""
    // 未设置有效比例时默认 2.5
    var imgProportion = 0f
        get() {
            // Example: a stored 0 or a negative value reads as 2.5, while 1.5 reads as 1.5.
            return if (field <= 0f) 2.5f else field
        }
    var targetUrl = ""
    var cancel = 0 // 等于1的时候为已报名
    var typeStr = ""
    var imgMiniUri = ""
    var releaseTime: Long = 0

    var postType: Int = 0
    var lastTime: Long = 0 //活动结束时间

    var recommendedCopy = ""
    var subType: Int = 0// 比赛主类型
    var isPrivate: Int = 0
    var status = 0 // 状态:(0) 进行中 (1) 评委评分中 (2) 公众评分中  (3) 开奖中 (4) 已结束
    //reviewStatus	Int	Y	审核状态, 0预览 1.审核通过
    var reviewStatus = 1
}
