/*
 * Shows transaction records as one mixed list: summary header entries (IncomeProfile, view type 2)
 * and per-gallery income rows (GalleryIncome, view type 1). Each entity's itemType chooses the
 * registered provider whose viewType matches, and that provider inflates its layout and binds the
 * entity. The adapter starts with null data, so items must be supplied later through the base
 * adapter. Providers are registered from finishInitialize in init, which means registration
 * happens before any row is bound.
 */
package com.caldebex.photon.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.GalleryIncome
import com.caldebex.photon.model.bean.IncomeProfile
import com.caldebex.photon.model.doubleParse
import com.caldebex.photon.model.getIncomeStatusStr
import com.caldebex.photon.model.getIncomeTypeStr
import com.caldebex.photon.utils.PixgramUtils

class TransactionRecordAdapter : MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * finishInitialize has to run during construction, because the base adapter needs the
     * providers from registerItemProvider in place before it can map view types to layouts.
     */
    init {
        finishInitialize()
    }

    override fun registerItemProvider() {
        // Registration order does not pick the provider; the viewType values 2 and 1 do.
        mProviderDelegate.registerProvider(IncomeProfileProvider())
        mProviderDelegate.registerProvider(IncomeItemProvider())
    }

    /**
     * An entity's itemType must equal one of the registered viewType values (1 or 2) for a
     * matching provider to exist.
     */
    override fun getViewType(t: MultiItemEntity): Int {
        return t.itemType
    }

    inner class IncomeProfileProvider : BaseItemProvider<IncomeProfile, BaseViewHolder>() {
        override fun layout(): Int {
            return R.layout.item_income_profile
        }

        override fun viewType(): Int {
            return 2
        }

        /**
         * Fills the summary header. totalRecord and totalMoney are converted to strings and passed
         * as arguments to their format resources.
         */
        override fun convert(helper: BaseViewHolder, data: IncomeProfile, position: Int) {
            val transitionCountTv: TextView = helper.getView(R.id.transition_count)
            val moneyTv: TextView = helper.getView(R.id.total_money)
            transitionCountTv.text =
                mContext.getString(R.string.total_transaction_count, data.totalRecord.toString())
            moneyTv.text = mContext.getString(R.string.total_revenue, data.totalMoney.toString())
        }

    }


    inner class IncomeItemProvider : BaseItemProvider<GalleryIncome, BaseViewHolder>() {
        override fun layout(): Int {
            return R.layout.item_income_gallery
        }

        override fun viewType(): Int {
            return 1
        }

        /**
         * Binds one income record: thumbnail, title, agreement text, relative time, amount, and a
         * status label with its colour.
         */
        override fun convert(helper: BaseViewHolder, data: GalleryIncome, position: Int) {
            val image: ImageView = helper.getView(R.id.image)
            val title: TextView = helper.getView(R.id.tv_title)
            val protocol: TextView = helper.getView(R.id.tv_protocol)
            val time: TextView = helper.getView(R.id.tv_time)
            val money: TextView = helper.getView(R.id.money)
            val status: TextView = helper.getView(R.id.status)
            // The same placeholder shape serves as both the loading and the error image, so a
            // failed load looks identical to one still in progress.
            Glide.with(mContext).asBitmap().load(data.photoUrl)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.shape_pic_load_bg)
                        .error(R.drawable.shape_pic_load_bg)
                )
                .into(image)

            // recordType 4 uses the sell-works title and hides the agreement text. Every other
            // type uses the stock title and shows it.
            if (data.recordType == 4) {
                title.text = mContext.getString(R.string.income_sell_works)
                protocol.visibility = View.GONE
            } else {
                title.text = mContext.getString(R.string.income_stock_title)
                protocol.visibility = View.VISIBLE
            }
            // The agreement text is set even when hidden, so it is already current if a recycled
            // view later becomes visible.
            protocol.text = getIncomeTypeStr(mContext, data.recordType, data.agreementType)
            // createTime is multiplied by 1000 before formatting, so a stored 60 reaches the
            // helper as 60000.
            time.text = PixgramUtils.getFriendlyTimeSpanByNow(
                mContext,
                data.createTime * 1000
            )

            // recordType 5 with status 0 masks the amount as "***". Every other case formats
            // earnMoney through doubleParse and prefixes it with "+ ¥".
            if (data.recordType == 5 && data.status == 0) {
                money.text = "***"
            } else {
                val result = doubleParse(helper, data.earnMoney)
                money.text = "+ ¥ $result"
            }

            status.text = getIncomeStatusStr(mContext, data.status, data.recordType)
            // Status 1 is drawn in the lighter grey, and every other status in the dark colour.
            if (data.status == 1) {
                status.setTextColor(mContext.resources.getColor(R.color.color_a0a0a0))
            } else {
                status.setTextColor(mContext.resources.getColor(R.color.color_1e1e1e))
            }
        }

    }
}
