/*
 * Binds an article row in the discover event list by giving the shared base binding the article
 * layout's view ids. convert first sizes the image frame from imgProportion, then runs the base
 * binding, then writes the type label text.
 */
package com.caldebex.photon.ui.fragment.event

import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.widget.RatioFrameLayout

class ArticleProvider(type: Int) : BaseEventListProvider<EventListBean>(type) {
    override fun getDataId(item: EventListBean): Long {
        return item.id
    }

    override fun getTypeViewId(): Int {
        return R.id.item_event_article_type
    }

    override fun getTitleViewId(): Int {
        return R.id.item_event_article_title
    }

    override fun getDescViewId(): Int {
        return R.id.item_event_article_desc
    }

    override fun getImageViewId(): Int {
        return R.id.item_event_article_img
    }

    override fun getNewViewId(): Int {
        return R.id.item_event_article_new
    }

    override fun layout(): Int {
        return R.layout.item_event_article
    }

    override fun viewType(): Int {
        return EventListAdapter.TYPE_ARTICLE
    }

    /**
     * Setting the ratio before super.convert gives the frame its shape before the base's layout
     * listener starts the image load. A null typeStr is written as an empty label.
     */
    override fun convert(helper: BaseViewHolder,  data: EventListBean, position: Int) {
        val imageFrame = helper.getView<RatioFrameLayout>(R.id.item_event_article_rf)
        imageFrame.setRatio(data.imgProportion)
        super.convert(helper, data,position)
        val typeStr = data.typeStr ?: ""
        helper.setText(R.id.item_event_article_type, typeStr)
    }
}
