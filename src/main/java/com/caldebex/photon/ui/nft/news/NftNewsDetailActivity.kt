/*
 * Shows one NFT news article in the shared web-view screen and times how long it stays open.
 * getIntent packs the article link, title, share flag, id and the whole list item into extras.
 * onCreate records the start time and onDestroy turns the elapsed time into an analytics bucket.
 * shareContent rebuilds the share fields from the stored item.
 */
package com.caldebex.photon.ui.nft.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.ui.fragment.event.EventListBean
import com.caldebex.photon.utils.TrackUtil
import com.caldebex.photon.webview.JsHandlerHelper
import com.caldebex.photon.webview.WebViewActivity

class NftNewsDetailActivity : WebViewActivity() {

    /**
     * Stays 0 until onCreate sets it; onDestroy subtracts it to get the viewing time.
     */
    private var startTime = 0L

    companion object {
        private const val EXTRA_DATA = "data"
        private const val EXTRA_ID = "id"

        /**
         * The link is built from the item id, and the full item is stored as a serializable extra
         * so shareContent can read its title, brief and image.
         */
        fun getIntent(context: Context, eventListBean: EventListBean): Intent {
            val intent = Intent(context, NftNewsDetailActivity::class.java)
            val id = eventListBean.id
            intent.putExtra("extra_link_url", "https://www.newsapp.example/article-nft/mobile/$id")
            intent.putExtra("extra_default_title", eventListBean.title)
            intent.putExtra("extra_show_share_btn", true)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_DATA, eventListBean)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        // Log the viewing time of the article, bucketed in seconds
        val id = intent.getLongExtra(EXTRA_ID, -1)
        val curTime = System.currentTimeMillis()
        // Integer division truncates to whole seconds, e.g. 45999 ms gives 45, which falls in the
        // "_31-60" bucket; 5999 ms gives 5 and "_2-5".
        val time = (curTime - startTime) / 1000
        val msg = when {
            time < 2 -> "${id}_<2"
            time < 6 -> "${id}_2-5"
            time < 11 -> "${id}_6-10"
            time < 31 -> "${id}_11-30"
            time < 61 -> "${id}_31-60"
            time < 181 -> "${id}_61-180"
            else -> "${id}_>180"
        }
        // Logged before super.onDestroy so the event is sent while the activity is still being
        // torn down.
        AnalyticsUtils.getInstance().logEvent("nft_article", "browse", msg)
        super.onDestroy()
    }

    override fun shareContent(fromJs: Boolean) {
        val data = intent.getSerializableExtra(EXTRA_DATA) as EventListBean
        val jsHandlerHelper = JsHandlerHelper(this)
        // The base share fields are overwritten from the item; the title falls back to the app
        // name when empty, while the description sent is always the fixed string resource, not the
        // brief.
        mTitle = data.title
        mDes = data.brief
        mShareImgUrl = data.imgUrl
        val finalTitle = if (TextUtils.isEmpty(mTitle)) getString(R.string.app_name) else mTitle
        val finalDes: String = getString(R.string.nft_news_share_des)
        // The shared URL is the loaded page URL with a tracking code appended.
        val finalUrl = TrackUtil.getInstance().getAppendTrackCodeUrl(mUrl)
        jsHandlerHelper.share(mShareType, finalUrl, finalTitle, finalDes, mShareImgUrl,
                getmShareImgUrlMini, mBannerId)
    }
}
