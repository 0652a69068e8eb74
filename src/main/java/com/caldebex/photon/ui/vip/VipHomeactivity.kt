/*
 * The main VIP screen. It loads through the presenter's loadVipInfo, shows the returned items and
 * labels the open button from the VIP status. Paying with pixt first opens a confirm dialog whose
 * message shows the required amount in bold orange. Every other payment type starts the order at
 * once. After a successful payment it shows a different toast for pixt than for the other types.
 */
package com.caldebex.photon.ui.vip

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.utils.PixbeToastUtils
import com.kennyc.view.MultiStateView

class VipHomeactivity : VipBaseAvtivity() {
    companion object {
        @JvmStatic
        fun launchActivity(context: Context?) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, VipHomeactivity::class.java))
        }

        @JvmStatic
        fun launchActivityForResult(context: Context?, requestcode: Int) {
            // Only a FragmentActivity can start this screen for a result. Any other context is
            // silently ignored.
            if (context is FragmentActivity) {
                context.startActivityForResult(Intent(context, VipHomeactivity::class.java), requestcode)
            }
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.title_view).text = getString(R.string.pixbe_vip)
    }

    override fun loadDataSuccess(genData: List<MultiItemEntity>) {
        mAdapter?.setNewData(genData)
        findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_CONTENT
        // Status 2 shows the renew text. Every other value, 0 included, shows the subscribe text.
        findViewById<Button>(R.id.openvip).text = VipManager.getInstance(this).getVipStatus().let {
            when {
                it == 0 -> getString(R.string.subscribe_now)
                it == 2 -> getString(R.string.renew_now)
                else -> getString(R.string.subscribe_now)
            }
        }

    }

    override fun loginOk() {
        // After login the reload counts as a refresh only if content is already on screen.
        mPresenter?.loadVipInfo(findViewById<MultiStateView>(R.id.stateview).viewState == MultiStateView.VIEW_STATE_CONTENT)
    }

    override fun openVipClick() {
        val openDialog = OpenDialog()
        val userDetail = Session.tryToGetUserInfo()
        if (payType == PAY_TYPE_PIXT) {
            AnalyticsUtils.getInstance().logEvent("Vip_Center_Purchase", "Show", "Pixt")
            // The pixt price is cut to a whole number, for example 120.7 becomes "120", and the
            // same string is used for the message, the search and the span length.
            val redeemTips: CharSequence = getString(R.string.viphome_redeem_tips_content, this.pixtPrice.toInt().toString(), packageTitle)
            val requiredPixt = SpannableString(redeemTips)
            // indexOf finds the first match, so the span marks the first place that number appears
            // in the message. If it does not appear, start is -1 and no style is added.
            val start = redeemTips.indexOf(this.pixtPrice.toInt().toString())
            if (start > -1) {
                requiredPixt.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_ff9c30)), start, start + this.pixtPrice.toInt().toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                requiredPixt.setSpan(StyleSpan(Typeface.BOLD), start, start + this.pixtPrice.toInt().toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            openDialog.show(supportFragmentManager, "", userDetail?.headerUrl, userDetail?.nickname, requiredPixt, getString(R.string.redeem), object : OpenDialog.Listener {
                override fun done() {
                    // The order starts only after the user confirms in the dialog.
                    pay()
                }
            })

        } else {
            pay()
        }
    }

    private fun pay() {
        // The event label puts the whole-number price in brackets, for example "[30]".
        AnalyticsUtils.getInstance().logEvent("Vip_Center_Purchase", "Click", "[${price}]")
        mPresenter?.openVip(this.payType, this.payPriceId, 0, null)
    }

    override fun loadInfo(isrefresh: Boolean) {
        mPresenter?.loadVipInfo(isrefresh)
    }

    override fun paySuccess(payType: Int, data: String?, orderType: Int) {
        // The base class reloads and updates VipManager first. The toast is then chosen by the
        // payType argument, not by the field.
        super.paySuccess(payType, data, orderType)
        if (payType == PAY_TYPE_PIXT)
            PixbeToastUtils.showShort(getString(R.string.redeem_vip_success))
        else
            PixbeToastUtils.showShort(getString(R.string.open_vip_success_toast))
    }

    override fun selectFriends() {

    }

}
