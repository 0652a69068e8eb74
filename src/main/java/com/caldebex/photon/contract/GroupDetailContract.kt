/*
 * Splits a group detail screen into an activity contract for group info, joining, leaving,
 * reporting and bulletins, and a fragment contract for paged work lists. The fragment load methods
 * take no group name, so initGroup must supply the group, feature type and label before any load.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.GroupLabelBean
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.presenter.IPostActionBasePresenter
import com.caldebex.photon.ui.photo.IPhotoItem

interface GroupDetailContract {

    interface ActivityPresenter : BasePresenter {

        fun loadGroupDetailInfo(groupName: String)

        fun joinGroup(groupName: String, showPublish: Boolean)

        fun exitGroup(groupName: String)

        fun reportGroupCreator(groupId: String, creator: String, operation: Int)

        fun handleBulletinDialog(info: InterestGroups, isReStart: Boolean = false)
    }

    interface FragmentPresenter : BasePresenter {

        fun setMarkStartTime(startTime: Long)

        fun initGroup(groupName: String, featureType: Int, label: GroupLabelBean)

        /**
         * isClear separates a fresh load from loading more; the view has setNewListData and
         * setLoadMoreData for the two cases.
         */
        fun loadData(isClear: Boolean)

        fun loadGroupFeaturedList(isClear: Boolean)

        fun loadGroupWorkList(isClear: Boolean)

        fun loadGroupLabelWorkList(isClear: Boolean,labelName:String)

    }

    interface ActivityView : BaseView {

        fun setGroupDetailInfo(info: InterestGroups?)

        fun joinGroupSuccess(showPublishDialog: Boolean)

        fun exitGroupSuccess()

        fun setRefresh(isRefresh: Boolean)
        fun showBulletinDialog(content: String)
        fun joinByReview(code:String)

        fun showJoinLoading()
        fun hideJoinLoading()
        fun setShowBulletin()

    }

    /**
     * The fragment view extends the post-action base view, so it must also handle the callbacks
     * declared there.
     */
    interface FragmentView : IPostActionBasePresenter.IPostActionBaseView {

        /**
         * JvmSuppressWildcards keeps the Java signature as List<IPhotoItem> instead of List<?
         * extends IPhotoItem>.
         */
        fun setNewListData(mAdapterList: List<@JvmSuppressWildcards IPhotoItem>)
        fun setLoadMoreData(list: ArrayList<IPhotoItem>)
        /**
         * success and isComplete let the view tell a failed page apart from the end of the list.
         */
        fun setLoadMoreState(success: Boolean, isComplete: Boolean)
        fun setEmptyView()
        fun getFrom(): String
    }


}
