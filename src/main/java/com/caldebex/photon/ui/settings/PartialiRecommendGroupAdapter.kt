/*
 * Binds each recommended group row from a list that starts empty: the name goes into the nickname
 * text and the group's isSelected flag sets the check image's selected state.
 */
package com.caldebex.photon.ui.settings

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.RecommendUserAndGroup

/**
 * Recommended groups; the check image is in its selected state while the group is chosen.
 */
class PartialiRecommendGroupAdapter :
    BaseQuickAdapter<RecommendUserAndGroup.GroupsBean, BaseViewHolder>(R.layout.item_partiality_group, ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: RecommendUserAndGroup.GroupsBean) {
        helper.setText(R.id.nickname, item.name)
        // Set on every bind, because a recycled row would otherwise keep the previous group's
        // check state.
        helper.getView<android.view.View>(R.id.check_image).isSelected = item.isSelected
    }
}
