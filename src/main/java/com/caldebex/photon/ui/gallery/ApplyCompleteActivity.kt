/*
 * Final page of the contributor application. It marks the cached user's contributor status as
 * verifying. Leaving through close, done or back returns RESULT_OK, so the screens that opened it
 * in a chain can finish too.
 */
package com.caldebex.photon.ui.gallery

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseActivity

/**
 * 投稿申请完成页面
 */
class ApplyCompleteActivity : PBaseActivity<BasePresenter>() {

    override fun initView() {
        val userInfoDetail = Session.tryToGetUserInfo()
        // If Session has no cached user info, the status is left unchanged.
        userInfoDetail?.setContributorStatus(ContributorStatus.VERIFYING)

        findViewById<ImageView>(R.id.close).setOnClickListener { onCloseAndFinish() }
        findViewById<TextView>(R.id.done).setOnClickListener { onCloseAndFinish() }
    }

    override fun onBackPressed() {
        onCloseAndFinish()
    }

    /**
     * Close, done and back all end here, so each of these exits reports RESULT_OK to the caller.
     */
    private fun onCloseAndFinish() {
        setResult(Activity.RESULT_OK)
        finish()
    }


    override fun setContentViewId(): Int {
        return R.layout.activity_apply_complete
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

}
