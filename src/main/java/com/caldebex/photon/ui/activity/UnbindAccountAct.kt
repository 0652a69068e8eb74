/*
 * Shows the signed-in user's linked phone, WeChat and Weibo accounts, and lets the user change the
 * phone, link or unlink either social account, or open the account-cancellation web page. Clicks
 * start WeChat or Weibo authorization through the shared WXManager and WeiboManager singletons.
 * The returned code or token goes to UnbindPresenter, whose success callbacks store the new
 * UserInfoDetail in Session and then call updateUi. updateUi reads only from Session, so every
 * change must be written there first before it shows on screen. The listeners registered in
 * initView are removed again in onDestroy.
 */
package com.caldebex.photon.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.caldebex.photon.contract.UnbindContract
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.UserInfoDetail
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.presenter.UnbindPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.PhoneVerificationAct
import com.caldebex.photon.ui.account.share.WeiboManager
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.utils.SharePreferenceUtils
import com.caldebex.photon.webview.WebViewActivity
import com.valvarel.pixbe.wxapi.WXAuthListener
import com.valvarel.pixbe.wxapi.WXManager
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.auth.WbConnectErrorMessage

class UnbindAccountAct : PBaseActivity<UnbindPresenter>(), UnbindContract.View, WbAuthListener {
    /**
     * Latest Weibo token from onSuccess, kept so bindWeiboSuccess can save it to preferences once
     * the server accepts the binding; it may be null.
     */
    var oauth2AccessToken: Oauth2AccessToken? = null
    override fun createPresenter(): UnbindPresenter {
        return UnbindPresenter(this)
    }

    /**
     * The returned user data replaces the Session copy before updateUi, so the unlinked account's
     * row flips back to the bind prompt.
     */
    override fun UnbindSuccess(it: BaseResponseBean<UserInfoDetail>) {
        Session.setUserInfoDetail(this, it.data)
        PixbeToastUtils.showShort(this.getString(R.string.unbind_success))
        updateUi()
    }

