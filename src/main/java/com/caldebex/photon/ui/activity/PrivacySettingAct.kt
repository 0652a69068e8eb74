/*
 * Shows a privacy settings screen with one row per permission group (camera, storage, contacts,
 * location), a row that opens a second screen, and a privacy-policy footer. initView sets the
 * title and back button, then initDes builds each row's description with a highlighted tail that
 * opens a web page, and initListener makes the rows open a system permission screen through
 * jumpAuthority. Each onResume re-reads the permission grants and rewrites the status labels.
 * jumpAuthority chooses an explicit permission activity for some manufacturers and falls back to
 * the generic app-details page.
 */
package com.caldebex.photon.ui.activity

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.webview.WebViewActivity
import com.caldebex.photon.widget.textviewfix.QMUILinkTouchMovementMethod
import com.caldebex.photon.widget.textviewfix.QMUISpanTouchFixTextView
import com.caldebex.photon.widget.textviewfix.QMUITouchableSpan
import java.util.Locale

class PrivacySettingAct : PBaseActivity<BasePresenter>() {

    /**
     * No presenter is created; this screen only reads permissions and starts activities.
     */
    override fun createPresenter(): BasePresenter? = null

    override fun setContentViewId(): Int = R.layout.activity_privacy_setting

    override fun initView() {
        findViewById<TextView>(R.id.title_view).text = getString(R.string.privacy_setting)

        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            if (FastClickUtils.safeClick()) {
                onBackPressed()
            }
        }

        initDes()

