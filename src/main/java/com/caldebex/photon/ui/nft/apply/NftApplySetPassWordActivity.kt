/*
 * Collects a new password twice, validates it locally and passes it to
 * NftApplySetPasswordPresenter, which reports success through nftApplySuccess; API errors are
 * shown by handleApiExp. The submit button stays disabled until both fields hold text. Validation
 * failures and server errors appear as a dialog on devices whose manufacturer matches the checked
 * name with SDK 28 or higher, and as a toast elsewhere. On success the activity updates the cached
 * user, opens the NFT management screen and closes every screen of the apply flow, this one
 * included.
 */
package com.caldebex.photon.ui.nft.apply

import android.content.Context
import android.content.Intent
import android.text.Editable

import androidx.core.view.doOnPreDraw

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.nft.apply.model.NftApplyResponse
import com.caldebex.photon.ui.nft.main.NFTManageAct
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.SimpleTextWatcher
import com.caldebex.photon.utils.VerifyTextUtils
import kotlinx.android.synthetic.main.activity_nft_setpassword.*

class NftApplySetPassWordActivity : PBaseActivity<NftApplySetPasswordPresenter>(),
    NftApplySetPasswordPresenter.View {
    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, NftApplySetPassWordActivity::class.java))
        }
    }

    override fun createPresenter(): NftApplySetPasswordPresenter = NftApplySetPasswordPresenter(this)

    override fun initView() {
        backButton.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                finish()
            }
        }

        AnalyticsUtils.getInstance().logEvent("nft_apply", "process", "password_show")
        // The button starts disabled because the text watchers only run after an edit.
        submitButton.isEnabled = false

        passwordEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Each watcher checks its own new text plus the other field's trimmed text; its
                // own text is not trimmed, so a field holding only spaces passes here and is left
                // to verifyPassword.
                submitButton.isEnabled =
                    s.isNullOrEmpty().not() && passwordConfirmEdit.text.toString().trim()
                        .isNotEmpty()
            }
        })

        passwordConfirmEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                submitButton.isEnabled =
                    s.isNullOrEmpty().not() && passwordEdit.text.toString().trim()
                        .isNotEmpty()
            }
        })

        submitButton.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                AnalyticsUtils.getInstance().logEvent("nft_apply", "process", "password_click")
                checkAndSubmit()
            }
        }

        // Waits for the first pre-draw so the field is laid out before focus and the soft keyboard
        // are requested.
        passwordEdit.doOnPreDraw {
            passwordEdit.requestFocus()
            KeyboardUtils.showSoftInput(passwordEdit)
        }

    }

    private fun checkAndSubmit() {
        val result = VerifyTextUtils.VerifyResult()
        // Both values are trimmed before verifying and sending, so leading or trailing spaces
        // never become part of the password.
        val password = passwordEdit.text?.toString()?.trim()
        val passwordConfirm = passwordConfirmEdit.text?.toString()?.trim()
        VerifyTextUtils.verifyPassword(result, password, passwordConfirm)

        if (result.isValid) {
            mPresenter?.applyPassWord(password!!)
        } else {
            // This dialog-or-toast choice repeats the device check in handleApiExp; keep the two
            // in step.
            val manufacturer = DeviceUtils.getManufacturer()
            val isHuawei =
                manufacturer.contains("huawei", ignoreCase = true) &&
                    DeviceUtils.getSDKVersionCode() >= 28
            if (isHuawei) {
                MaterialDialog.Builder(this).content(result.hintResId).positiveText(R.string.button_ok)
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            } else {
                PixbeToastUtils.showShort(result.hintResId)
            }
        }
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_nft_setpassword
    }

    override fun nftApplySuccess(response: NftApplyResponse?) {
        val userInfo = Session.tryToGetUserInfo()
        if (userInfo != null) {
            // 1 is written into the cached user info before it is saved; with no cached user, null
            // is passed to setUserInfoDetail.
            userInfo.nftStatus = 1
        }

        // The keyboard is hidden 50 ms later rather than now, so the finishActivity calls below
        // run first.
        submitButton.postDelayed(Runnable {
            KeyboardUtils.hideSoftInput(this)
        }, 50)

        Session.setUserInfoDetail(this, userInfo)
        startActivity(NFTManageAct.getIntent(this, true, response))
        // Finishes this screen and then each earlier step by class, so going back from the
        // management screen does not return into the apply flow.
        ActivityUtils.finishActivity(this)
        ActivityUtils.finishActivity(NftApplyIdentityVerifyActivity::class.java)
        ActivityUtils.finishActivity(NftApplyProtocolActivity::class.java)
        ActivityUtils.finishActivity(NFtApplyActivity::class.java)
    }

    override fun handleApiExp(apiException: ApiException) {
        val manufacturer = DeviceUtils.getManufacturer()
        val isHuawei =
            manufacturer.contains("huawei", ignoreCase = true) &&
                DeviceUtils.getSDKVersionCode() >= 28
        // Token errors take priority and go to handleTokenExp. Code 10000 shows the server's own
        // message, falling back to the no-network text in the dialog and to an empty toast
        // otherwise.
        if (ResponseCode.isInValidToken(apiException.code)) {
            handleTokenExp(TokenException(apiException.code))
        } else if ("10000" == apiException.code) {
            if (isHuawei) {
                MaterialDialog.Builder(this)
                    .content(apiException.msg ?: getString(R.string.general_no_network))
                    .positiveText(R.string.button_ok).onPositive { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            } else {
                showTipMessage(apiException.msg ?: "")
            }
        } else {
            // Any other code maps to a string resource, with password errors checked first; for
            // example, a code accepted by isPasswordError shows pass_error_str.
            val msgRes =
                if (ResponseCode.isPasswordError(apiException.code)) R.string.pass_error_str else ResponseCode.getStringResIdByCode(
                    this,
                    apiException.code
                )
            if (isHuawei) {
                MaterialDialog.Builder(this).content(msgRes)
                    .positiveText(R.string.button_ok).onPositive { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            } else {
                PixbeToastUtils.showShort(msgRes)
            }
        }
    }
}
