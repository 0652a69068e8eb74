/*
 * Shows the detail of one withdrawal record whose id arrives as a Long intent extra under ID,
 * normally built by genIntent. initView sets up the header and asks the presenter for the detail.
 * The presenter answers through getDetailSuccess, which fills the fields and switches the state
 * view to content, or through loadFailed, which shows the error state. The error view's retry
 * button and loginOk both repeat the same request with the same id.
 */
package com.caldebex.photon.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.contract.IncomeDesContract
import com.caldebex.photon.model.bean.WithDrawRecord
import com.caldebex.photon.model.doubleParse
import com.caldebex.photon.model.getWithDrawStatusStr
import com.caldebex.photon.model.getWithTypeStatusStr
import com.caldebex.photon.presenter.IncomDesPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.FastClickUtils
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_income_with_draw_des.*
import java.text.SimpleDateFormat

class IncomeWithDrawDesAct : PBaseActivity<IncomDesPresenter>(), IncomeDesContract.View {

    override fun setContentViewId(): Int {
        return R.layout.activity_income_with_draw_des
    }

    override fun initView() {
        title_view.text = getString(R.string.photon_withdraw_detail_title)
        back_button.setOnClickListener {
            if (FastClickUtils.safeClick(200)) {
                this.onBackPressed()
            }
        }
        // A missing extra reads as 0, and that 0 is still sent to the presenter.
        mPresenter?.loadWithDrawDetail(intent.getLongExtra(ID, 0))
        // Retry sends the request again, then shows the loading state until one of the callbacks
        // replaces it.
        stateview.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
            mPresenter?.loadWithDrawDetail(intent.getLongExtra(ID, 0))
            stateview.viewState = MultiStateView.VIEW_STATE_LOADING
        }
    }

    override fun createPresenter(): IncomDesPresenter {
        return IncomDesPresenter(this)
    }

    /**
     * Only a WithDrawRecord fills the screen; any other entity leaves the state view unchanged.
     */
    override fun getDetailSuccess(data: MultiItemEntity) {
        if (data is WithDrawRecord) {
            stateview.viewState = MultiStateView.VIEW_STATE_CONTENT
            money.text = "¥ ${doubleParse(this, data.withdrawMoney)}"
            state.text = getWithDrawStatusStr(this, data.dealStatus)
            platform.text = getWithTypeStatusStr(this, data.withdrawAccountType)
            account.text = data.withdrawAccount
            order.text = data.serialNumber
            // createTime is treated as seconds and scaled to milliseconds, so 1600000000 becomes
            // 1600000000000; the Long literal keeps the product in Long arithmetic.
            create_time.text = TimeUtils.millis2String(data.createTime * 1000L, SimpleDateFormat("yyyy.MM.dd HH:mm"))
            // Only status 2 reveals the reason row and fills it. Other statuses hide the row and
            // leave its text as it was.
            ll_failed_reason.visibility = if (data.dealStatus == 2) View.VISIBLE else View.GONE
            if (data.dealStatus == 2) {
                tv_reason.text = data.failedReason
            }
            // Statuses 0, 1 and 2 each get their own text colour; any other value keeps the colour
            // from the layout.
            when (data.dealStatus) {
                0 -> state.setTextColor(resources.getColor(R.color.color_f5a623))
                1 -> state.setTextColor(resources.getColor(R.color.color_a0a0a0))
                2 -> state.setTextColor(resources.getColor(R.color.color_ff4343))
            }
        }
    }

    override fun loadFailed() {
        stateview.viewState = MultiStateView.VIEW_STATE_ERROR
    }

    override fun loginOk() {
        mPresenter?.loadWithDrawDetail(intent.getLongExtra(ID, 0))
    }


    companion object {
        const val ID = "id"
        @JvmStatic
        fun genIntent(context: Context, long: Long): Intent {
            val intent = Intent(context, IncomeWithDrawDesAct::class.java)
            intent.putExtra(ID, long)
            return intent
        }
    }
}
