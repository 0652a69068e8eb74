/*
 * Binds a competition row on top of the shared base binding and loads its image with its own
 * fit-centre options, without the base's disk-cache and cross-fade settings. After the base pass
 * it hides the type and description views, toggles the private tag, the AI contest icon and the
 * sponsor line, and sets the status label. The remaining-time line is styled so the day count
 * inside it stands out. Its left margin depends on the status and on the adapter's
 * localContestType.
 */
package com.caldebex.photon.ui.fragment.event

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.RatioFrameLayout

class CompetitionProvider(type: Int, val adapter: EventListAdapter) : BaseEventListProvider<EventListBean>(type) {
    override fun getDataId(item: EventListBean): Long {
        return item.id
    }

    override fun getTypeViewId(): Int {
        return R.id.item_event_competition_type
    }

    override fun getTitleViewId(): Int {
        return R.id.item_event_competition_title
    }

    override fun getDescViewId(): Int {
        return R.id.item_event_competition_desc
    }

    override fun getImageViewId(): Int {
        return R.id.item_event_competition_img
    }

    override fun getNewViewId(): Int {
        return R.id.item_event_competition_new
    }

    override fun layout(): Int {
        return R.layout.item_event_competition
    }

    override fun viewType(): Int {
        return EventListAdapter.TYPE_COMPETITION
    }


    /**
     * Built once per provider and reused for every row's image load.
     */
    private val mOptions = RequestOptions().fitCenter()
            .error(R.drawable.shape_pic_load_bg)
            .placeholder(R.drawable.shape_pic_load_bg)

    override fun loadImage(data: EventListBean, helper: BaseViewHolder) {
        Glide.with(mContext)
                .asBitmap()
                .load(data.imgUrl)
                .apply(mOptions)
                .into(helper.getView<ImageView>(getImageViewId()))
    }

    override fun convert(helper: BaseViewHolder, data: EventListBean, position: Int) {
        val imageFrame = helper.getView<RatioFrameLayout>(R.id.item_event_competition_rf)
        imageFrame.setRatio(data.imgProportion)
        super.convert(helper, data, position)
        // These calls come after super.convert so they override the visibility the base has just
        // set for the type and description views.
        helper.setGone(R.id.item_event_competition_type, false)
        helper.setGone(R.id.item_event_competition_desc, false)

        val stateYellow = ContextCompat.getColor(mContext, R.color.color_f5a623)
        helper.setGone(R.id.private_tag,data.isPrivate==1)
        setState(R.id.item_event_competition_state, data.status, helper)
        helper.setGone(R.id.item_event_competition_split, false)
        // The sponsor line shows only when a sponsor is set. Its text is the localized prefix
        // followed by the sponsor name.
        helper.setGone(com.valvarel.pixbe.R.id.competition_sponsor, !TextUtils.isEmpty(data.sponsor))
        helper.setGone(R.id.ai_contest_icon, data.postType == 3) // AI辅助参赛
        helper.setText(com.valvarel.pixbe.R.id.competition_sponsor, mContext.getString(R.string.discover_contest_sponsor) + data.sponsor)
        val time = helper.getView<TextView>(R.id.item_event_competition_time)
        // A lastTime of zero or less hides the time line entirely.
        if (data.lastTime > 0) {
            time.visibility = View.VISIBLE
            val dayStr = PixgramUtils.getDayIntByMill(data.lastTime).toString()
            val stateStr: String = if (data.lastTime < 0) "" else PixgramUtils.getDayByMill(mContext, data.lastTime, false)
            // The day count is located inside the formatted text. For a text such as "3 days left"
            // with dayStr "3", characters 0 to 1 get yellow colour and an 18dp size while the rest
            // is white. If the number is not found, the whole text is yellow.
            val indexInt = stateStr.indexOf(dayStr)
            if (indexInt > -1 && indexInt < stateStr.length) {
                val style =
                        SpannableStringBuilder(stateStr)
                style.setSpan(ForegroundColorSpan(stateYellow),
                        indexInt,
                        indexInt + dayStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                style.setSpan(AbsoluteSizeSpan(18, true), indexInt, indexInt + dayStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                time.text = style
                time.setTextColor(Color.WHITE)
            } else {
                time.text = stateStr
                time.setTextColor(stateYellow)
            }
            // Ongoing contests get a 4dp left margin when the adapter's localContestType is -1.
            // Every other case writes 0, which clears a margin left on a recycled view.
            var margin = 0
            //init type need to set Time margin left.if center margin is 0,if in All type margin mast not be Zero,it was set with ImageView
            if (data.status == 1 && adapter.localContestType == -1 && data.lastTime > 0) {
                margin = SizeUtils.dp2px(4f)
            }
            val margins = time.layoutParams
            // The margin is written only when the parent supplies margin layout params.
            if (margins is ViewGroup.MarginLayoutParams) {
                margins.leftMargin = margin
            }
        } else {
            time.visibility = View.GONE
        }
    }
}
