/*
 * Describes editing a published work. The presenter is given a DiscoverHotspot through init, fills
 * the view with pictures, description, tags and location, and at submit reads back the user's
 * tags, description and mention ranges from the view. Location and group choice open other
 * screens, and their results return through handResult.
 */
package com.caldebex.photon.contract

import android.content.Intent
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.ImageInfo
import com.caldebex.photon.ui.activity.WorkEditActivity
import com.caldebex.photon.ui.config.ConfigInfo
import com.caldebex.photon.ui.publish.TagInfo
import com.caldebex.photon.widget.mentions.model.UserRange
import com.caldebex.photon.widget.tagview.FOTag
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 作品编辑的契约
 */
interface WorkEditContract {
    interface Presenter : BasePresenter {
        fun init(postInfo: DiscoverHotspot)

        fun submit()

        /**
         * Takes an RxPermissions instance along with the activity, so permissions can be requested
         * before location is opened.
         */
        fun jumpLocation(rxPermissions: RxPermissions, context: WorkEditActivity)

        fun jumpGroup(activity: WorkEditActivity)


        /**
         * Has the same parameters as Activity.onActivityResult, so the activity can pass its
         * results straight on.
         */
        fun handResult(requestCode: Int, resultCode: Int, data: Intent?)

    }

    interface View : BaseView {

        /**
         * Returns the tags the user typed, for the presenter to read.
         */
        fun getUserInputTags() : List<FOTag>

        fun displayPicture(images: List<ImageInfo>)

        fun fillingDesc(description: String)

        /**
         * May return null when no description is present.
         */
        fun getDescription(): CharSequence?

        fun fillTags(contest : MutableList<ConfigInfo.ContestInfo>,tags: MutableList<TagInfo.Tag>)

        /**
         * Returns a MutableList of mention ranges taken from the description.
         */
        fun getUserRanges(): MutableList<UserRange>

        fun setGroupNickName(nickname: CharSequence)

        fun fillLocation(locationString: String)

        fun addTag(tagName:String)

        /**
         * 编辑成功
         */
        fun editSuccess()

    }
}
