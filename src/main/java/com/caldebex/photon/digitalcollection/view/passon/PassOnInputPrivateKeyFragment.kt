/*
 * Imports a wallet private key typed by the user through a hidden WebView running a bundled page,
 * then starts a pass-on transfer with the result. The Next button sends the escaped key to the
 * page's importWithWif function. The page answers through the "android" bridge, either to
 * checkMnemonic or to generateKeystore. generateKeystore parses the reply into GenerateKey,
 * encrypts the owner key and calls PassOnViewModel.transfer. Observers on that shared ViewModel
 * toggle the loading dialog and finish the activity once status 5 arrives.
 */
package com.caldebex.photon.digitalcollection.view.passon

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldebex.photon.R
import com.caldebex.photon.databinding.FragmentPassOnInputPrivateKeyBinding
import com.caldebex.photon.digitalcollection.viewmodel.PassOnViewModel
import com.caldebex.photon.model.bean.GenerateKey
import com.caldebex.photon.ui.BaseMvvmFragment
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

class PassOnInputPrivateKeyFragment : BaseMvvmFragment<PassOnViewModel>() {
    var mBinding: FragmentPassOnInputPrivateKeyBinding? = null
    var mWebView: WebView? = null

    companion object {
        const val TAG: String = "PassOnInputPrivateKeyFragment"
    } 

    override fun createViewModel(): PassOnViewModel? {
        // Scoped to the host activity, so other fragments of that activity see the same
        // PassOnViewModel; returns null when the fragment is not attached.
        return getActivity()?.let { ViewModelProviders.of(it)?.get(PassOnViewModel::class.java) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.mBinding = FragmentPassOnInputPrivateKeyBinding.inflate(getLayoutInflater())
        this.initView()
        return this.mBinding?.getRoot()
    }

    private fun initView() {
        this.mBinding?.edittextPrivate?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Next is enabled only while the field holds at least one character; clearing it
            // disables the button again.
            override fun afterTextChanged(s: Editable?) {
                val length = if (s != null) s.length else 0
                mBinding?.nextBtn?.isEnabled = length > 0
            }

        })

        this.mBinding?.nextBtn?.setOnClickListener {
            val str: String = mBinding?.edittextPrivate?.getText().toString()
            this.importWithWif(str)
        }

        // The keyboard is requested 50 ms later rather than during view creation.
        this.mBinding?.edittextPrivate?.postDelayed(Runnable {
            mBinding?.edittextPrivate?.let { KeyboardUtils.showSoftInput(it) }
        }, 50)

        this.initWebView()
    }

    private fun initWebView() {
        // The WebView is never added to the layout and only runs the page's scripts; context!!
        // throws if the fragment is detached.
        this.mWebView = WebView(context!!)
        val webSetting = this.mWebView!!.getSettings()
        webSetting.setJavaScriptEnabled(true)
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true)
        LogUtils.e("ImportPrivateKeyFragment  new UA  = " + PixgramUtils.addAndroidWebUA(this.mWebView))
        val url = "file:///android_asset/index.html"
        PixgramUtils.registerTokenToWeb(url)
        PixgramUtils.loadHeaderWeb(this.mWebView, url)
        // Publishes this fragment to page scripts as window.android, so the page can call the two
        // @JavascriptInterface methods below.
        this.mWebView!!.addJavascriptInterface(this, "android")
    }

    private fun importWithWif(privateKey: String) {
        this.showLoadingDialog()
        // Posting lets the loading dialog show before the script runs on the UI thread.
        this.mBinding?.root?.post {
            // escape the key so it stays inside the JS string literal
            val escapedKey = privateKey.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
            // For input a'b the URL becomes javascript:importWithWif( 'a\'b' ).
            this.mWebView!!.loadUrl("javascript:importWithWif( '" + escapedKey + "' )")
        }
    }

    /**
     * Bridge calls arrive off the main thread, so UI work is posted to the root view. For any
     * value of success, this hides the dialog and shows the 4200 error message.
     */
    @JavascriptInterface
    fun checkMnemonic(success: Boolean) {
        this.mBinding?.root?.post {
            this.hideLoadingDialog()
            PixbeToastUtils.showShort(R.string.response_error_code_4200)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are attached here rather than in onCreateView, after the activity-scoped
        // ViewModel exists.
        this.initObserver()
    }

    @JavascriptInterface
    fun generateKeystore(result: String?) {
        // Same posting as checkMnemonic, because the page calls this from the bridge thread.
        this.mBinding?.root?.post {
            try {
                val gson = GsonBuilder().create()
                val generateKey = gson.fromJson<GenerateKey>(result, object : TypeToken<GenerateKey>() {

                }.type)
                // Only the owner key from the page's reply is used; it is encrypted with this
                // embedded public key and becomes the third transfer argument, after two empty
                // strings.
                val password: String = PixgramUtils.encryptByPublic(generateKey.keys.owner, "MIIBIjANBgkqhkiG9w0XBQKHHBZPEN2HAAPBUsTTHZSFzGJtatruH0qE8GuDetffj0HJ72YupLLbNh5JT/29WnAf1WhzBqL2snSeZOv7kAULtNh8u70cuiPHFajwRBspdVVJthDl1l84i1UECQEAwMXdJyhO804L+/LbVeilairdD0kHrvFfRclUVz8UOdfPxjZLubyvE2O1PG+0YDrkdMQtXg7Wm/tej6Auo6DB1FOiqJs6cwN1/FSxxoogDMvJazzz/zJpnIsz6R29Wpzg4dfqUvrOFCeg/IEaf7iuXuc5Pr/MjVgmTsjnDQ+aoHTmRS26luJh518EkiNQUNKdYv1p7FnmtHUiNUI9Epb/+FLUVu3IquMEfUFBD0M8FUdptGYVKZNP")
                val ischeckkey = this.arguments?.getBoolean("ischeckkey", false)
                this.mViewModel?.transfer("", "", password)

            } catch(e: Exception) {
                // A malformed or null reply lands here and is only logged.
                LogUtils.e("parse generate key store error")
                e.printStackTrace()
            }
        }
    }

    private fun initObserver() {
        // Mirrors the ViewModel's loading flag onto this fragment's dialog.
        this.mViewModel?.showLoadingDialog?.observe(this, Observer<Boolean> { isShowDialog ->
            if (isShowDialog) {
                this.showLoadingDialog()
            } else {
                this.hideLoadingDialog()
            }
        })

        // The success toast shows on every status emission; the keyboard is hidden and the
        // activity closed only when step equals 5.
        this.mViewModel?.statusObserver?.observe(this, Observer<Int?> { step ->
            ToastUtils.showShort(this.getString(R.string.pass_on_success))
            if ((step != null) && step == 5) {
                this.getActivity()?.let { KeyboardUtils.hideSoftInput(it) }
                this.getActivity()?.finish()
            }
        })
    }
}
