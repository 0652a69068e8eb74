/*
 * Hosts the interest picker fragment and hands an award object back to the caller. getIntent packs
 * the picker step and the optional award as extras; initView reads the step back and puts the
 * fragment into the container, and back press copies the award unchanged into the result. No
 * presenter is created for this screen.
 */
package com.caldebex.photon.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.ui.nft.coupon.model.NftActivityAward
import com.caldebex.photon.ui.PBaseActivity

/**
 * The interest picker shown over the home screen; when it closes, the award of the registration
 * activity (if any) goes back to HomeActivity under "nftActivityAward.result".
 */
class PartialityDialogActivity : PBaseActivity<BasePresenter>() {

    companion object {
        private const val EXTRA_STATE = "state"
        private const val EXTRA_AWARD = "nftActivityAward"

        @JvmStatic
        fun getIntent(context: Context, state: PartialityState, award: NftActivityAward?): Intent {
            val intent = Intent(context, PartialityDialogActivity::class.java)
            intent.putExtra(EXTRA_STATE, state)
            intent.putExtra(EXTRA_AWARD, award)
            return intent
        }
    }

    override fun createPresenter(): BasePresenter? = null

    override fun setContentViewId(): Int = R.layout.activity_partiality_dialog

    override fun initView() {
        // A missing extra, or one of another type, falls back to ONLY_TAG.
        val state = intent.getSerializableExtra(EXTRA_STATE) as? PartialityState ?: PartialityState.ONLY_TAG
        // After recreation the restored fragment is still in the container, so a new one is added
        // only when it is empty; commitNow attaches it before initView returns.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, PartialityFragment.newInstance(state))
                    .commitNow()
        }
    }

    override fun onBackPressed() {
        val data = Intent()
        data.putExtra("nftActivityAward.result", intent.getSerializableExtra(EXTRA_AWARD))
        // The result is RESULT_OK on every back press, and the award extra is null when none was
        // passed in.
        setResult(Activity.RESULT_OK, data)
        super.onBackPressed()
    }
}
