/*
 * A list item whose entry cards are fixed once, when the item is built. If the constructor flag is
 * true there are two cards, otherwise three. Each card is given a cover drawable, an icon
 * drawable, a running number starting at 1, a link string using the app's own scheme, and a title.
 * The IPhotoItem overrides set a fixed view type and return no photo URL.
 */
package com.caldebex.photon.ui.fragment.square

import com.caldebex.photon.R
import com.caldebex.photon.model.bean.HotLeaderBoard
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.utils.INonProguard

class HotRankData(isAiWorks: Boolean) : INonProguard, IPhotoItem {
    /**
     * This is a var, so callers can replace the list after construction. The constructor flag only
     * decides its starting contents.
     */
    var hotcenterAds: List<HotLeaderBoard>? =
        if (isAiWorks) {
            mutableListOf(
                HotLeaderBoard(
                    R.drawable.ai_works_guide_cover,
                    R.drawable.ai_works_guide_icon,
                    1,
                    "pixbe://webview?url=" + "https://www.photo-site.example/ai-creative-guide",
                    "创作指南"
                ),
                HotLeaderBoard(
                    R.drawable.ai_works_cover,
                    R.drawable.home_ai_works_symbol,
                    2,
                    "pixbe://ai.creative.tool",
                    "AI创作"
                )
            )
        } else {
            mutableListOf(
                HotLeaderBoard(
                    R.drawable.hot_rank_cover,
                    R.drawable.hot_rank_icon,
                    1,
                    "pixbe://allRank?position=0&childposition=0",
                    "排行榜"
                ),
                HotLeaderBoard(
                    R.drawable.hot_select_cover,
                    R.drawable.hot_select_icon,
                    2,
                    "pixbe://inspire.list",
                    "编辑精选"
                ),
                HotLeaderBoard(
                    R.drawable.hot_digital_cover,
                    R.drawable.hot_digital_icon,
                    3,
                    "pixbe://topViewController.main",
                    "数字藏品"
                )
            )
        }

    /**
     * The view type is 24 whatever the flag was, so both card sets share one row layout.
     */
    override fun getViewType(): Int {
        return 24
    }

    override fun getItemType(): Int {
        return 0
    }

    /**
     * Returns null, so this item never offers a photo URL.
     */
    override fun getCachePhotoUrl(): String? {
        return null
    }
}
