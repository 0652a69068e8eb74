/*
 * Shows one phone-verification step at a time inside a single container, swapping
 * BasePhoneVerifyFragment instances by type. The companion factories build intents carrying a type
 * extra, a "from" string and, for social sign-up, a parcelable WeChat or Weibo info. initView
 * reads these extras back and calls switchFragment to show the first fragment. Fragments call back
 * through TypeChangeListener, either to switch to another type or to open private-key login.
 * Activity results go to the current fragment before this activity handles them.
 */
package com.caldebex.photon.ui.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.token.WeChatInfo
import com.caldebex.photon.model.bean.token.WeiboInfo
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.fragment.phoneverify.BasePhoneVerifyFragment
import com.caldebex.photon.utils.FastClickUtils

class PhoneVerificationAct : PBaseActivity<BasePresenter>(), BasePhoneVerifyFragment.TypeChangeListener {
    /**
     * The default here is overwritten in initView, which falls back to TYPE_LOGIN_CODE when the
     * intent has no type extra.
     */
    var type: Int = BasePhoneVerifyFragment.TYPE_BIND_NEW
    /**
     * These stay null unless the activity was started through registerByWeibo or registerByWechat,
     * and they are handed to every fragment that switchFragment creates.
     */
    var weiboInfo: WeiboInfo? = null
    var wechatInfo: WeChatInfo? = null

    /**
     * Holds the fragment most recently shown by switchFragment, so that onActivityResult can
     * forward results to it.
     */
    var currentFragment: BasePhoneVerifyFragment? = null

    companion object {
        /**
         * Stores an empty "from" value, which switchFragment treats the same as a missing extra
         * because of its ?: "" fallback.
         */
        @JvmStatic
        fun genIntent(context: Context?, type: Int): Intent {
            val intent = Intent(context, PhoneVerificationAct::class.java)
            intent.putExtra(FROM_TYPE, type)
            intent.putExtra(FROM, "")
            return intent
        }
    
        const val FROM_TYPE = "type"
        const val FROM = "from"
        /**
         * These values are written under FROM and later passed to the fragment as the last
         * argument of newInstance.
         */
        const val CREATETYPE_DEFALUT = "newregister"
        const val CREATETYPE_WECHAT = "WeChat"
        const val CREATETYPE_WEIBO = "weibo"

        @JvmStatic
        fun registerByPhone(context: Context?): Intent {
            val intent = Intent(context, PhoneVerificationAct::class.java)
            intent.putExtra(FROM_TYPE, BasePhoneVerifyFragment.TYPE_CREATE)
            intent.putExtra(FROM, CREATETYPE_DEFALUT)
            return intent
        }

        /**
         * The "wechat_info" key must match the key that initView reads with getParcelableExtra.
         */
        @JvmStatic
        fun registerByWechat(context: Context?, weChatInfo: WeChatInfo): Intent {
            val intent = Intent(context, PhoneVerificationAct::class.java)
            intent.putExtra(FROM_TYPE, BasePhoneVerifyFragment.TYPE_CREATE)
            intent.putExtra("wechat_info", weChatInfo)
            intent.putExtra(FROM, CREATETYPE_WECHAT)
            return intent
        }

        @JvmStatic
        fun registerByWeibo(context: Context?, weiboInfo: WeiboInfo): Intent {
            val intent = Intent(context, PhoneVerificationAct::class.java)
            intent.putExtra(FROM_TYPE, BasePhoneVerifyFragment.TYPE_CREATE)
            intent.putExtra("weibo_info", weiboInfo)
            intent.putExtra(FROM, CREATETYPE_WEIBO)
            return intent

        }



    }

    /**
     * inputPhone only reaches a newly created fragment; a fragment found again by its tag keeps
     * its own state.
     */
    override fun change(type: Int, inputPhone: String) {
        switchFragment(type, inputPhone)
    }

    /**
     * TYPE_VERIFY_OLD opens the private-key check, and every other type opens private-key login.
     */
    override fun goPrivateKey(type: Int) {
        if (type == BasePhoneVerifyFragment.TYPE_VERIFY_OLD) LoginByPrivateKeyActivity.startByCheckPrivateKey(this)
        else LoginByPrivateKeyActivity.startLoginByPrivateKey(this)
    }

    /**
     * This screen has no presenter, so it returns null.
     */
    override fun createPresenter(): BasePresenter? {
        return null

    }

    override fun setContentViewId(): Int {
        return R.layout.activity_phone_verification
    }

    override fun initView() {
        // safeClick filters out rapid repeated taps before the back action runs.
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            if (FastClickUtils.safeClick()) onBackPressed()
        }
        type = intent.getIntExtra(FROM_TYPE, BasePhoneVerifyFragment.TYPE_LOGIN_CODE)
        wechatInfo = intent.getParcelableExtra<WeChatInfo>("wechat_info")
        weiboInfo = intent.getParcelableExtra<WeiboInfo>("weibo_info")

        // The first fragment starts with an empty phone number.
        switchFragment(type, "")
    }

    private fun switchFragment(type: Int, inputPhone: String) {
        // Only TYPE_BIND_NEW and TYPE_VERIFY_OLD get a title; every other type shows a blank
        // title.
        findViewById<TextView>(R.id.title_view).text = when (type) {
            BasePhoneVerifyFragment.TYPE_BIND_NEW -> getString(R.string.verify_phone_new_title)
            BasePhoneVerifyFragment.TYPE_VERIFY_OLD -> getString(R.string.verify_phone_title)
            else -> ""
        }
        // Reuses a fragment already registered under this type's tag, and builds a new one only
        // when none is found.
        val fragment: BasePhoneVerifyFragment? = kotlin.run {
            if (findFragmentByTag(type) != null) {
                findFragmentByTag(type)
            } else {
                BasePhoneVerifyFragment.newInstance(
                        type,
                        weiboInfo, wechatInfo,
                        inputPhone,
                        intent.getStringExtra(FROM) ?: ""
                )
            }
        }
        // If no fragment is available, the container and currentFragment both stay as they were.
        if (fragment == null) return
        currentFragment = fragment
        // The listener is set again on every switch, so reused fragments also call back into this
        // activity.
        fragment.changeVerifyTypeListener = this
        // replace removes whatever fragment is in phone_container, and commit applies the change
        // asynchronously.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.phone_container, fragment, getfragmentTag(type))
                .commit()
    }

    /**
     * Returns null when the tag is unknown or when the fragment under it is not a
     * BasePhoneVerifyFragment.
     */
    private fun findFragmentByTag(tag: Int): BasePhoneVerifyFragment? {
        val fragment = supportFragmentManager.findFragmentByTag(getfragmentTag(tag))
        fragment?.let {
            if (it is BasePhoneVerifyFragment) return it
        }
        return null
    }

    /**
     * For example, type 3 gives the tag "phoneverifyfragment_3".
     */
    private fun getfragmentTag(type: Int) = "phoneverifyfragment_${type}"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment sees the result first, even when the branch below then finishes the
        // activity.
        currentFragment?.let {
            it.onActivityResult(requestCode, resultCode, data)
        }
        // Only RESULT_OK for request 1004 closes this screen; it passes data back with result code
        // 100.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1004 -> {
                    setResult(100, data)
                    finish()
                }
            }
        }

    }

    override fun onBackPressed() {
        // Hides the keyboard before the window goes away.
        KeyboardUtils.hideSoftInput(this)
        super.onBackPressed()
    }

    override fun onDestroy() {
        KeyboardUtils.hideSoftInput(this)
        super.onDestroy()
    }
}
