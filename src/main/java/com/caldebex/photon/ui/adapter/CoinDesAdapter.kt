/*
 * Renders a coin ledger list that mixes charge records and consumption records, picking a row
 * layout and view holder from each item's itemType. The adapter only creates the holder and routes
 * convert to it; each holder's bindView casts the item to its own record type and fills the row.
 * Consumption rows decide image, title, status badge and click target from the same flags (refund,
 * AI refund, blind box, AI works order, item count), checked in a fixed priority. Amounts are
 * stored in hundredths and divided by 100 for display.
 */
package com.caldebex.photon.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.digitalcollection.model.pojo.AccountDigitalCollectionVos
import com.caldebex.photon.digitalcollection.model.pojo.CoinConSumeHis
import com.caldebex.photon.digitalcollection.model.pojo.DigitalOrder
import com.caldebex.photon.digitalcollection.view.order.MySubOrderListActivity
import com.caldebex.photon.digitalcollection.view.passon.PersonDigitalDetailActivity
import com.caldebex.photon.model.bean.CoinChargeHistory
import com.caldebex.photon.ui.aigenerator.creativedetail.AiCreativeDetailActivity
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.widget.MessageImageView
import java.text.SimpleDateFormat

class CoinDesAdapter : BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Dispatch by holder class, not by item, because onCreateDefViewHolder already matched the
        // holder to the item's type.
        if (helper is ConsumeVH) {
            helper.bindView(item)
        } else if (helper is ChargeVH) {
            helper.bindView(item)
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // Reads itemType straight from the data, so each entity's itemType must be 1 or 2 to get a
        // custom row.
        return mData[position].itemType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Type 1 is a charge row and type 2 a consumption row; any other type falls back to the
        // library's default holder, which convert then leaves unbound.
        return when (viewType) {
            1 -> {
                ChargeVH(LayoutInflater.from(mContext).inflate(R.layout.item_coin_charge, parent, false))
            }
            2 -> {
                ConsumeVH(LayoutInflater.from(mContext).inflate(R.layout.item_coin_consume, parent, false))
            }
            else -> {
                super.onCreateDefViewHolder(parent, viewType)
            }
        }
    }

    /**
     * Binds one consumption record; the view is kept so the click handler and resources can reach
     * its context.
     */
    class ConsumeVH(var view: View) : BaseViewHolder(view) {
        fun bindView(data: MultiItemEntity) {
            // Non-CoinConSumeHis data and a record with a null source both return before any view
            // is touched.
            if (data is CoinConSumeHis) {
                val order = data.source ?: return

                val imageView = getView<ImageView>(R.id.image)
                val title = getView<TextView>(R.id.title)
                val time = getView<TextView>(R.id.time)
                val content = getView<TextView>(R.id.content)
                val status = getView<TextView>(R.id.status)
                val isBlindBox = order.isBlindBox
                val refund = data.isRefund
                val refundStatus = data.refundStatus()

                // Each refund status code gets its own label and color; the color is set inside
                // the branch so it changes together with the text, and unknown codes get an empty
                // label.
                status.text = when (refundStatus) {
                    0 -> {
                        status.setTextColor(view.context.resources.getColor(R.color.color_a0a0a0))
                        "待处理"
                    }
                    1 -> {
                        status.setTextColor(view.context.resources.getColor(R.color.color_34c52e))
                        "已转账"
                    }
                    2 -> {
                        status.setTextColor(view.context.resources.getColor(R.color.color_ff4343))
                        "退款失败"
                    }
                    3 -> {
                        status.setTextColor(view.context.resources.getColor(R.color.color_34c52e))
                        "已退款"
                    }
                    else -> {
                        ""
                    }
                }

                // The badge appears only for ordinary refunds, so AI refunds and non-refund
                // purchases hide it.
                status.visibility = if (refund && !data.isAiRefund) View.VISIBLE else View.GONE

                val messageView = getView<MessageImageView>(R.id.message_image)
                messageView.setOrderStyle()
                // Orders holding two or more collections show the first two covers in the combined
                // image view; INVISIBLE keeps the single image's space in the layout.
                if ((order.accountDigitalCollectionVos?.size ?: 0) > 1) {
                    messageView.visibility = View.VISIBLE
                    messageView.setImages(mutableListOf(order.accountDigitalCollectionVos?.get(0)?.digitalCollection?.itemInfoCoverImg,
                            order.accountDigitalCollectionVos?.get(1)?.digitalCollection?.itemInfoCoverImg),
                            0)
                    imageView.visibility = View.INVISIBLE
                    messageView.setOrderStyle()
                } else {
                    messageView.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    // A null or empty list yields no cover image.
                    var imageUrl = order.accountDigitalCollectionVos?.firstOrNull()?.digitalCollection?.itemInfoCoverImg
                    // AI works orders take their thumbnail instead of a collection cover, and
                    // failed ones have the URL blanked.
                    if (data.isAiWorksOrder) {
                        imageUrl = order.thumbUrl
                        if (order.isFailure) {
                            imageUrl = ""
                        }
                    }

                    Glide.with(view)
                            .load(if (isBlindBox) {
                                R.drawable.blind_box_cover
                            } else if (refund) {
                                R.drawable.coin_charge_icon
                            } else {
                                imageUrl
                            })
                            .apply(RequestOptions()
                                    .placeholder(R.drawable.shape_pic_load_bg)
                                    .error(R.drawable.shape_pic_load_bg))
                            .into(imageView)
                }

                // Title cases are tried in order: refund, blind box, multiple collections, AI
                // works order, then a single collection by name.
                title.text = when {
                    refund -> {
                        if (data.isAiRefund) {
                             view.context.getString(R.string.coin_use_refund_ai_title, order.content)
                        } else {
                            "用户申请退款"
                        }
                    }
                    isBlindBox -> {
                        view.context.getString(R.string.coin_use_title_blindbox, order.digitalCollectionBlindBox?.blindBoxName)
                    }
                    (order.accountDigitalCollectionVos?.size ?: 0) > 1 -> {
                        builderItems(order.accountDigitalCollectionVos).toString()
                    }
                    data.isAiWorksOrder -> {
                        view.context.getString(R.string.coin_use_ai_title, order.content)
                    }
                    else -> {
                        view.context.getString(R.string.coin_use_title, order.digitalCollection?.itemName)
                    }
                }

                // Formatted with the device's default locale and time zone; a new formatter per
                // bind avoids sharing the non-thread-safe class.
                time.text = SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(data.createTime)
                // Only AI refunds credit coins and get a plus sign; amount 1250 becomes 12.5f
                // before formatting.
                content.text = "${if (data.isAiRefund) "+" else "-"} ${FormatUtils.formatMax2Digits(data.amount / 100f)} 藏品币"

                view.setOnClickListener {
                    // Ordinary refund rows and blind box rows are not clickable, matching the rows
                    // that hide the item image.
                    if (refund && !data.isAiRefund) {
                        return@setOnClickListener
                    }

                    if (isBlindBox) {
                        return@setOnClickListener
                    }

                    // Multi-collection orders open the sub-order list, copying the order's fields
                    // into a DigitalOrder and tagging the source as from_coin.
                    if ((order.accountDigitalCollectionVos?.size ?: 0) > 1) {
                        MySubOrderListActivity.launch(it.context,
                                DigitalOrder(order.amount, order.channelPaymentData, order.createTime,
                                        order.digitalCollection, order.digitalCollectionCount, order.digitalCollectionId,
                                        order.digitalCollectionNos, order.digitalCollectionPrice, order.expireTime,
                                        order.orderId, order.paymentChannel, order.paymentChannelOrderId, order.paymentTime,
                                        order.status, order.uid, order.digitalType, order.orderType, order.digitalCollectionBlindBox,
                                        order.updateTime, order.accountDigitalCollectionVos), "from_coin")
                    } else if (data.isAiWorksOrder || data.isAiRefund) {
                        // AI rows open the creative detail by order id, which must be non-null
                        // here.
                        AiCreativeDetailActivity.launch(view.context, order.id!!, true)
                    } else {
                        // digitalCollectionNos is a comma-separated list, and only its first
                        // number opens the personal detail page.
                        PersonDigitalDetailActivity.launchPersonDetail(view.context, order.digitalCollectionNos?.split(",")?.get(0))
                    }
                }
            }
        }

        /**
         * Builds a title like "first、second 共2个藏品" from the first two names; callers reach it only
         * when the list has more than one entry, so get(0) and get(1) exist.
         */
        private fun builderItems(item: List<AccountDigitalCollectionVos>?): StringBuilder {
            val stringBuilder = StringBuilder()
            val itemName1 = item?.get(0)?.digitalCollection?.itemName ?: ""
            // Each name is cut to fit 15 width units; eight CJK characters weigh 16, so only the
            // first 7 are kept and "..." is appended.
            val length1 = charLength(itemName1, 15)
            if (length1.first > 15) {
                stringBuilder.append(itemName1.substring(0, length1.second))
                stringBuilder.append("...")
            } else {
                stringBuilder.append(itemName1)
            }

            // 添加中文顿号
            stringBuilder.append("、")

            val itemName2 = item?.get(1)?.digitalCollection?.itemName ?: ""
            val length2 = charLength(itemName2, 15)
            if (length2.first > 15) {
                stringBuilder.append(itemName2.substring(0, length2.second))
                stringBuilder.append("...")
            } else {
                stringBuilder.append(itemName2)
            }

            // Exactly two items get the fixed "共2个藏品" suffix; larger lists show their real count
            // after 等.
            if (item?.size == 2) {
                stringBuilder.append(" 共2个藏品")
            } else {
                stringBuilder.append(" 等${item?.size}个藏品")
            }

            return stringBuilder
        }

        /**
         * Returns the total width and how many leading characters fit under the limit; ASCII
         * weighs 1 and every other character weighs 2.
         */
        private fun charLength(string: String?, length: Int = 20): Pair<Int, Int> {
            if (string == null) return Pair(0, 0)

            var chineseLength = 0
            var realLength = 0

            for (ch in string) {
                chineseLength += if (ch.toInt() < 128) {
                    1
                } else {
                    2
                }

                // A character is counted only while the running width stays below the limit, so
                // the cut point always lies strictly inside it; with 15 and all-CJK text that is 7
                // characters at width 14.
                if (chineseLength < length) realLength += 1
            }

            return Pair(chineseLength, realLength)
        }
    }

    /**
     * Charge rows show only the time and a credited amount; money 500 becomes 5.0f before
     * formatting.
     */
    class ChargeVH(var view: View) : BaseViewHolder(view) {

        fun bindView(data: MultiItemEntity) {
            if (data is CoinChargeHistory) {
                val time = getView<TextView>(R.id.time)
                val imageView = getView<ImageView>(R.id.image)
                val content = getView<TextView>(R.id.content)

                time.text = SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(data.createTime)

                content.text = "+ ${FormatUtils.formatMax2Digits(data.money / 100f)} 藏品币"
            }
        }
    }
}
