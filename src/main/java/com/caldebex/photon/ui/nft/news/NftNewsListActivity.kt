/*
 * Hosts the NFT news list fragment under a back button and has no presenter of its own. When login
 * succeeds, it finds the fragment by tag and asks it to reload.
 */
package com.caldebex.photon.ui.nft.news

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.FastClickUtils

class NftNewsListActivity : PBaseActivity<BasePresenter>() {

    override fun createPresenter(): BasePresenter? = null

    override fun initView() {
        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            // safeClick filters out repeated fast taps before the screen is closed.
            if (FastClickUtils.safeClick()) {
                onBackPressed()
            }
        }
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_nft_news_list
    }

    override fun loginOk() {
        // If no fragment carries this tag, or it is not an NFTNewsListFragment, login causes no
        // reload.
        val fragment = supportFragmentManager.findFragmentByTag("NftNewsListFragment")
        if (fragment is NFTNewsListFragment) {
            fragment.refresh()
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, NftNewsListActivity::class.java))
        }
    }
}
