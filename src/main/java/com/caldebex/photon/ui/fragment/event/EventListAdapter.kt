/*
 * Shows a mixed discover list in a RecyclerView: each row's view type is the bean's itemType,
 * which is its type field, and a provider is registered for each kind of content. Every provider
 * receives the list's own type filter. The companion constants are used both as list selectors and
 * as keys into the value label map.
 */
package com.caldebex.photon.ui.fragment.event

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter

class EventListAdapter(private val type: Int = TYPE_ALL) : MultipleItemRvAdapter<EventListBean, BaseViewHolder>(mutableListOf()) {

    /**
     * Starts at -1 until a caller sets it.
     */
    var localContestType: Int = -1

    init {
        // finishInitialize makes the library call registerItemProvider, so the providers exist
        // before any row is bound.
        finishInitialize()
    }

    companion object {
        const val TYPE_ACTIVITY = 0
        const val TYPE_COMPETITION = 1
        const val TYPE_ARTICLE = 2
        const val TYPE_SELECTED = 3
        const val TYPE_ALL = 4
        const val TYPE_COURSE = 5
        /**
         * The presenter uses these labels for analytics events, looking them up by list type and
         * by item type.
         */
        val value = hashMapOf(TYPE_ALL to "All", TYPE_ACTIVITY to "Event", TYPE_COMPETITION to "Match", TYPE_ARTICLE to "Article"
                , TYPE_SELECTED to "FeaturedPost", TYPE_COURSE to "Course")
    }

    override fun registerItemProvider() {
        // Only the competition provider also receives the adapter itself.
        mProviderDelegate.registerProvider(CompetitionProvider(type, this))
        mProviderDelegate.registerProvider(ActivityProvider(type))
        mProviderDelegate.registerProvider(ArticleProvider(type))
        mProviderDelegate.registerProvider(SelectedProvider(type))
        mProviderDelegate.registerProvider(CourseProvider(type))
    }

    override fun getViewType(data: EventListBean): Int {
        return data.itemType
    }

}
