/*
 * Shows the signed-in user's wallet: token, wallpaper coupon, gains, NFT and NFT coupon counts,
 * each opening its own screen when tapped. onCreate wires the click handlers, hides the NFT and
 * gains rows based on config and session user info, then observes MyWalletViewModel's loading,
 * data and tokenExpired streams. Pull-to-refresh, the retry button and a successful login result
 * all reload through retry(). While the activity is alive it is registered on EventBus, and its
 * subscriber methods update single labels (and, for NFT counts, the view model's current data
 * object) without a reload.
 */
package com.caldebex.photon.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.databinding.ActivityMyWalletBinding
import com.caldebex.photon.event.UpdateGainsEvent
import com.caldebex.photon.event.UpdateWallpaperCouponEvent
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.doubleParse
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.earning.UserEarningsActivity
import com.caldebex.photon.ui.activity.DownloadCouponAct
import com.caldebex.photon.ui.activity.MyGainsActivity
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.nft.apply.NFtApplyActivity
import com.caldebex.photon.ui.nft.base.NftBaseActivity
import com.caldebex.photon.ui.nft.coupon.activity.NftCouponListActivity
import com.caldebex.photon.ui.nft.mint.model.NftCouponCountChangedEvent
import com.caldebex.photon.ui.nft.mint.model.NftPostCount
import com.caldebex.photon.ui.nft.wallet.NftWalletAct
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import kotlin.math.max

