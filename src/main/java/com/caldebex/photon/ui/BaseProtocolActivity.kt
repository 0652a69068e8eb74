/*
 * Base screen that loads a web page into fl_create_explain beside a selectable protocol image and
 * a submit button. The button is enabled only while the image is selected. Subclasses supply the
 * URL, the title and submit, and initView wires up the views and the WebViewFragment. The class
 * answers ActivityLifecycleable with its own subject, creates no presenter, and leaves every
 * WebViewListener callback empty.
 */
package com.caldebex.photon.ui

import android.content.Context
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.webview.WebViewFragment
import com.jess.arms.integration.lifecycle.ActivityLifecycleable
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.android.synthetic.main.activity_groups_build_explain.*

abstract class BaseProtocolActivity : PBaseActivity<BasePresenter>(), ActivityLifecycleable, WebViewFragment.WebViewListener {
    override fun setContentViewId(): Int {
        return R.layout.activity_groups_build_explain
    }

    // BehaviorSubject hands its most recent event to each new subscriber, so late subscribers
    // still learn the current lifecycle state.
    private val mLifecycleSubject: Subject<ActivityEvent> = BehaviorSubject.create<ActivityEvent>()

    override fun provideLifecycleSubject(): Subject<ActivityEvent> {
        // The same subject is returned on every call, so lifecycle events and bound
        // subscriptions share it for the activity's lifetime.
        return mLifecycleSubject
    }

    override fun initView() {
        back_button?.setOnClickListener {
            onBackPressed()
        }
        image_protocol?.setOnClickListener {
            // The button follows the toggle, so unticking the image disables submit again.
            image_protocol.isSelected = !image_protocol.isSelected
            btn_create_group.isEnabled = image_protocol.isSelected
        }
        // Syncs the button with the image at setup, because the click listener only updates it on
        // later taps.
        btn_create_group.isEnabled = image_protocol.isSelected
        btn_create_group?.setOnClickListener {
            // submit runs only when FastClickUtils.safeClick returns true.
            if (FastClickUtils.safeClick()) {
                submit()
            }
        }
        tv_title.text = getContentTitle()
        // If the URL or the fragment transaction throws, the screen finishes and does not stay
        // open without its content.
        try {
            val webViewFragment = WebViewFragment.newInstance(getWebViewLoadUrl(), null, null, null)
            supportFragmentManager.beginTransaction().replace(R.id.fl_create_explain, webViewFragment).commit()
        } catch (e: Exception) {
            finish()
        }

    }
    abstract fun getWebViewLoadUrl():String
    abstract fun getContentTitle(): String
    abstract fun submit()

    // Returning null means this screen has no presenter.
    override fun createPresenter(): BasePresenter? {
        return null
    }

    protected fun isZh(context: Context): Boolean {
        val locale = context.resources.configuration.locale
        val language = locale.language
        // Example: language "zh" gives true and "en" gives false.
        return language.endsWith("zh")
    }

    fun setNextBtnText(text: String) {
        btn_create_group.text = text
    }

    fun setProtocolReadText(text: String) {
        tv_build_notice?.text = text
    }

    fun initImageProtocolSelectStatus(select: Boolean) {
        // Changes only the image, leaving btn_create_group's enabled state as initView or the last
        // tap set it.
        image_protocol?.isSelected = select
    }

    fun setImageProtocolVisibility(visible: Int) {
        image_protocol?.visibility = visible
    }

    fun getImageProtocolSelected(): Boolean {
        // Unlike the setters above, this reads image_protocol without a null check.
        return image_protocol.isSelected
    }

    // The web view callbacks below do nothing here, and subclasses can override them.
    override fun onWebDesUpdate(des: String) {
    }

    override fun onWebTitleUpdate(title: String, force: Boolean) {
    }

    override fun onJumpTargetClick(fragment: WebViewFragment) {
    }

    override fun onJsInterfaceShareCalled() {
    }

    override fun onJsInterfaceInviteHistoryCalled() {
    }

    override fun onJsInterfaceInviteCalled() {
    }

    override fun onWebViewLoadFinished() {
    }

    override fun onWebViewLoadError() {
    }

}
