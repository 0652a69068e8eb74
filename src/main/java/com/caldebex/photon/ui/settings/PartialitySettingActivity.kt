/*
 * Shows the interest fragment in SETTING mode under a simple title bar and submits the picked tags
 * when the user leaves. Opening the screen clears the pending interest message; the fragment
 * reports through its change listener whether the selection differs, and back press uses that flag
 * and formatIds to choose between submitting and closing.
 */
package com.caldebex.photon.ui.settings

import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.presenter.PartialityPresenter
import com.caldebex.photon.ui.PBaseActivity

/**
 * Interest tags from the settings screen; changed tags are saved when the user leaves.
 */
class PartialitySettingActivity : PBaseActivity<BasePresenter>() {
    private var changed = false
    private var submitted = false

    override fun createPresenter(): BasePresenter? = null

    override fun setContentViewId(): Int = R.layout.activity_partiality_setting

    override fun initView() {
        initSimpleTitleBar(R.string.interest_title_tag)
        PartialityMsgHelper.clearMessage()
        val fragment = PartialityFragment.newInstance(PartialityState.SETTING)
        fragment.changeListener = object : PartialityFragment.SelectChangeListener {
            override fun changed(changed: Boolean) {
                this@PartialitySettingActivity.changed = changed
            }
        }
        // commitNow attaches the fragment at once, so onBackPressed can find it in the container
        // by id.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as? PartialityFragment
        // The save leaves the screen through onBackPressed again, so it runs once.
        if (changed && !submitted && fragment != null && fragment.formatIds().isNotEmpty()) {
            submitted = true
            PartialityPresenter(fragment).submitAllInfo(fragment.formatIds(), "", "")
            return
        }
        super.onBackPressed()
    }
}
