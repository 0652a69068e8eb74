/*
 * Shows the wallet totals and sends the withdraw button through an identity check first. initView
 * registers with EventBus, wires the buttons and asks the presenter for the wallet.
 * loadGainsSuccess stores the result in data and fills the three amounts, while loadFailed shows
 * the error state. Pressing withdraw asks the presenter for the identity status, and
 * getIdentitySuccess then either opens a dialog or, once the user is verified, starts the
 * withdrawal screen with the cached wallet. A WithDrawKtEvent subtracts the withdrawn amount from
 * the cached totals and re-posts the new balance as an UpdateGainsEvent.
 */
package com.caldebex.photon.ui.activity

import android.content.Intent
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.caldebex.photon.R
import com.caldebex.photon.contract.MyGainsContract
import com.caldebex.photon.event.UpdateGainsEvent
import com.caldebex.photon.event.WithDrawKtEvent
import com.caldebex.photon.model.bean.MyWalletInfo
import com.caldebex.photon.model.doubleParse
import com.caldebex.photon.presenter.MyGainsPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.earning.CommonFaqFragment
import com.caldebex.photon.ui.account.identity.IdentityInfo
import com.caldebex.photon.ui.account.identity.IdentityResultActivity
import com.caldebex.photon.ui.account.identity.IdentityVerifyActivity
import com.caldebex.photon.utils.FastClickUtils
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_my_gains.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class MyGainsActivity : PBaseActivity<MyGainsPresenter>(), MyGainsContract.View {
    override fun setContentViewId(): Int {
        return R.layout.activity_my_gains
    }

    override fun initView() {
        appbarLayout_noShadow.setBackgroundResource(R.color.color_fffced)
        // Registering lets updateMoney receive WithDrawKtEvent; onDestroy undoes the registration.
        EventBus.getDefault().register(this)
        btn_right.text = getString(R.string.earn_record)
        back_button.setOnClickListener {
            if (FastClickUtils.safeClick(200)) {
                onBackPressed()
            }
        }
        btn_right.setOnClickListener {
            if (FastClickUtils.safeClick(200)) {
                startActivity(Intent(this, MyIncomeAct::class.java))
            }
        }
        cash_withdrawal.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                mPresenter?.getIdentityVerifyStatus()
            }
        }
        // The error view's retry button reloads the wallet, and the result again arrives through
        // loadGainsSuccess or loadFailed.
        state_view.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<TextView>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
            mPresenter?.loadMywallet()
        }
        faq.setOnClickListener {
            CommonFaqFragment.show(this.supportFragmentManager,
                    this.getString(R.string.faq_gains_title),
                    this.getString(R.string.faq_gains_content),
                    this.resources.getDrawable(R.drawable.dialog_bg_user_enging))
        }

        mPresenter?.loadMywallet()
    }

    override fun loadGainsSuccess(data: MyWalletInfo?) {
        this.data = data
        dismissLoading()
        state_view.viewState = MultiStateView.VIEW_STATE_CONTENT
        balance.text = "¥ ${doubleParse(this, data!!.allMoney)}"
        can_wathdraw_balance_num.text = "¥ ${doubleParse(this, data.money)}"
        cant_wathdraw_balance_num.text = "¥ ${doubleParse(this, data.estimateMoney)}"
    }

    override fun loadFailed() {
        dismissLoading()
        state_view.viewState = MultiStateView.VIEW_STATE_ERROR
    }

    override fun createPresenter(): MyGainsPresenter {
        return MyGainsPresenter(this)
    }

    /**
     * Holds the wallet from the last successful load and is null until then. updateMoney adjusts
     * it, and status 1 passes it to the withdrawal screen.
     */
    var data: MyWalletInfo? = null

    override fun loginOk() {
        mPresenter?.loadMywallet()
    }

    /**
     * Subtracts event.money from both the withdrawable amount and the total. For example, money
     * 100.0, allMoney 150.0 and a 30.0 withdrawal give 70.0 and 120.0. If no wallet has loaded,
     * both start from 0.0, so a 30.0 withdrawal shows -30.0. The estimated amount is left
     * untouched.
     */
    @Subscriber
    fun updateMoney(event: WithDrawKtEvent) {
        val canwithdraw = (data?.money ?: 0.0) - event.money
        val balancewithdraw = (data?.allMoney ?: 0.0) - event.money
        can_wathdraw_balance_num.setText("${doubleParse(this, canwithdraw)}")
        // These lines update the cached data only when a wallet has loaded, reusing the values
        // computed above.
        data?.money = canwithdraw
        data?.allMoney = balancewithdraw
        balance.text = "${doubleParse(this, balancewithdraw)}"
        // Other subscribers receive the balance as the formatted text just shown, not as a number.
        EventBus.getDefault().post(UpdateGainsEvent(balance.text.toString()))
    }

    /**
     * A null result is ignored, and status codes other than -1, 0, 1 and 2 do nothing.
     */
    override fun getIdentitySuccess(it: IdentityInfo?) {
        it ?: return
        when (it.statusCode) {
            // not yet verified
            -1 -> {
                // The positive action cancels the dialog and then opens identity verification; the
                // negative action only cancels it.
                val activity = this
                MaterialDialog.Builder(this)
                        .title(R.string.withdraw_real_name_verify_title)
                        .content(R.string.withdraw_real_name_before_verification_des)
                        .positiveText(R.string.withdraw_real_name_before_verification_confirm)
                        .onPositive { dialog, which ->
                            dialog?.cancel()
                            activity.startActivity(Intent(activity, IdentityVerifyActivity::class.java))
                        }
                        .negativeText(R.string.withdraw_real_name_before_verification_cancel)
                        .onNegative { dialog, which -> dialog?.cancel() }
                        .build()
                        .show()
            }
            // verification in progress
            0 -> {
                MaterialDialog.Builder(this)
                        .title(R.string.withdraw_real_name_verify_title)
                        .content(R.string.withdraw_real_name_verifing_des)
                        .positiveText(R.string.withdraw_real_name_verifing_ok)
                        .onPositive { dialog, which -> dialog?.cancel() }
                        .build()
                        .show()
            }
            // verified
            1 -> {
                // Passes the cached wallet, so the next screen sees any amounts already reduced by
                // updateMoney.
                startActivity(ApplyWithDrawalAct.genIntent(this, data))
            }
            // verification failed
            2 -> {
                val activity = this
                // Uses the same two-button pattern as status -1, but the positive action opens the
                // identity result screen.
                MaterialDialog.Builder(this)
                        .title(R.string.withdraw_real_name_verify_title)
                        .content(R.string.withdraw_real_name_verification_failure_des)
                        .positiveText(R.string.withdraw_real_name_verification_failure_resubmit)
                        .onPositive { dialog, which ->
                            dialog?.cancel()
                            activity.startActivity(Intent(activity, IdentityResultActivity::class.java))
                        }
                        .negativeText(R.string.withdraw_real_name_verification_failure_cancel)
                        .onNegative { dialog, which -> dialog?.cancel() }
                        .build()
                        .show()
            }
        }

    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a screen that is being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
