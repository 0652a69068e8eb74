/*
 * Shows the contest rules page in a web view and unlocks the next step only after the page has
 * loaded and MyContestPresenter's contest eligibility check has answered. That answer arrives
 * through verificationSuccess, verificationFailed or handleApiExp, and each of them updates the
 * shared flags webLoadEnd, verifyDone, canClick and errCode and then calls checkEnable. submit
 * either shows a real-name dialog for codes 183 and 276 or, once the agreement box is ticked,
 * passes the AccountContestReq on to CreateContestAct. onResume repeats the check after a trip to
 * identity verification, and an add or recreate event closes the screen.
 */
package com.caldebex.photon.ui.contest

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.MyContestContract
import com.caldebex.photon.event.ContestChangeEvent
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.presenter.MyContestPresenter
import com.caldebex.photon.ui.BaseProtocolActivity
import com.caldebex.photon.ui.account.identity.IdentityVerifyActivity
import com.caldebex.photon.ui.contest.bean.AccountContestReq
import com.caldebex.photon.ui.contest.bean.ContestVerification
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class ContestProtocolAct : BaseProtocolActivity(), MyContestContract.View {

    companion object {
        /**
         * Sets isRecreate on the caller's request before attaching it as the "data" extra, so the
         * flag travels with the request to this screen and then on to CreateContestAct.
         */
        @JvmStatic fun reCreateContst(context: Context, info: AccountContestReq, isEdit: Boolean) {

            info.isRecreate = true
            val intent = Intent(context, ContestProtocolAct::class.java)
            intent.putExtra("data", info)
            intent.putExtra("isEdit", isEdit)
            context.startActivity(intent)
        }
    }


    /**
     * Holds the code of the last failed check, and is empty after a success. submit and
     * checkEnable both branch on it.
     */
    var errCode: String? = ""
    var webLoadEnd = false
    var verifyDone = false
    lateinit var accountContestReq: AccountContestReq

    var verifySuccess: Boolean = false
    var isEdit: Boolean = false
    var presenter: MyContestPresenter? = null
    var loadDialog: MaterialDialog? = null
    /**
     * Set when the user leaves for identity verification, so that onResume runs the check again on
     * return.
     */
    var needReLoading = false
    /**
     * Only true when the check succeeded or returned one of the real-name codes. checkEnable will
     * not enable the button without it.
     */
    var canClick = false


    override fun initView() {
        super.initView()
        isEdit = intent.getBooleanExtra("isEdit", false)
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            finish()
        }
        // Matched by the unregister call in onDestroy, and needed so that contestCreated receives
        // events.
        EventBus.getDefault().register(this)
        loadDialog = MaterialDialog.Builder(this).progress(true, 0).build()
        // Falls back to an empty request when the extra is missing or has another type, so the
        // lateinit field is always set before any callback writes to it.
        val data = intent.getSerializableExtra("data")
        if (data != null && data is AccountContestReq) {
            accountContestReq = data
        } else {
            accountContestReq = AccountContestReq()
        }
        setProtocolReadText(getString(R.string.contest_protocol_agree))
        presenter = MyContestPresenter(this)
        // The eligibility check runs right away, in parallel with the web page load. Either one
        // may finish first, which is why each completion path calls checkEnable.
        presenter?.contestVerification(isEdit)
        setNextBtnText(getString(R.string.contest_protocol_next))


    }

    override fun submit() {

        // Real-name codes are handled before the agreement check. For these codes checkEnable
        // keeps the box visible, but the user must first complete identity verification.
        if (errCode == "183") {
            MaterialDialog.Builder(this)
                    .title(R.string.withdraw_real_name_before_verification_confirm)
                    .content(R.string.create_contest_real_name_before_verification_des)
                    .positiveText(R.string.withdraw_real_name_before_verification_confirm)
                    .onPositive { dialog, _ ->
                        dialog.cancel()
                        startActivity(Intent(this, IdentityVerifyActivity::class.java))
                        // Set only when the user picks verification, so onResume checks again once
                        // they come back.
                        needReLoading = true
                    }.negativeText(R.string.withdraw_real_name_before_verification_cancel)
                    .onNegative { dialog, action ->
                        dialog.cancel()
                    }
                    .build().show()
            return
        }
        if (errCode == "276") {
            MaterialDialog.Builder(this)
                    .title(R.string.withdraw_real_name_verify_title)
                    .content(R.string.withdraw_real_name_verifing_des)
                    .positiveText(R.string.withdraw_real_name_verifing_ok)
                    .onPositive { dialog, action ->
                        dialog.cancel()
                    }.build().show()
            return
        }
        // The agreement box has to be ticked before the request is forwarded.
        if (!getImageProtocolSelected()) {
            PixbeToastUtils.showShort(getString(R.string.toast_contributor_license))
            return
        }
        val intent = Intent(this, CreateContestAct::class.java)
        intent.putExtra("data", accountContestReq)
        startActivity(intent)
        AnalyticsUtils.getInstance().logEvent("Apply_Create_Event_Flow", "Click", "Agree")

    }

    override fun getContentTitle(): String {
        return getString(R.string.title_protocol_contest)
    }

    override fun getWebViewLoadUrl(): String {
        return PixgramUtils.urlLocalizable("https://www.contest-site.example/contest-rule")
    }

    override fun onWebViewLoadFinished() {
        webLoadEnd = true
        checkEnable()
    }


    override fun verificationFailed() {
        verifyDone = true
        super.verificationFailed()
        checkEnable()

    }

    override fun verificationSuccess(data: ContestVerification?) {
        super.verificationSuccess(data)
        errCode = ""
        verifyDone = true
        canClick = true
        // A missing response or field gives 0 rewards and a review time of 3. The other fields may
        // stay null.
        accountContestReq.maxRewardsNum = data?.maxRewardsNum ?: 0
        accountContestReq.processTime = data?.reviewTime ?: 3
        accountContestReq.selectionTime = data?.selectionTime
        accountContestReq.fillingTime = data?.fillingTime
        accountContestReq.tips = data?.tips
        checkEnable()

    }

    fun checkEnable() {
        // The loading dialog closes once both the page and the check have finished, whether the
        // check passed or failed.
        if (webLoadEnd && verifyDone) {
            loadDialog?.dismiss()
        }
        if (webLoadEnd && verifyDone && canClick) {
            initImageProtocolSelectStatus(true)
            // Any other non-empty error code hides the agreement box even though the button is
            // enabled. An empty code, or 183 or 276, shows the box.
            if (!errCode.isNullOrEmpty() && errCode != "183" && errCode != "276") {
                // 183 未实名认证，276 实名认证审核中
                setImageProtocolVisibility(View.GONE)
            } else {
                setImageProtocolVisibility(View.VISIBLE)
            }
            findViewById<TextView>(R.id.btn_create_group).isEnabled = true
        } else {
            setImageProtocolVisibility(View.GONE)
            findViewById<TextView>(R.id.btn_create_group).isEnabled = false
        }
    }

    override fun handleApiExp(apiException: ApiException) {
        // Disables the button and hides the box at once, so the screen stays locked until
        // checkEnable decides again.
        setImageProtocolVisibility(View.GONE)
        findViewById<TextView>(R.id.btn_create_group).isEnabled = false
        errCode = apiException.code
        canClick = false
        // Token errors go to the base token handling and skip checkEnable, so the screen stays
        // locked.
        if (ResponseCode.isInValidToken(apiException.code)) {
            handleTokenExp(TokenException(apiException.code))
        } else {
            when (apiException.code) {
                "183" -> {     //实名认证提示
                    verifySuccess = true
                    canClick = true
                    checkEnable()
                    return
                }
                "276" -> {  //实名认证审核中提示
                    verifySuccess = true
                    canClick = true
                    checkEnable()
                    return
                }
                "201", "228", "274", "275" -> {
                    // For these codes the server message replaces the agreement text and clicking
                    // stays off.
                    setProtocolReadText(apiException.msg ?: "")
                    canClick = false
                    checkEnable()
                    return
                }
                else -> {
                    PixbeToastUtils.showToastByCode(viewContext, apiException.code)
                    canClick = false
                    checkEnable()

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // needReLoading is never cleared here, so every resume after the first verification trip
        // runs the check again.
        if (needReLoading) {
            presenter?.contestVerification(isEdit)
            loadDialog?.show()
        }
    }

    @Subscriber
    fun contestCreated(event: ContestChangeEvent) {
        // Closes this screen once a contest has been added or recreated, so it does not remain in
        // the back stack.
        if (event.type == ContestChangeEvent.TYPE_ADD ||
                event.type == ContestChangeEvent.TYPE_RECREATE) {
            finish()
        }
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


}
