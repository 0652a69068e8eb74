/*
 * Shows the receipt for a submitted withdrawal from the ApplyWithDrawResult passed in the intent:
 * amount, account type, account, serial number and creation time. Callers build the intent with
 * genIntent so that the extra key matches the one read in initView. Leaving through either the
 * done button or the back arrow first posts a WithDrawKtEvent carrying the amount on the default
 * EventBus.
 */
package com.caldebex.photon.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.event.WithDrawKtEvent
import com.caldebex.photon.model.bean.ApplyWithDrawResult
import com.caldebex.photon.model.doubleParse
import com.caldebex.photon.model.getWithTypeStatusStr
import com.caldebex.photon.ui.PBaseActivity
import java.text.SimpleDateFormat
import org.simple.eventbus.EventBus

class WithDrawCompleteAct : PBaseActivity<BasePresenter>() {
    companion object {
        const val DATA = "data"
        fun genIntent(context: Context,data:ApplyWithDrawResult):Intent{
            val intent = Intent(context, WithDrawCompleteAct::class.java)
            intent.putExtra(DATA,data)
            return intent
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_view).text = this.getString(R.string.user_earings_item_withdraw)
        // Without the extra, the screen keeps only its title, and neither button gets a listener.
        val  data = intent.getParcelableExtra<ApplyWithDrawResult?>(DATA)
        if (data==null){
            return
        }
        findViewById<Button>(R.id.withdraw_done_btn).setOnClickListener {
            try {
                // Posting errors are swallowed so that the screen still closes.
                EventBus.getDefault().post(WithDrawKtEvent(data.withdrawMoney))
            }catch (e:Exception){

            }
            onBackPressed()
        }
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            try {
                EventBus.getDefault().post(WithDrawKtEvent(data.withdrawMoney))
            }catch (e:Exception){

            }
            onBackPressed()
        }
        // The formatted amount is prefixed with a fullwidth currency sign.
        findViewById<TextView>(R.id.withdraw_money_view).text = "\uffe5${doubleParse(this,data.withdrawMoney)}"
        findViewById<TextView>(R.id.withdraw_type).text = getWithTypeStatusStr(this,data.withdrawAccountType)
        findViewById<TextView>(R.id.withdraw_succeed_account).text = data.withdrawAccount
        findViewById<TextView>(R.id.order_num).text = data.serialNumber
        // createTime is in seconds; multiplying by 1000 gives the milliseconds TimeUtils expects,
        // so 90 becomes 90000.
        findViewById<TextView>(R.id.create_time).text = TimeUtils.millis2String(data.createTime * 1000, SimpleDateFormat("yyyy.MM.dd HH:mm"))
    }

    override fun createPresenter(): BasePresenter? {
        // This screen runs without a presenter.
        return null
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_with_draw_complete
    }
}
