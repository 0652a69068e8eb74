/*
 * Shows the customisable privacy screen: a description ending in a tappable privacy-policy link,
 * and two switches whose states are stored through SharePreferenceUtils. initView builds the
 * linked text, then sets each switch from its stored value before attaching listeners that write
 * each change straight back.
 */
package com.caldebex.photon.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.SharePreferenceUtils
import com.caldebex.photon.webview.WebViewActivity

class PrivacySettingSecondAct : PBaseActivity<BasePresenter>() {

    override fun createPresenter(): BasePresenter? = null

    override fun setContentViewId(): Int = R.layout.activity_privacy_second

    override fun initView() {
        findViewById<TextView>(R.id.title_view).text = getString(R.string.customizable)

        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            onBackPressed()
        }

        val moreStr = getString(R.string.privacy_policy)

        val des = getString(R.string.privacy_user_experience_more) + moreStr

        val spannableString = SpannableString(des)

        // Only the first occurrence of the policy name is linked. If the text does not contain it,
        // the text is shown without a link.
        val startIndex = spannableString.indexOf(moreStr)
        if (startIndex > -1) {
            spannableString.setSpan(object : ClickableSpan() {

                override fun onClick(widget: View) {

                    val intent = Intent(this@PrivacySettingSecondAct, WebViewActivity::class.java)
                    intent.putExtra("extra_link_url", "https://www.photo-site.example/privacy-policy-zh.html")
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    // Keeps the colour set by the foreground span below but drops the underline.
                    ds.isUnderlineText = false
                }
            }, startIndex, startIndex + moreStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_459cfc)),
                    startIndex, startIndex + moreStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        findViewById<TextView>(R.id.more).text = spannableString
        findViewById<TextView>(R.id.more).highlightColor = Color.TRANSPARENT
        // LinkMovementMethod passes taps on to the ClickableSpan; without it, onClick would not
        // fire.
        findViewById<TextView>(R.id.more).movementMethod = LinkMovementMethod.getInstance()

        // The saved states are set before the listeners are attached, so restoring them does not
        // write the same values back.
        findViewById<SwitchCompat>(R.id.switch_allow_1).isChecked = SharePreferenceUtils.isPrivacyPerformance()

        findViewById<SwitchCompat>(R.id.switch_allow_2).isChecked = SharePreferenceUtils.isPrivacyFeedback()

        // Each toggle is saved as soon as it changes; there is no separate save step.
        findViewById<SwitchCompat>(R.id.switch_allow_1).setOnCheckedChangeListener { _, b ->
            SharePreferenceUtils.putPrivacyPerformance(b)
        }

        findViewById<SwitchCompat>(R.id.switch_allow_2).setOnCheckedChangeListener { _, b ->
            SharePreferenceUtils.putPrivacyFeedback(b)
        }
    }
}