    override fun initView() {
        // WeiboManager is set up here, before registerAuthCallBack or auth is called on it.
        WeiboManager.getInstance(this).init()
        val titleView = findViewById<TextView>(R.id.title_view)
        titleView.text = this.getString(R.string.account_manage)
        val backButton = findViewById<ImageView>(R.id.back_button)
        backButton.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                onBackPressed()
            }
        }

        initListener()
        // Id 0 must match reqAuth(0) in bindWechat and the unregister call in onDestroy, so that
        // the auth code reaches mWxAuthListener.
        WXManager.getInstance(this).registerWXAuthListener(0, mWxAuthListener)
        WeiboManager.getInstance(this).registerAuthCallBack(this, this)
        updateUi()
    }

    private fun initListener() {
        val phoneLayout = findViewById<RelativeLayout>(R.id.rela_phone)
        phoneLayout.setOnClickListener {
            // Confirming opens phone verification with request code 0x20, which onActivityResult
            // matches to take the new number back.
            MaterialDialog.Builder(this)
                    .positiveText(R.string.dialog_hint_modify_now)
                    .onPositive { dialog, action ->
                        startActivityForResult(PhoneVerificationAct.genIntent(this, 5), 0x20)
                    }
                    .onNegative { dialog, action ->
                        dialog.dismiss()
                    }
                    .negativeText(R.string.action_cancel)
                    .content(R.string.dialog_content_bind_phone)
                    .build()
                    .show()
        }

        // 微信绑定、解绑
        val wechatLayout = findViewById<LinearLayout>(R.id.ll_wechat)
        wechatLayout.setOnClickListener {
            val userInfoDetail = Session.tryToGetUserInfo()
            // WeChat counts as linked when the stored nickname is non-empty; a null Session user
            // also falls into the bind branch.
            if (userInfoDetail?.wechatNickName.isNullOrEmpty()) {
                bindWechat()
            } else {
                MaterialDialog.Builder(this)
                        .title(this.getString(R.string.unbind_wechat_title))
                        .content(this.getString(R.string.unbind_wechat_des))
                        .positiveText(this.getString(R.string.unbind))
                        .negativeText(R.string.action_cancel)
                        .onPositive { dialog, which ->
                            dialog.dismiss()
                            // The string selects which account the presenter unlinks; on success
                            // UnbindSuccess refreshes the screen.
                            mPresenter?.unBind("wechat")
                        }
                        .onNegative { dialog, which ->
                            dialog.dismiss()
                        }
                        .build()
                        .show()
            }


        }

        // 微博绑定、解绑
        val weiboLayout = findViewById<LinearLayout>(R.id.ll_weibo)
        weiboLayout.setOnClickListener {
            val userInfoDetail = Session.tryToGetUserInfo()
            // Unlike WeChat, Weibo is judged linked by weiboId rather than by nickname.
            if (userInfoDetail?.weiboId.isNullOrEmpty()) {
                bind2Weibo()
            } else {
                MaterialDialog.Builder(this)
                        .content(this.getString(R.string.unbind_weibo_des))
                        .positiveText(R.string.unbind)
                        .title(this.getString(R.string.unbind_weibo_title))
                        .negativeText(R.string.action_cancel)
                        .onPositive { dialog, which ->
                            dialog.dismiss()
                            mPresenter?.unBind("weibo")
                        }
                        .onNegative { dialog, which ->
                            dialog.dismiss()
                        }
                        .build()
                        .show()
            }

        }
        val log_off = findViewById<TextView>(R.id.log_off)
        log_off.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            // The cancellation URL is passed through urlLocalizable and handed to WebViewActivity
            // under the extra_link_url key.
            intent.putExtra("extra_link_url", PixgramUtils.urlLocalizable("https://www.photoapp.example/cancel-account"))
            startActivity(intent)
        }
    }
    private fun bind2Weibo(){
        WeiboManager.getInstance(this).auth(this)
    }

    private fun bindWechat() {
        val wxManager = WXManager.getInstance(this)
        // Without the WeChat app only a toast is shown; otherwise the auth result comes back
        // asynchronously to mWxAuthListener.
        if (!wxManager.isWXAppInstalled) {
            PixbeToastUtils.showShort(R.string.wexin_not_installed)
        } else {
            wxManager.reqAuth(0)
        }
    }

    private fun bindWechatServer(wxAuthCode: String) {
        mPresenter?.bindWechat(wxAuthCode)
    }

    override fun bindWechatSuccess(it: UserInfoDetail) {
        PixbeToastUtils.showShort(R.string.wexin_bind_success)
        if (it != null) {
            Session.setUserInfoDetail(this, it)
        }
        updateUi()
    }

    /**
     * The token is written to preferences only after the server confirms the link, so a rejected
     * binding leaves no stored Weibo auth.
     */
    override fun bindWeiboSuccess(it: UserInfoDetail) {
        if(oauth2AccessToken!=null){
            SharePreferenceUtils.putWeiboAuth(this, oauth2AccessToken)
        }

        PixbeToastUtils.showShort(R.string.wexin_bind_success)
        if (it != null) {
            Session.setUserInfoDetail(this, it)
        }
        updateUi()
    }


    private fun updateUi() {
        val userInfoDetail = Session.tryToGetUserInfo()
        //手机号脱敏
        var phone = userInfoDetail.phone
        if (phone != null)
            // Masks the four digits that sit four to eight places from the end: for 12345678901
            // (length 11), the range 3 until 7 becomes ****, giving 123****8901.
            findViewById<TextView>(R.id.phone_text).text = phone.replaceRange(phone.length - 8, phone.length - 4, "****").toString()
        findViewById<TextView>(R.id.weibo_nickname).text = userInfoDetail?.weiboNickName
        findViewById<TextView>(R.id.wechat_nickname).text = userInfoDetail?.wechatNickName
        // Nickname views are hidden when empty, so an unlinked account shows only its status text.
        findViewById<TextView>(R.id.weibo_nickname).visibility = if (userInfoDetail?.weiboNickName.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.wechat_nickname).visibility = if (userInfoDetail?.wechatNickName.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Status text and color use the same tests as the click handlers (weiboId for Weibo,
        // wechatNickName for WeChat), so the label agrees with what a tap will do.
        findViewById<TextView>(R.id.weibo_bind_status).text = if (userInfoDetail?.weiboId.isNullOrEmpty()) this.getString(R.string.go_bind) else this.getString(R.string.weibo_binded_no_nickname)
        findViewById<TextView>(R.id.wechat_bind_status).text = if (userInfoDetail?.wechatNickName.isNullOrEmpty()) this.getString(R.string.go_bind) else this.getString(R.string.weibo_binded_no_nickname)
        findViewById<TextView>(R.id.weibo_bind_status).setTextColor(if (userInfoDetail?.weiboId.isNullOrEmpty()) this.resources.getColor(R.color.color_ffd712) else this.resources.getColor(R.color.color_a0a0a0))
        findViewById<TextView>(R.id.wechat_bind_status).setTextColor(if (userInfoDetail?.wechatNickName.isNullOrEmpty()) this.resources.getColor(R.color.color_ffd712) else this.resources.getColor(R.color.color_a0a0a0))

    }


    private val mWxAuthListener = object : WXAuthListener {
        override fun notifyWXAuthCompleted(wxAuthCode: String) {
            LogUtils.d("WXAuth completed and wxAuthCode: $wxAuthCode")
            // An empty code is dropped, so no bind request is sent without one.
            if (!TextUtils.isEmpty(wxAuthCode)) {
                bindWechatServer(wxAuthCode)
            }
        }

        // Error code -4 shows the failure text, and any other code shows the cancel text.
        override fun notifyWxAuthCanceled(errorCode: Int) {
            PixbeToastUtils.showShort(if (errorCode == -4)
                R.string.wexin_authorize_failure else
                R.string.wexin_authorize_cancel)
        }
    }


    override fun setContentViewId(): Int {
        return R.layout.activity_unbind_account
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Weibo SSO results arrive here and are handed to the SDK's handler before the activity's
        // own request codes are checked.
        if (WeiboManager.getInstance(this).ssoHandler != null) {
            WeiboManager.getInstance(this).ssoHandler?.authorizeCallBack(requestCode, resultCode, data)
        }
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                // On return from phone verification, the new number is written straight into the
                // Session user and the screen is redrawn, with no server call here.
                0x20 -> {
                    val phone = data!!.getStringExtra("phone")
                    Session.tryToGetUserInfo().phone = phone
                    updateUi()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registrations in initView, so the singletons stop calling back into a
        // destroyed activity.
        WXManager.getInstance(this).unRegisterWXAuthListener(0)
        WeiboManager.getInstance(this).unRegisterAuthCallBack()
    }

    override fun onSuccess(token: Oauth2AccessToken?) {
        if (token != null) {
            mPresenter?.bindWeibo(token)
        }
        // Stored even when null, in which case bindWeiboSuccess skips saving a token.
        oauth2AccessToken =token
    }

    override fun cancel() {
        PixbeToastUtils.showShort(this.getString(R.string.weibo_auth_cancle))
    }

    override fun onFailure(errorMessage: WbConnectErrorMessage?) {
    }
}
