/*
 * Identity verification step of the contributor application. identityVerifyCount shows a blocking
 * dialog, creates the presenter and fetches the saved details. updataDetail then shows the
 * remaining attempts and, if a name is already on file, locks the fields and fills them masked.
 * Submitting goes straight to the presenter when already verified, otherwise through requestAuth.
 * A successful submission opens the completion page with request code 291, and its RESULT_OK is
 * passed back up the chain.
 */
package com.caldebex.photon.ui.gallery

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.bean.ContributorDetail
import com.caldebex.photon.presenter.ContributorVerifyPresenter
import com.caldebex.photon.ui.BaseIdentityVerifyActivity
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.widget.XEditText
import com.kennyc.view.MultiStateView

/**
 * 投稿身份认证
 */
open class ContributorVerifyActivity : BaseIdentityVerifyActivity() {

    /**
     * Null until identityVerifyCount runs. Before that, retry and submit calls through it do
     * nothing.
     */
    var presenter: ContributorVerifyPresenter? = null
    /**
     * Created once, then reused. The user cannot cancel it by touch or back.
     */
    var loadingDialog: ProgressDialog? = null
    /**
     * True when the fetched details contain a non-empty name. It decides whether submitClick skips
     * re-authentication.
     */
    var verifyed = false

    /**
     * The show event is logged every time the base class asks for the layout.
     */
    override fun getContentLayout(): Int {

        AnalyticsUtils.getInstance()
                .logEvent("Contributor_Flow", "ContributorApply_Flow", "certification_show")

        return R.layout.activity_contributor_verify
    }

