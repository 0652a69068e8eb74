/*
 * Shows a titled screen whose only content is a GiveHistoryFragment placed into the container
 * view, and the back button finishes the activity only when FastClickUtils.safeClick() returns
 * true.
 */
package com.caldebex.photon.ui.vip

import android.widget.ImageView
import android.widget.TextView
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.FastClickUtils

class GiveHistoryActivity : PBaseActivity<BasePresenter>() {

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_give_history
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_view).text = getString(R.string.records_send_vip)
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            if (FastClickUtils.safeClick()) {
                finish()
            }
        }
        val fragment = GiveHistoryFragment()
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()

        // commitAllowingStateLoss only schedules the replace, so initPrepare runs on the fragment
        // before the transaction has executed, and the replace still goes ahead even if the
        // activity state was already saved.
        fragment.initPrepare()
    }
}
