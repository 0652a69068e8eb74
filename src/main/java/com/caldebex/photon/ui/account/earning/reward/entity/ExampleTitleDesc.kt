/*
 * A row of the withdrawal examples holding a title and a description, either of which may be null;
 * it always reports view type 1.
 */
package com.caldebex.photon.ui.account.earning.reward.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A title row or a description row of the withdrawal examples.
 */
class ExampleTitleDesc(var title: String?, var desc: String?) : MultiItemEntity {
    // adapter view type of title and description rows (TitleDescProvider)
    override fun getItemType(): Int {
        return 1
    }
}
