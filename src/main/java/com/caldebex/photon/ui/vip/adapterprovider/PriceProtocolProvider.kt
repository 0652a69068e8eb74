/*
 * Binds the VIP home list's price-protocol row: the payment method choices, the recommended-method
 * badges, an optional gift entry and the agreement checkbox with a tappable link. Each call to
 * convert reads one VipPriceProcotol and sets visibility, checked states and styled text from it,
 * then attaches the click listeners again. User actions are not applied to the views here. They
 * are passed on through mListener, and the row changes only when it is bound again with updated
 * data. The gift row and the agreement link start activities directly.
 */
package com.caldebex.photon.ui.vip.adapterprovider

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.ui.vip.PresentVipActivity
import com.caldebex.photon.ui.vip.PAY_TYPE_ALIPAY
import com.caldebex.photon.ui.vip.PAY_TYPE_PIXT
import com.caldebex.photon.ui.vip.PAY_TYPE_WECHAT
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT_PRICE_PROTOCOL
import com.caldebex.photon.ui.vip.VipHomeAdapter
import com.caldebex.photon.ui.vip.bean.VipPriceProcotol
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity

class PriceProtocolProvider : BaseItemProvider<VipPriceProcotol, BaseViewHolder>() {

    override fun viewType(): Int {
        return VIPHOMELAYOUT_PRICE_PROTOCOL
    }

    /**
     * Receives the checkbox and payment-row events. While it is null, each of those taps is
     * dropped, because every call to it is a safe call.
     */
    public var mListener: VipHomeAdapter.VipListener? = null

    override fun layout(): Int {
        return R.layout.provider_viphome_priceprocotol
    }

    class VH(view: View) : BaseViewHolder(view)

    override fun convert(helper: BaseViewHolder, data: VipPriceProcotol, position: Int) {
        val checkbox = helper.getView<CheckBox>(R.id.checkbox)
        val tv_protocol = helper.getView<TextView>(R.id.protocol)

        val recommend_pay_wechat = helper.getView<TextView>(R.id.recommend_pay_wechat)
        val recommend_pay_alipay = helper.getView<TextView>(R.id.recommend_pay_alipay)
        val recommend_pay_pixt = helper.getView<TextView>(R.id.recommend_pay_pixt)

        val fl_pixt = helper.getView<TextView>(R.id.tv_pixt)

        val ll_gift = helper.getView<LinearLayout>(R.id.ll_gift)
        val line_3 = helper.getView<View>(R.id.line_3)
        val fl_pixt_layout = helper.getView<View>(R.id.layout_pixt)
        val line_alipay = helper.getView<View>(R.id.line_alipay)
        /**
         * The PIXT payment row and the line_alipay divider appear only when pixtPay is exactly 1.
         * Any other value hides both.
         */
        if (data.pixtPay == 1) {
            line_alipay.visibility = View.VISIBLE
            fl_pixt_layout.visibility = View.VISIBLE
        } else {
            line_alipay.visibility = View.GONE
            fl_pixt_layout.visibility = View.GONE
        }

        /**
         * There are three cases. If isGive is true, the gift row, its divider, the checkbox and
         * the agreement text are all hidden. If isGive is false and giveVip is 0, the gift row is
         * hidden but the checkbox and text are shown. Otherwise the gift row is shown, and the
         * checkbox and text keep whatever visibility they already had.
         */
        if (data.isGive || data.giveVip == 0) {
            ll_gift.visibility = View.GONE
            line_3.visibility = View.GONE
            if (data.isGive) {
                checkbox.visibility = View.GONE
                tv_protocol.visibility = View.GONE
            } else {
                checkbox.visibility = View.VISIBLE
                tv_protocol.visibility = View.VISIBLE
            }
        } else {
            ll_gift.visibility = View.VISIBLE
            line_3.visibility = View.VISIBLE
        }
        /**
         * The listener is set on every bind and replaces the previous one. Tapping the gift row
         * opens PresentVipActivity and logs a give-entry event.
         */
        ll_gift.setOnClickListener {
            mContext.startActivity(Intent(mContext, PresentVipActivity::class.java))
            AnalyticsUtils.getInstance().logEvent("Vip_Center_Purchase",
                    "Give", "Enter_Click")
        }
        /**
         * The checked state comes only from data.protocolChecked. A change by the user is reported
         * as checkChanged(isChecked) and is not written back to data here.
         */
        checkbox.isChecked = data.protocolChecked
        checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            mListener?.checkChanged(isChecked)
        }