class MyWalletActivity : NftBaseActivity() {
    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, MyWalletActivity::class.java)
        }
    }

    /**
     * Assigned first thing in onCreate; every listener, observer and subscriber below reads it, so
     * none of them may run before that assignment.
     */
    lateinit var binding: ActivityMyWalletBinding

    private lateinit var myWalletViewModel: MyWalletViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paired with the unregister in onDestroy so the subscriber methods stop receiving events
        // once the activity is gone.
        EventBus.getDefault().register(this)

        myWalletViewModel = ViewModelProvider(this, MyWalletViewModel.Factory()).get(MyWalletViewModel::class.java)

        binding.backButton.setOnClickListener {
            // safeClick gates every navigation tap here so that quick repeated taps do not start a
            // screen twice.
            if (FastClickUtils.safeClick()) {
                finish()
            }
        }

        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding.refreshLayout.setOnRefreshListener {
            myWalletViewModel.retry()
        }

        binding.retryButton.setOnClickListener {
            myWalletViewModel.retry()
        }

        binding.pixbeImageView.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                AnalyticsUtils.getInstance().logEvent("UserCenter_ClickAction", "Action", "MyMoney_0")
                startActivity(Intent(this, UserEarningsActivity::class.java))
            }
        }

        binding.nftImageView.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                val userInfo = Session.tryToGetUserInfo()
                // Goes to the apply screen when there is no cached user, the user lacks NFT
                // permission, or nftStatus is anything other than 1; only a permitted user with
                // status 1 reaches the NFT wallet.
                if (userInfo == null || !userInfo.hasNftPermission() || userInfo.nftStatus != 1) {
                    NFtApplyActivity.launch(this)
                } else {
                    NftWalletAct.launch(this)
                }
            }
        }

        binding.nftCouponImageView.setOnClickListener {
            startActivity(NftCouponListActivity.getIntent(this))
        }

        // When the config disables NFT, all eight NFT and NFT coupon views are hidden, so their
        // click handlers set above can no longer be reached.
        if (!ConfigManager.getInstance(this).showNft()) {
            binding.nftImageView.visibility = View.GONE
            binding.nftLabel.visibility = View.GONE
            binding.nftButton.visibility = View.GONE
            binding.nftCountLabel.visibility = View.GONE
            binding.nftCouponImageView.visibility = View.GONE
            binding.nftCouponLabel.visibility = View.GONE
            binding.nftCouponButton.visibility = View.GONE
            binding.nftCouponCountLabel.visibility = View.GONE
        }

        binding.wallpaperImageView.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                AnalyticsUtils.getInstance().logEvent("UserCenter_ClickAction", "Action", "MyMoney_1")
                startActivity(DownloadCouponAct.genIntent(this, -1))
            }
        }

        binding.gainsImageView.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                AnalyticsUtils.getInstance().logEvent("UserCenter_ClickAction", "Action", "MyMoney_2")
                startActivity(Intent(this, MyGainsActivity::class.java))
            }
        }
        // Gains are visible only to a cached user who is a contributor or may sell wallpapers; a
        // missing user hides all four gains views.
        var canSeeGain = false
        val userInfoDetail = Session.tryToGetUserInfo()
        if (userInfoDetail != null && (userInfoDetail.isContributor
                        || userInfoDetail.hasWallpaperSellPermission())) {
            canSeeGain = true
        }
        binding.gainsImageView.visibility = if (canSeeGain) View.VISIBLE else View.GONE
        binding.gainsLabel.visibility = if (canSeeGain) View.VISIBLE else View.GONE
        binding.gainsCountLabel.visibility = if (canSeeGain) View.VISIBLE else View.GONE
        binding.gainsButton.visibility = if (canSeeGain) View.VISIBLE else View.GONE

        binding.wallpaperIntroduceButton.setOnClickListener {
            showWallpaperIntroduce()
        }
        binding.pixbeStrategyButton.setOnClickListener {
            showPixbeStratege()
        }
        binding.wallpaperIntroduceButton2.setOnClickListener {
            showWallpaperIntroduce()
        }
        binding.pixbeStrategyButton2.setOnClickListener {
            showPixbeStratege()
        }

        myWalletViewModel.loading.observe(this) {
            // A null loading value is treated as not refreshing.
            binding.refreshLayout.isRefreshing = it ?: false
        }
        myWalletViewModel.data.observe(this) {
            if (it != null) {
                // Removes "PIXT" regardless of case and keeps everything else, so "120 PIXT" shows
                // as "120 " with the space kept.
                binding.pixbeCountLabel.text = it.token.replace("PIXT", "", true)
                binding.wallpaperCountLabel.text = it.wallpaper.toString()
                var moneyText = getString(R.string.string_unit_cny, doubleParse(it.cash))
                val span = SpannableString(moneyText)
                // The 18sp size starts at an index equal to the length of the parsed amount's
                // string form and runs to the end of the formatted text, e.g. an amount printing
                // as "12.5" sizes every character from index 4 onward.
                span.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(18f)), doubleParse(it.cash).toString().length, moneyText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.gainsCountLabel.text = span
                binding.nftCountLabel.text = it.nftPostsCount.toString()
                binding.nftCouponCountLabel.text = it.nftCouponCount.toString()
                // Runs once, just before the next draw, when the container has been laid out and
                // its height is known. Example: with a 2000px screen and 160dp equal to 480px, the
                // limit is 1520px, so a 1600px container shows the first pair of buttons and a
                // 1400px one shows the second pair.
                binding.contentContainer.doOnPreDraw {
                    val contentHeight = it.height
                    val screenHeight = ScreenUtils.getScreenHeight()
                    val topHeight = SizeUtils.dp2px(160f)
                    if (contentHeight > screenHeight - topHeight) {
                        binding.pixbeStrategyButton.visibility = View.VISIBLE
                        binding.wallpaperIntroduceButton.visibility = View.VISIBLE
                        binding.pixbeStrategyButton2.visibility = View.GONE
                        binding.wallpaperIntroduceButton2.visibility = View.GONE
                    } else {
                        binding.pixbeStrategyButton.visibility = View.GONE
                        binding.wallpaperIntroduceButton.visibility = View.GONE
                        binding.pixbeStrategyButton2.visibility = View.VISIBLE
                        binding.wallpaperIntroduceButton2.visibility = View.VISIBLE
                    }
                }
            } else {
                // With no data only the second pair is hidden; the first pair keeps whatever
                // visibility it had before.
                binding.pixbeStrategyButton2.visibility = View.GONE
                binding.wallpaperIntroduceButton2.visibility = View.GONE
            }

            // Content and the empty state (image, message, retry button) are mutually exclusive,
            // both chosen by whether data is null.
            binding.contentContainer.visibility = if (it != null) View.VISIBLE else View.GONE

            binding.noDataImageView.visibility = if (it == null) View.VISIBLE else View.GONE
            binding.messageLabel.visibility = if (it == null) View.VISIBLE else View.GONE
            binding.retryButton.visibility = if (it == null) View.VISIBLE else View.GONE
        }

        myWalletViewModel.tokenExpired.observe(this) {
            // Reacts only when contentIfNotHandled returns non-null, so the token-expired handling
            // runs only for a value not yet handled.
            if (it?.contentIfNotHandled != null) {
                SessionHelper.tokenExpired(this, null)
            }
        }
    }

    /**
     * 图钞说明
     */
    private fun showWallpaperIntroduce() {
        if (FastClickUtils.safeClick()) {
            val intent = Intent(this@MyWalletActivity, WebViewActivity::class.java)
            // The page address goes through urlLocalizable before it is handed to WebViewActivity
            // under "extra_link_url"; both help pages log the same "PixbeShow" event.
            intent.putExtra("extra_link_url", PixgramUtils.urlLocalizable("https://www.photo-app.example/wallpaper-stamps"))
            AnalyticsUtils.getInstance().logEvent("Interact_User", "PixbeShow")
            startActivity(intent)
        }
    }

    /**
     * 图贝攻略
     */
    private fun showPixbeStratege() {
        if (FastClickUtils.safeClick()) {
            val intent = Intent(this@MyWalletActivity, WebViewActivity::class.java)
            intent.putExtra("extra_link_url", PixgramUtils.urlLocalizable("https://www.photo-app.example/pixt-strategy"))
            AnalyticsUtils.getInstance().logEvent("Interact_User", "PixbeShow")
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Unregisters before the base class tears down, mirroring the register call in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // SessionHelper decides from the result whether a login flow finished: success reloads the
        // wallet, cancel sends the user to the home page and closes this screen.
        SessionHelper.checkIsOtherAccountOnActivityResult(
            this, requestCode, resultCode, data,
            object : SessionHelper.LoginResultCallback {
                override fun onResultOk() {
                    myWalletViewModel.retry()
                }

                override fun onResultCancel() {
                    ActivityHelper.launchHomeActivityToHomePage(this@MyWalletActivity)
                    finish()
                }

                override fun onOtherAccount(): Boolean {
                    // Returning false here leaves the other-account case to SessionHelper's own
                    // handling.
                    return false
                }
            }
        )
    }

    @Subscriber
    fun updateNftPostCount(event: NftPostCount) {
        LogUtils.e(event)
        // Adds the event's count to the data object held by the view model and shows the new
        // total; if no data has loaded yet, the event is ignored.
        myWalletViewModel.data.value?.let {
            it.nftPostsCount += event.count
            binding.nftCountLabel.text = it.nftPostsCount.toString()
        }
    }

    @Subscriber
    fun updateWallpaperCoupon(event: UpdateWallpaperCouponEvent) {
        // Only the label changes here; the view model's data keeps its old value, so the next data
        // emission overwrites this text.
        binding.wallpaperCountLabel.text = event.coupon.toString()
    }

    @Subscriber
    fun updateGains(event: UpdateGainsEvent) {
        // The money text is shown as given, without the size span that the data observer applies.
        binding.gainsCountLabel.text = event.money
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun updateNftCouponCount(event: NftCouponCountChangedEvent) {
        LogUtils.e(event)
        myWalletViewModel.data.value?.let {
            // A count of 0 triggers a full reload instead of a local update; any other count is
            // added to the current total.
            if (event.count == 0) myWalletViewModel.retry()
            else {
                it.nftCouponCount += event.count
                // The total is clamped at zero, so holding 2 and getting -5 gives -3, which is
                // shown as 0.
                it.nftCouponCount = max(0, it.nftCouponCount)
                binding.nftCouponCountLabel.text = it.nftCouponCount.toString()
            }
        }
    }
}
