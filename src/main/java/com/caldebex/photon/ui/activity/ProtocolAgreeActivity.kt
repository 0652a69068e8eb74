/*
 * Shows the agreement text with the privacy-policy and user-service terms turned into clickable,
 * colored links, and only accepts agreement after the user has scrolled to the bottom. initView
 * wires everything up, and genSpanStr builds the linked text for each of the three text views. A
 * scroll listener sets isReadAll, which the agree button checks. On agreement, a non-cancelable
 * progress dialog shows for 200 ms before the flags are saved, the SDK is initialized and the home
 * screen opens. Disagreeing only shows UserServerConfirmDialog.
 */
package com.caldebex.photon.ui.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.SharePreferenceUtils
import com.caldebex.photon.webview.WebViewActivity
import com.caldebex.photon.widget.dialog.UserServerConfirmDialog

import kotlinx.android.synthetic.main.activity_protocol_agree.*

class ProtocolAgreeActivity : PBaseActivity<BasePresenter>() {
    // Starts false and is set to true only by the scroll listener, so once the end has been
    // reached it stays true for this activity instance.
    var isReadAll = false
        set(value) {
            field = value

        }
    // Created in initView and shown only on the agree path. It is non-cancelable so a tap cannot
    // dismiss it during the 200 ms delay.
    var dialog: ProgressDialog? = null
    override fun createPresenter(): BasePresenter? = null

    override fun setContentViewId(): Int = R.layout.activity_protocol_agree


    override fun initView() {
        dialog = ProgressDialog(this)
        dialog!!.setMessage(getString(R.string.loading))
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        val protocol_text = getString(R.string.protocol_text_1)
        val protocolSpan = genSpanStr(protocol_text)
        protocol.text = protocolSpan
        protocol.movementMethod = LinkMovementMethod.getInstance()
        // tv_3 and tv_4 keep the text from the layout and only gain spans; if that text contains
        // neither term, it stays plain.
        val protocol_sub_text = tv_3.text.toString()
        tv_3.text = genSpanStr(protocol_sub_text)
        // Each text view needs LinkMovementMethod, or taps never reach the ClickableSpans.
        tv_3.movementMethod = LinkMovementMethod.getInstance()
        val protocol_sub_text2 = tv_4.text.toString()
        tv_4.text = genSpanStr(protocol_sub_text2)
        tv_4.movementMethod = LinkMovementMethod.getInstance()
        scrollview.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Direction 1 asks whether more content lies below. If the content fits without
                // scrolling, no scroll event fires and isReadAll stays false.
                val canScrollVertically = v?.canScrollVertically(1)
                // Comparing with false rather than negating keeps a null view (null result) from
                // counting as having reached the end.
                if (canScrollVertically == false) {
                    isReadAll = true
                    LogUtils.d("onScrollChange() called with: p0 = $v, p1 = $scrollX, p2 = $scrollY, p3 = $oldScrollX, p4 = $oldScrollY")
                }
            }

        })

        disagree_btn.setOnClickListener {
            val code = UserServerConfirmDialog()
            code.show(supportFragmentManager, "UserServerConfirmDialog")
        }
        agree_btn.setOnClickListener {
            if (!isReadAll) {
                PixbeToastUtils.showShort(getString(R.string.protocol_toast_read_all))
            } else {
                dialog?.show()
                // The Handler is created on the UI thread, so the delayed block runs there. The
                // read flag is saved before initSDK and before the home screen launches, and
                // finish removes this screen from the back stack.
                Handler().postDelayed(Runnable {
                    SharePreferenceUtils.putProtocolRead(true)
                    SharePreferenceUtils.putProtocolUpdate(false)
                    (application as PhotonApplication).initSDK()
                    ActivityHelper.launchHomeActivity(this)
                    finish()
                }, 200)
            }
        }

    }

    // Marks only the first occurrence of each term. For example, with the text "See Privacy
    // Policy" and a privacy term of "Privacy Policy", index is 4 and both spans cover 4..18.
    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
    private fun genSpanStr(allStr: String): SpannableString {
        val str_privacy = getString(R.string.privacy_policy)
        val str_service = getString(R.string.protocol_user_service)
        val spannableString = SpannableString(allStr)
        val index = allStr.indexOf(str_privacy)
        if (index > -1) {
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The web page opens only when FastClickUtils.safeClick() returns true.
                    if (FastClickUtils.safeClick()) {
                        val intent = Intent(this@ProtocolAgreeActivity, WebViewActivity::class.java)
                        intent.putExtra("extra_link_url", "https://www.app-site.example/privacy-policy.html")
                        startActivity(intent)
                    }

                }

                override fun updateDrawState(ds: TextPaint) {
                    // super applies the default link styling; only the underline is then turned
                    // off. The blue color comes from the separate ForegroundColorSpan.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, index, (index + str_privacy.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_459cfc)), index,
                    (index + str_privacy.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The service term is searched in the original string independently of the privacy term,
        // so either, both or neither may be linked.
        val serviceIndex = allStr.indexOf(str_service)
        if (serviceIndex > -1) {
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (FastClickUtils.safeClick()) {
                        val intent = Intent(this@ProtocolAgreeActivity, WebViewActivity::class.java)
                        intent.putExtra("extra_link_url", "https://www.app-site.example/user-protocol.html")
                        startActivity(intent)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, serviceIndex, (serviceIndex + str_service.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_459cfc)), serviceIndex,
                    (serviceIndex + str_service.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }
}
