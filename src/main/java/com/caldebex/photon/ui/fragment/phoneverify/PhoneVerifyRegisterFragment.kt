/*
 * Runs the phone-number sign-up step: the user requests an SMS code, the presenter checks it
 * against the server, and on success the register activity is started with the phone, a key object
 * and any social login info passed in the arguments. While the view is set up, a hidden WebView
 * loads a bundled page and then calls its generateKeys() script. The page answers through the
 * "android" bridge, and the JSON result is parsed on the main thread into generateKey. Server
 * errors are routed by code to token handling, a go-to-login dialog, a tip or a toast.
 */
package com.caldebex.photon.ui.fragment.phoneverify

import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.GenerateKey
import com.caldebex.photon.model.bean.token.WeChatInfo
import com.caldebex.photon.model.bean.token.WeiboInfo
import com.caldebex.photon.ui.account.LoginDialogFragment
import com.caldebex.photon.ui.account.RegisterControllerActivity
import com.caldebex.photon.ui.account.recommend.NewRecommendUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.XEditText
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class PhoneVerifyRegisterFragment : BasePhoneVerifyFragment() {

    var mWebView: WebView? = null
    /**
     * Stays null until generateKeystore parses a callback successfully; verifyCodeSuccess passes
     * whatever it holds at that moment, null included.
     */
    var generateKey: GenerateKey? = null
    var mDialog: MaterialDialog? = null
    /**
     * Main-looper handler created in initView; the bridge callbacks use it to reach the UI thread,
     * and before initView they do nothing because it is null.
     */
    var mHandler: Handler? = null

    override fun onNextBtnClick() {
        // The views are looked up with !!, so this must only run while the fragment's view exists;
        // an invalid number stops before any server call.
        if (checkPhoneNumber(view?.findViewById<XEditText>(R.id.phone_input_view)!!.text.toString())) {
            mPresenter.verifyCodeFromServer(formatPhone(), "register",
                    view?.findViewById<XEditText>(R.id.input_code)!!.text.toString())
        }
    }

    override fun sendSmsCodeDoing() {
        if (checkPhoneNumber(view?.findViewById<XEditText>(R.id.phone_input_view)!!.text.toString())) {
            AnalyticsUtils.getInstance().logEvent("Register_Flow",
                    "CreateAccount_Click", "[$from]+1")
            mPresenter?.getVerifyCode(formatPhone(), "register")
            // The code button is disabled right after the request, so it cannot be tapped again
            // from this method.
            view?.findViewById<TextView>(R.id.tv_code)!!.isEnabled = false
        }
    }

    override fun verifyCodeSuccess() {
        val weiboInfo = arguments?.getParcelable<WeiboInfo>("weibo_info")
        val weChatInfo = arguments?.getParcelable<WeChatInfo>("wechat_info")
        AnalyticsUtils.getInstance().logEvent("Register_Flow",
                "VerificationPage_Click", "[$from]_1")
        // Branches are tried in order, so with both extras present the WeChat branch wins and the
        // Weibo info is not passed on.
        when {
            weChatInfo == null && weiboInfo == null -> RegisterControllerActivity.startRegisterActivity(requireActivity(),
                    formatPhone(), "", generateKey, from)
            weChatInfo != null -> RegisterControllerActivity.startRegisterActivity(requireActivity(), formatPhone(), "", generateKey, weChatInfo, from)
            weiboInfo != null -> RegisterControllerActivity.startRegisterActivity(requireActivity(), formatPhone(), "", generateKey, weiboInfo, from)
        }
    }

    override fun initView() {
        super.initView()
        // Set before the first analytics event, which includes it; a missing argument becomes an
        // empty string.
        from = arguments?.getString("from") ?: ""
        AnalyticsUtils.getInstance().logEvent("Register_Flow",
                "CreateAccount_Click", from)

        mHandler = Handler(Looper.getMainLooper())
        // The user cannot dismiss this dialog by touch or back; only the bridge callbacks below
        // close it.
        mDialog = MaterialDialog.Builder(context!!).content(R.string.loading).progress(true, 0).build()
        mDialog?.setCanceledOnTouchOutside(false)
        mDialog?.setCancelable(false)
        view?.findViewById<TextView>(R.id.content_hint)!!.visibility = View.GONE
        view?.findViewById<XEditText>(R.id.input_pass)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tv_change_type)!!.visibility = View.GONE
        view?.findViewById<TextView>(R.id.content_title)!!.text = getString(R.string.account_register_title)
        view?.findViewById<Button>(R.id.next_btn)!!.text = getString(R.string.sign_up)
        // This WebView is not added to any layout here; it only runs the bundled page's script.
        mWebView = WebView(activity!!)
        val settings = mWebView?.settings
        settings?.javaScriptEnabled = true
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.domStorageEnabled = true
        LogUtils.e("LoginRegisterActivity  new UA  = " + PixgramUtils.addAndroidWebUA(mWebView))
        PixgramUtils.registerTokenToWeb("file:///android_asset/index.html")
        PixgramUtils.loadHeaderWeb(mWebView, "file:///android_asset/index.html")
        // Exposes this fragment's @JavascriptInterface methods to the page under the name android,
        // which is how generateKeystore and checkMnemonic get called.
        mWebView?.addJavascriptInterface(this, "android")

        NewRecommendUtils.getRecommendInfo(activity, "", null)
        mWebView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // generateKeys() is only called once the page has finished loading, so the page's
                // script is in place; its result comes back through generateKeystore.
                mWebView?.loadUrl("javascript:generateKeys();")
            }
        }
    }

    @JavascriptInterface
    fun generateKeystore(result: String) {
        // Bridge methods are invoked off the UI thread, so parsing and the dialog dismissal are
        // posted to the main looper.
        mHandler?.post {
            try {
                // On malformed JSON the exception is caught and logged, generateKey keeps its
                // previous value and the dialog stays open, because dismiss comes after the parse.
                generateKey = GsonBuilder().create().fromJson(result,
                        object : TypeToken<GenerateKey>() {

                        }.type)
                mDialog?.dismiss()
                LogUtils.d("generateKey $generateKey")
            } catch (e: Exception) {
                LogUtils.e("parse generate key store error")
            }
        }
    }

    @JavascriptInterface
    fun checkMnemonic(result: Boolean) {
        // The boolean is ignored; any call just closes the loading dialog.
        mHandler?.post {
            mDialog?.dismiss()
        }
    }

    override fun handleApiExp(apiException: ApiException) {
        // Checks run in order, so a code that counts as an invalid token goes to token handling
        // before the 430 and 10000 cases are tried; a null message on 10000 shows an empty tip.
        when {
            ResponseCode.isInValidToken(apiException.code) -> handleTokenExp(TokenException(apiException.code))
            apiException.code == "430" -> showGotoLoginDialog()
            apiException.code == "10000" -> showTipMessage(apiException.msg ?: "")
            else -> PixbeToastUtils.showToastByCode(viewContext, apiException.code)
        }
    }

    internal fun showGotoLoginDialog() {
        AnalyticsUtils.getInstance().logEvent("Register_Flow",
                "CreateAccount_Click", "[$from]_2")
        // When the dialog's listener fires, the typed phone number is handed to
        // changeVerifyTypeListener with type 1; if no listener is set, nothing happens.
        LoginDialogFragment.show(activity?.supportFragmentManager, 2, phoneVerifyDialogListener@{
            changeVerifyTypeListener?.change(1,
                    view?.findViewById<XEditText>(R.id.phone_input_view)!!.text.toString())
        })
    }


    override fun onDestroyView() {
        // Logs the [from]_0 event each time this screen's view is destroyed, before the base class
        // tears it down.
        AnalyticsUtils.getInstance().logEvent("Register_Flow",
                "CreateAccount_Click", "[$from]_0")
        super.onDestroyView()
    }

}
