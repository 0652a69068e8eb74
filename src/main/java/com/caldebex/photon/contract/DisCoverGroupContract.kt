/*
 * Discover group screen: the view builds fragments from a nullable tag list or reports a tag load
 * failure.
 */
package com.caldebex.photon.contract

import com.weldera.ccomponent.BaseView
import com.caldebex.photon.model.bean.DiscoverGroupTag
import com.jess.arms.mvp.IModel

interface DisCoverGroupContract {

    interface Model : IModel

    interface View : BaseView {
        fun loadFragments(grouptagItems: ArrayList<DiscoverGroupTag>?)

        fun loadTagsFailed()
    }

}