        initListener()
    }

    private fun initListener() {

        // The four permission rows all call the same jumpAuthority, which opens one app-wide
        // permission screen rather than a screen per permission; only the data row opens an in-app
        // screen.
        findViewById<RelativeLayout>(R.id.rela_camera).setOnClickListener {
            jumpAuthority()
        }

        findViewById<RelativeLayout>(R.id.rela_file).setOnClickListener {
            jumpAuthority()
        }

        findViewById<RelativeLayout>(R.id.rela_location).setOnClickListener {
            jumpAuthority()
        }

        findViewById<RelativeLayout>(R.id.rela_contact).setOnClickListener {
            jumpAuthority()
        }

        findViewById<RelativeLayout>(R.id.rela_data).setOnClickListener {
            startActivity(Intent(this@PrivacySettingAct,PrivacySettingSecondAct::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume rather than initView, so a grant or revoke made in system settings
        // shows up when the user comes back; each label is one fixed string when granted and
        // another otherwise.
        findViewById<TextView>(R.id.go_setting).text = if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) "已开启" else "去设置"
        // Storage counts as granted only when both read and write external storage are granted; if
        // either is missing, the settings prompt is shown.
        findViewById<TextView>(R.id.file_go_setting).text =
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) "已开启" else "去设置"
        findViewById<TextView>(R.id.contact_go_setting).text = if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) "已开启" else "去设置"
        // Only fine location is checked, so a coarse-only grant still shows the settings prompt.
        findViewById<TextView>(R.id.location_go_setting).text = if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) "已开启" else "去设置"
    }

    // Opens the vendor-specific permission screen, falling back to the app details page.
    private fun jumpAuthority() {
        // Any exception thrown while building or starting a manufacturer intent, such as no
        // matching activity on this device, goes to the catch block, which opens the generic
        // app-details page instead.
        try {
            when {
                // Both sides are lowercased with the default locale, so the comparison ignores
                // case: a manufacturer reported in capitals or in lower case takes the same
                // branch. Manufacturers that match no branch take the else branch.
                Build.MANUFACTURER.lowercase(Locale.getDefault()) == "Meizu".lowercase(Locale.getDefault()) -> {

                    val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
                    intent.addCategory(Intent.CATEGORY_DEFAULT)

                    // The target package is a fixed string here and in the branches below, not
                    // read from the running app at run time.
                    intent.putExtra("packageName", "com.valvarel.pixbe")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    startActivity(intent)
                }
                Build.MANUFACTURER.lowercase(Locale.getDefault()) == "Xiaomi".lowercase(Locale.getDefault()) -> {
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.component = ComponentName("com.miui.securitycenter"
                            , "com.miui.permcenter.permissions.PermissionsEditorActivity")
                    intent.putExtra("extra_pkgname", "com.valvarel.pixbe")

                    startActivity(intent)
                }
                Build.MANUFACTURER.lowercase(Locale.getDefault()) == "Sony".lowercase(Locale.getDefault()) -> {
                    val intent = Intent()
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("packageName", "com.valvarel.pixbe")
                    intent.component = ComponentName("com.sonymobile.cta"
                            , "com.sonymobile.cta.SomcCTAMainActivity")

                    startActivity(intent)
                }
                Build.MANUFACTURER.lowercase(Locale.getDefault()) == "OPPO".lowercase(Locale.getDefault()) -> {
                    // The explicit component set below chooses the activity, so the action string
                    // does not decide what opens.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("packageName", "com.valvarel.pixbe")
                    intent.component = ComponentName("com.coloros.securitypermission"
                            , "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity")

                    startActivity(intent)
                }
                Build.MANUFACTURER.lowercase(Locale.getDefault()) == "LG".lowercase(Locale.getDefault()) -> {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    intent.putExtra("packageName", "com.valvarel.pixbe")

                    intent.component = ComponentName("com.android.settings"
                            , "com.android.settings.Settings\$AccessLockSummaryActivity")

                    startActivity(intent)
                }
                else -> {
                    // Any other manufacturer goes straight to the standard app-details settings
                    // page.
                    PermissionUtils.launchAppDetailsSettings()
                }
            }
        } catch (e: Exception) {
            PermissionUtils.launchAppDetailsSettings()
            // The debug log is written only after the fallback page has been launched.
            LogUtils.d("jumpAuthority() called Exception:$e")
        }
    }

    private fun initDes() {
        // Every description is its own body text followed by this shared suffix, and setDes makes
        // that suffix the clickable part. Only the body and the target URL differ between rows.
        val moreStr = getString(R.string.privacy_item_more)

        val cameraStr = getString(R.string.privacy_camera) + moreStr
        val fileStr = getString(R.string.privacy_photo) + moreStr
        val contactStr = getString(R.string.privacy_contact) + moreStr
        val locationStr = getString(R.string.privacy_location) + moreStr

        setDes(findViewById(R.id.camera_des), moreStr, cameraStr, "https://www.photo-site.example/usage-description/camera")
        setDes(findViewById(R.id.file_des), moreStr, fileStr, "https://www.photo-site.example/usage-description/gallery")
        setDes(findViewById(R.id.contact_des), moreStr, contactStr, "https://www.photo-site.example/usage-description/contacts")
        setDes(findViewById(R.id.location_des), moreStr, locationStr, "https://www.photo-site.example/usage-description/position")

        // A click listener on the whole description view also calls jumpAuthority, the same action
        // as tapping the row.
        findViewById<QMUISpanTouchFixTextView>(R.id.camera_des).setOnClickListener {
            jumpAuthority()
        }

        findViewById<TextView>(R.id.file_des).setOnClickListener {
            jumpAuthority()
        }

        findViewById<TextView>(R.id.contact_des).setOnClickListener {
            jumpAuthority()
        }

        findViewById<TextView>(R.id.location_des).setOnClickListener {
            jumpAuthority()
        }

        // The footer reuses setDes with the policy name as the link text and isProtocol set, which
        // changes only the link colour.
        val moreStrTips = getString(R.string.privacy_policy)

        val des = getString(R.string.privacy_act_tips_more) + moreStrTips
        setDes(findViewById(R.id.more), moreStrTips, des, "https://www.photo-site.example/privacy-policy-zh.html", true)
    }

    /**
     * Links the first occurrence of lightStr inside allString so that tapping it opens clickUrl in
     * WebViewActivity. Example: with a 20-character body plus a 4-character lightStr, startIndex
     * is 20 and both spans cover 20 to 24. If lightStr is not found, the text is set with no link.
     * If lightStr also occurs inside the body, that earlier occurrence is the one linked.
     */
    private fun setDes(view: TextView, lightStr: String, allString: String, clickUrl: String, isProtocol: Boolean = false) {
        val spannableString = SpannableString(allString)

        val startIndex = spannableString.indexOf(lightStr)
        if (startIndex > -1) {
            spannableString.setSpan(object : QMUITouchableSpan(R.color.color_ffd712, R.color.color_ffd712, -1, -1) {
                override fun onSpanClick(widget: View) {
                    val intent = Intent(this@PrivacySettingAct, WebViewActivity::class.java)
                    intent.putExtra("extra_link_url", clickUrl)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)

                    // Turns off underlining after the base span has set its draw state, so the
                    // link is shown by colour alone.
                    ds.isUnderlineText = false
                }
            }, startIndex, startIndex + lightStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Covers the same range as the touchable span. It uses color_459cfc for the policy
            // footer and color_ffd712 otherwise, the same resource passed to the touchable span.
            spannableString.setSpan(ForegroundColorSpan(resources.getColor(if (isProtocol) R.color.color_459cfc else R.color.color_ffd712)),
                    startIndex, startIndex + lightStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        view.text = spannableString
        // A transparent highlight colour stops the text view from painting a background behind a
        // pressed span.
        view.highlightColor = Color.TRANSPARENT
        view.movementMethod = QMUILinkTouchMovementMethod.getInstance()
    }
}