    override fun initView() {
        super.initView()

        // Wires the error state's retry button to fetch the details again. If the view or button
        // is missing, nothing is wired.
        val view = (findViewById<MultiStateView>(R.id.state_view)).getView(MultiStateView.VIEW_STATE_ERROR)
        if (view != null) {
            val retryBtn = view.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            if (retryBtn != null) {
                retryBtn.setOnClickListener {
                    presenter?.getVerifyDetail()
                }
            }
        }
        // Clearing the state list animator removes the app bar's elevation animation. The property
        // exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            findViewById<View>(R.id.appbarLayout).stateListAnimator = null
        }
    }

    override fun identityResult(statusCode: Int) {

    }

    /**
     * Each call replaces the presenter with a new one before fetching the details.
     */
    override fun identityVerifyCount() {
        if(loadingDialog == null){
            loadingDialog = ProgressDialog(this)

            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.setCancelable(false)
        }

        loadingDialog?.show()
        presenter = ContributorVerifyPresenter(this)
        presenter?.getVerifyDetail()
    }

    /**
     * Codes -1 and 2 are not submitted. Only 2 uses up an attempt. For example, a count of 2
     * becomes 1 and shows the red last-attempt notice, and 1 becomes 0 and shows the red error
     * text. Every other code is submitted. The base handling runs in all cases.
     */
    override fun identityVerifyComplete(statusCode: Int) {
        if (-1 == statusCode || statusCode == 2) {
            if(statusCode == 2) {
                PixbeToastUtils.showShort("认证失败")
                mVerifyCount-=1
                if (mVerifyCount >= 2) {
                    mTvNotice.text = getString(R.string.identity_verify_notice)
                }else if (mVerifyCount == 1) {
                    mTvNotice.text = getString(R.string.identity_verify_last_count_notice)
                    mTvNotice.setTextColor(getResources().getColor(R.color.color_ff0000));
                } else {
                    mTvNotice.text = getString(R.string.response_error_code_179)
                    mTvNotice.setTextColor(getResources().getColor(R.color.color_ff0000));
                }
            }
        } else {
            presenter?.submitContributor(statusCode)
        }
        super.identityVerifyComplete(statusCode)
    }

    /**
     * The event is logged before either path, so it records taps, not successful submissions.
     */
    override fun submitClick() {

        AnalyticsUtils.getInstance()
                .logEvent("Contributor_Flow", "ContributorApply_Flow", "certification_submit")

        if(verifyed) {
            presenter?.submitContributor(ContributorStatus.VERIFYING)
        } else {
            requestAuth()
        }
    }

    fun updataDetail(data: ContributorDetail?) {
        // Null details count as 0 attempts left. The thresholds match identityVerifyComplete: 2 or
        // more shows the normal notice, 1 the red last-attempt notice, and 0 the red error text.
        mVerifyCount = data?.verifyCount ?: 0
        if (mVerifyCount >= 2) {
            mTvNotice.text = getString(R.string.identity_verify_notice)
        }else if (mVerifyCount == 1) {
            mTvNotice.text = getString(R.string.identity_verify_last_count_notice)
            mTvNotice.setTextColor(getResources().getColor(R.color.color_ff0000));
        } else {
            mTvNotice.text = getString(R.string.response_error_code_179)
            mTvNotice.setTextColor(getResources().getColor(R.color.color_ff0000));
        }
        verifyed = data?.name.isNullOrEmpty().not()
        if(verifyed) {
            findViewById<XEditText>(R.id.et_identity_name).isEnabled = false
            findViewById<XEditText>(R.id.et_identity_name).setDisableIcon(true)
            findViewById<XEditText>(R.id.et_identity_number).isEnabled = false
            findViewById<XEditText>(R.id.et_identity_number).setDisableIcon(true)
            mTvNotice.visibility = View.GONE
            // Only the first character is masked, for example "Lee" becomes "*ee". The name cannot
            // be empty here because verifyed requires it.
            findViewById<XEditText>(R.id.et_identity_name).setText(data?.name?.replaceRange(0, 1, "*"))

            // Keep the first and last characters of the ID number, mask the rest
            val builder = StringBuilder()
            // Keeps the first and last characters, for example "1234567" becomes "1*****7". A
            // one-character number is kept whole.
            data?.identificationNumber?.forEachIndexed{
                index, char ->
                if(index == 0 || index == data.identificationNumber.length - 1) {
                    builder.append(char)
                } else {
                    builder.append("*")
                }
            }
            findViewById<XEditText>(R.id.et_identity_number).setText(builder)
            mBtnSubmit.isEnabled = true
        }
        val phone = data?.phone
        if(phone.isNullOrEmpty()) {
            findViewById<TextView>(R.id.phonenumber).text = ""
        } else {
            try {
                // With the "86" prefix, the first three characters are dropped and positions 3 to
                // 6 are masked. For example, "86:13812345678" becomes "138****5678".
                if(phone.startsWith("86")) {
                    findViewById<TextView>(R.id.phonenumber).text = phone.substring(3).replaceRange(3, 7, "****")
                } else {
                    // Centres a four-character mask on the part after the colon. For example,
                    // "1:5551234567" gives start (12 + 1 + 1) / 2 - 2 = 5 and shows
                    // "1:555****567". With no colon, the mask is centred on the whole string.
                    val start = (phone.length + phone.indexOf(":") + 1) / 2 - 2
                    findViewById<TextView>(R.id.phonenumber).text = phone.replaceRange(start, start+4, "****")
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
                findViewById<TextView>(R.id.phonenumber).text = phone
            }
        }
    }

    /**
     * Results -1 and 2 are ignored. Any other code opens the completion page.
     */
    fun submitSuccess(statusCode: Int) {
        Log.d(TAG, statusCode.toString())
        if(statusCode == -1 || statusCode == 2) return
        startActivityForResult(Intent(this, ApplyCompleteActivity::class.java), 291)
    }

    /**
     * The toast is chosen only from errorCode.
     */
    fun submitFailed(statusCode: Int, errorCode: String?) {
        PixbeToastUtils.showToastByCode(this, errorCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Unlike the other pages, this one checks the request code. Only the completion page's
        // RESULT_OK closes this screen.
        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // The account check runs for every result. If it reports a cancel, this page also returns
        // RESULT_OK and finishes.
        SessionHelper.checkIsOtherAccountOnActivityResult(
        this,
        requestCode,
        resultCode,
        data,
        object : SessionHelper.LoginResultCallback {
            override fun onResultCancel() {
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onResultOk() {}
        })
    }
}
