/*
 * Adapts the inherited contributor identity verification screen to two flows, chosen by the
 * isdigital extra. The base screen collects the name and ID number and calls submitClick and
 * identityVerifyComplete, and this subclass changes what happens after them. In the NFT flow, a
 * passing or already verified identity leads to the set-password screen. In the digital flow, a
 * pass marks the cached user as verified and refreshes DigitalProtocolLiveData, and a status goes
 * back to the caller. After every attempt the server is told that verification completed, and
 * identityResult runs only when that call succeeds.
 */
package com.caldebex.photon.ui.nft.apply

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.security.rp.RPSDK
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.digitalcollection.model.DigitalProtocolLiveData
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ModelSubscriber
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.identity.IdentityInfo
import com.caldebex.photon.ui.account.identity.IdentityResultActivity
import com.caldebex.photon.ui.gallery.ContributorVerifyActivity
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.widget.XEditText
import com.jess.arms.utils.RxLifecycleUtils
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NftApplyIdentityVerifyActivity : ContributorVerifyActivity() {

    /**
     * Read from the isdigital extra in initView and false unless launch passed true; it decides
     * between returning a result to the caller and moving on to the set-password screen.
     */
    var isDigital: Boolean = false

    override fun initView() {
        super.initView()
        AnalyticsUtils.getInstance().logEvent("nft_apply", "process", "verify_show") //区块链NFT证书-认证
        isDigital = intent.getBooleanExtra(extra_digital, false)
        findViewById<TextView>(R.id.tiptext).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tiptext).text = "实名认证是为您提供的保护机制，在使用数字资产账户时，确保是本人在使用，以保障账户中的数字资产安全。"
        findViewById<Button>(R.id.btn_submit).setText(R.string.general_next_step)
    }

    override fun submitClick() {
        AnalyticsUtils.getInstance().logEvent("nft_apply", "process", "verify_click")
        // verifyed is inherited, and this class sets it after a passing non-digital attempt, so a
        // later tap skips requestAuth.
        if (this.verifyed) {
            if (isDigital) {
                val intent = Intent()
                // In the digital flow an already verified user hands AUDIT_PASS back to the caller
                // without verifying again.
                intent.putExtra("status_result", RPSDK.AUDIT.AUDIT_PASS)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                NftApplySetPassWordActivity.launch(this)
            }
        } else {
            requestAuth()
        }
    }

    override fun identityVerifyComplete(statusCode: Int) {
        // Any code other than -1 and 2 counts as a pass here, and 2 is a failure; -1 matches
        // neither branch and goes straight to the server report below.
        if (-1 != statusCode && statusCode != 2) {
            if (isDigital.not()) {
                NftApplySetPassWordActivity.launch(this)
                // Locks the name and number fields and hides the notice so the verified values
                // can't be edited.
                findViewById<XEditText>(R.id.et_identity_name).isEnabled = false
                findViewById<XEditText>(R.id.et_identity_name).setDisableIcon(true)
                findViewById<XEditText>(R.id.et_identity_number).isEnabled = false
                findViewById<XEditText>(R.id.et_identity_number).setDisableIcon(true)
                mTvNotice.visibility = View.GONE
                // A successful attempt also uses up one of the remaining tries.
                mVerifyCount--
                this.verifyed = true
            } else {
                val userInfoDetail = Session.tryToGetUserInfo()
                if (userInfoDetail != null) {
                    // The cached user is marked verified locally (status 1) and saved before
                    // checkStatus is asked to recheck.
                    userInfoDetail.identityVerifyStatus = 1
                    Session.setUserInfoDetail(this, userInfoDetail)
                    DigitalProtocolLiveData.get().checkStatus()
                }
            }
        } else if (statusCode == 2) {
            PixbeToastUtils.showShort("认证失败")
            // The count drops, then the notice is chosen: 3 left becomes 2 and keeps the normal
            // notice; 2 becomes 1 and shows the last-try warning in red; 1 becomes 0 or less and
            // shows the error-179 text in red.
            mVerifyCount--
            if (mVerifyCount >= 2) {
                mTvNotice.text = getString(R.string.identity_verify_notice)
            } else if (mVerifyCount == 1) {
                mTvNotice.text = getString(R.string.identity_verify_last_count_notice)
                mTvNotice.setTextColor(ContextCompat.getColor(this, R.color.color_ff0000))
            } else {
                mTvNotice.text = getString(R.string.response_error_code_179)
                mTvNotice.setTextColor(ContextCompat.getColor(this, R.color.color_ff0000))
            }
        }
        // The report is made for every status code, including -1, inside the block given to
        // SessionHelper.isSessionOpened; the work runs on io, the result arrives on the main
        // thread, and the subscription ends on DESTROY.
        SessionHelper.isSessionOpened(this) {
            mAccountService.identityVerifyComplete()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent<BaseResponseBean<IdentityInfo>>(this, ActivityEvent.DESTROY))
                    .subscribe(object : ModelSubscriber<IdentityInfo>() {
                        override fun onSuccess(data: IdentityInfo?) {
                            // identityResult is reached only after the server accepts the report,
                            // so a failed report never returns a status to the caller.
                            identityResult(statusCode)
                            hideLoading()
                        }

                        override fun onFailure(errorCode: String) {
                            hideLoading()
                            // An invalid-token error goes through tokenExpired; any other error
                            // shows a toast mapped from its code.
                            if (ResponseCode.isInValidToken(errorCode)) {
                                SessionHelper.tokenExpired(this@NftApplyIdentityVerifyActivity, null)
                            } else {
                                PixbeToastUtils.showToastByCode(this@NftApplyIdentityVerifyActivity, errorCode)
                            }
                        }
                    })
        }
    }

    override fun identityResult(statusCode: Int) {
        // Only the digital flow acts here, and never on -1: a first verification opens
        // IdentityResultActivity with request code 10002, while a re-verification returns the
        // status directly and finishes. The NFT flow does nothing.
        if (isDigital && mIsReVerify.not() && -1 != statusCode) {
            val intent = Intent(this, IdentityResultActivity::class.java)
            intent.putExtra("code_result", statusCode)
            intent.putExtra(extra_digital, isDigital)
            this@NftApplyIdentityVerifyActivity.startActivityForResult(intent, 10002)
        } else if (isDigital && mIsReVerify && -1 != statusCode) {
            val intent = Intent()
            intent.putExtra("status_result", statusCode)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Replaces the inherited invalid-ID handling with a toast saying the ID number is invalid.
     */
    override fun showIDCardInvidate() {
        PixbeToastUtils.showShort("身份证号码不合法")
    }


    companion object {
        /**
         * Intent key for the digital flag, also passed on to IdentityResultActivity.
         */
        const val extra_digital = "isdigital"

        @JvmStatic
        fun launch(context: Context, isDigital: Boolean = false) {
            val intent = Intent(context, NftApplyIdentityVerifyActivity::class.java)
            intent.putExtra(extra_digital, isDigital)
            context.startActivity(intent)
        }
    }
}
