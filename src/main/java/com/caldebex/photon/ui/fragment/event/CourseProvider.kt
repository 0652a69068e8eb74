/*
 * Binds a course row through the shared base binding, then adds the course-specific parts: the
 * type text, a recommendation tag and a divider.
 */
package com.caldebex.photon.ui.fragment.event

import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.widget.RatioFrameLayout

class CourseProvider(type: Int) : BaseEventListProvider<EventListBean>(type) {
    override fun getDataId(item: EventListBean): Long {
        return item.id
    }

    override fun getTypeViewId(): Int {
        return R.id.item_event_course_type
    }

    override fun getTitleViewId(): Int {
        return R.id.item_event_course_title
    }

    override fun getDescViewId(): Int {
        return R.id.item_event_course_desc
    }

    override fun getImageViewId(): Int {
        return R.id.item_event_course_img
    }

    override fun getNewViewId(): Int {
        return R.id.item_event_course_new
    }

    override fun layout(): Int {
        return R.layout.item_event_course
    }

    override fun viewType(): Int {
        return EventListAdapter.TYPE_COURSE
    }

    override fun convert(helper: BaseViewHolder, data: EventListBean, position: Int) {
        super.convert(helper, data, position)
        // Only the text is set here; the label's visibility still comes from the base's
        // setTypeView.
        helper.setText(getTypeViewId(), data.typeStr)
        // The tag shows only when recommendedCopy has text. The divider shows only when the title
        // or the brief has text.
        helper.setGone(R.id.top_tag, !data.recommendedCopy.isNullOrEmpty())
        helper.setGone(R.id.divide_view, !data.title.isNullOrEmpty() || !data.brief.isNullOrEmpty())
        helper.setText(R.id.top_tag, data.recommendedCopy)
        // The ratio is set after super.convert, but the base's image load waits for the next
        // layout pass, so it sees this shape.
        helper.getView<RatioFrameLayout>(R.id.item_event_article_rf).setRatio(data.imgProportion)
    }
}
