/*
 * Shows the blockchain details of one work, which arrives as a DiscoverHotspot in the "data"
 * extra. That extra is put there by launch and read back in initView. Taps on the two frames pass
 * the same object to BlockchainActivity, one opening it in block mode and the other in NFT mode.
 * The back button goes through FastClickUtils.safeClick, so that check decides whether each tap
 * closes the page.
 */
package com.caldebex.photon.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.weldera.ccomponent.BasePresenter
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.FastClickUtils

class BlockSelectAct : PBaseActivity<BasePresenter>()
{
    /**
     * Assigned in initView, so it throws if read before initView runs.
     */
    lateinit var data: DiscoverHotspot

    override fun setContentViewId(): Int = R.layout.activity_block_select_page

    override fun createPresenter(): BasePresenter? = null

    override fun initView()
    {
        // The non-null assertion throws if the activity is started without a "data" parcelable;
        // launch is the path that always supplies one.
        data = intent.getParcelableExtra<DiscoverHotspot>("data")!!
        findViewById<ImageView?>(R.id.back_button)?.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                onBackPressed()
            }
        }
        // The title is a fixed literal here, not a string resource.
        findViewById<TextView>(R.id.title_view).text = "作品区块链信息"
        findViewById<FrameLayout>(R.id.fm_block)?.setOnClickListener {
            BlockchainActivity.startBlockChainActivity(this, data)
        }
        findViewById<FrameLayout>(R.id.fm_nft)?.setOnClickListener {
            BlockchainActivity.startNFTChainActivity(this, data)
        }
    }


    companion object
    {
        @JvmStatic
        fun launch(data: DiscoverHotspot, context: Context)
        {
            val intent = Intent(context, BlockSelectAct::class.java)
            // The key "data" must match the one initView reads.
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }
}