        val protocolStr = checkbox.context.getString(R.string.protocol_pixbe_vip)
        val str = checkbox.context.getString(R.string.procotol_vip_read) + protocolStr
        /**
         * Both spans cover exactly the appended protocol text. For example, with a 6-character
         * prefix and an 8-character protocolStr, str has 14 characters and the spans run from 6 to
         * 14.
         */
        val protocol = SpannableString(str)
        //协议文字颜色设置
        protocol.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_f5a623)),
                str.length - protocolStr.length, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //文字设置点击事件
        protocol.setSpan(object : ClickableSpan() {
            //重写此方法可以设置文字点击后的样式,一般设置为字体颜色，背景颜色等
            override fun updateDrawState(ds: TextPaint) {
                ds.color = mContext.resources.getColor(R.color.color_f5a623)
                ds.isUnderlineText = false
            }

            //ClickableSpan的点击事件（没有重写onLongClick方法），切记按着的时候松手后才会触发
            override fun onClick(widget: View) {
                // Opens WebViewActivity with the rules URL after it passes through
                // PixgramUtils.urlLocalizable. The URL is sent under the extra key extra_link_url.
                val intent = Intent(widget.context, WebViewActivity::class.java)
                val url = PixgramUtils.urlLocalizable("https://www.vipclub.example/member-rule")
                intent.putExtra("extra_link_url", url)
                widget.context.startActivity(intent)
            }
        }, str.length - protocolStr.length, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_protocol.text = protocol
        /**
         * The transparent highlight stops the pressed span from drawing a background.
         * LinkMovementMethod is what routes touches to the ClickableSpan; without it, onClick
         * never fires.
         */
        tv_protocol.highlightColor = Color.TRANSPARENT
        tv_protocol.movementMethod = LinkMovementMethod.getInstance()

        val layout_wechat = helper.getView<ConstraintLayout>(R.id.layout_wechat)
        val layout_alipay = helper.getView<ConstraintLayout>(R.id.layout_alipay)

        val checkbox_wechat = helper.getView<CheckBox>(R.id.checkbox_wechat)
        val checkbox_alipay = helper.getView<CheckBox>(R.id.checkbox_alipay)
        val checkbox_pixt = helper.getView<CheckBox>(R.id.checkbox_pixt)

        /**
         * Each payment checkbox mirrors its data flag. Tapping a whole row only notifies the
         * listener, so the ticked box changes only after data is updated and the row is bound
         * again.
         */
        checkbox_wechat.isChecked = data.pay_wechat
        checkbox_alipay.isChecked = data.pay_alipay
        checkbox_pixt.isChecked = data.pay_pixt

        layout_wechat.setOnClickListener {
            mListener?.wechatPayChecked()
        }
        layout_alipay.setOnClickListener {
            mListener?.alipayChecked()
        }

        fl_pixt_layout.setOnClickListener {
            mListener?.pixtPayChecked()
        }

        /**
         * At most one recommendation badge shows: the one whose method matches recommendPay. A
         * value that matches none of the three PAY_TYPE constants hides all the badges.
         */
        if (data.recommendPay == PAY_TYPE_WECHAT) {
            recommend_pay_wechat.visibility = View.VISIBLE
            recommend_pay_alipay.visibility = View.GONE
            recommend_pay_pixt.visibility = View.GONE

        } else if (data.recommendPay == PAY_TYPE_ALIPAY) {
            recommend_pay_wechat.visibility = View.GONE
            recommend_pay_pixt.visibility = View.GONE
            recommend_pay_alipay.visibility = View.VISIBLE

        } else if (data.recommendPay == PAY_TYPE_PIXT) {
            recommend_pay_wechat.visibility = View.GONE
            recommend_pay_pixt.visibility = View.VISIBLE
            recommend_pay_alipay.visibility = View.GONE

        } else {
            recommend_pay_wechat.visibility = View.GONE
            recommend_pay_pixt.visibility = View.GONE
            recommend_pay_alipay.visibility = View.GONE

        }

        /**
         * The formatted PIXT price is wrapped in full-width parentheses and then inserted into the
         * pixt_redeem string.
         */
        val price = "（" + "${FormatUtils.formatPIXT(mContext, data.price.toString())}" + "）"
        val pixt_redeem_str = mContext.getString(R.string.pixt_redeem, price)
        val pixt: SpannableString? = SpannableString(pixt_redeem_str)
        /**
         * The color span starts at the first occurrence of price in the final string and runs for
         * price.length characters. Only the bracketed amount is highlighted, not the rest of the
         * sentence.
         */
        pixt?.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_f5a623)),
                pixt_redeem_str.indexOf(price),
                pixt_redeem_str.indexOf(price) + price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        fl_pixt.text = pixt

    }

}
