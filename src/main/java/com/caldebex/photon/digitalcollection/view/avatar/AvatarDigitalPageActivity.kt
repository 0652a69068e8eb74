/*
 * Shows a digital collectible tied to an avatar. The launcher passes an id and an avatar image URL
 * as extras. onCreate puts the page into loading, attaches observers and asks
 * DigitalDetailViewModel to load details for that id. A successful result switches the
 * MultiStateView to content, fills the header and stores the DigitalDetail in mData; a failure
 * shows the error view, whose retry button repeats the request. Tapping goDetail opens a
 * full-height bottom sheet built from mData, with copyable hashes and links to a web page and to
 * PersonDigitalDetailActivity.
 */
package com.caldebex.photon.digitalcollection.view.avatar

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders

import com.airbnb.lottie.SimpleColorFilter
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityDigitalAvatarHomeBinding
import com.caldebex.photon.databinding.BottomSheetAvatarDetailBinding
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.digitalcollection.view.passon.PersonDigitalDetailActivity
import com.caldebex.photon.digitalcollection.viewmodel.DigitalDetailViewModel
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.webview.WebViewActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kennyc.view.MultiStateView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 可以被单纯 id,或者简单数据唤起(例如头像等),
 * 唤起 全局中 提供的 PersonDetail 接口,
 * 进入页面 通过 miniId 去请求最新 interface
 * @see com.caldebex.photon.digitalcollection.view.passon.PersonDigitalDetailActivity
 */
class AvatarDigitalPageActivity: BaseMVVMActivity<DigitalDetailViewModel>() {

    /**
     * Exactly 23 characters, within the log-tag length limit older Android releases enforce.
     */
    private val TAG = "AvatarDigitalPageActivi"
    /**
     * Set only by the detail observer and read by showDetail, so before the first successful load
     * the sheet opens with none of its fields filled.
     */
    var mData: DigitalDetail? = null
    /**
     * Avatar URL from the launch intent, loaded by upDateUi; it is an empty string when the
     * launcher passed null.
     */
    var currentAvatar: String? = null

    companion object {
        const val extra_avatar = "extra_avatar"

        @JvmStatic
        fun launchPersonDetail(context: Context, id: String?, avatar: String?) {
            val intent = Intent(context, AvatarDigitalPageActivity::class.java)
            intent.putExtra("extra_id", id?:"")
            intent.putExtra(extra_avatar, avatar?:"")
            context.startActivity(intent)
        }
    }

    lateinit var mBinding: ActivityDigitalAvatarHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDigitalAvatarHomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Order matters: initView sets the loading state and initObserver attaches both observers
        // before initData starts the request.
        initView()
        initObserver()
        initData()
    }

    /**
     * 请求 最新 数据
     */
    private fun initData() {
        // Read again on every retry, because the error view's button calls initData again.
        currentAvatar = intent.getStringExtra(extra_avatar)
        val miniId = intent.getStringExtra("extra_id")
        mViewModel?.loadPersonDetailData(miniId?:"")
    }

    private fun initObserver() {
        mViewModel?.personDetailObserver?.observe(this) {
            mBinding.stateview.setViewState(MultiStateView.VIEW_STATE_CONTENT)
            // upDateUi runs before mData is assigned, but it only reads its argument, so the order
            // does not change what it shows.
            upDateUi(it)
            mData = it
        }

        mViewModel?.throwableObserver?.observe(this) {
            mBinding.stateview.setViewState(MultiStateView.VIEW_STATE_ERROR)
            val errorView = mBinding.stateview.getView(MultiStateView.VIEW_STATE_ERROR)
            val retryButton = errorView?.findViewById<TextView>(com.valvarel.pixbe.R.id.no_follow_discover)
            // setOnClickListener replaces any earlier listener, so repeated errors leave a single
            // retry action on the button.
            retryButton?.setOnClickListener {
                // 重新进入 loading 并重新请求
                mBinding.stateview.setViewState(MultiStateView.VIEW_STATE_LOADING)
                initData()
            }
        }
    }

    private fun upDateUi(data: DigitalDetail?) {
        data?.let {

            // Glide's submit().get() blocks until the bitmap is ready, so the load runs on the IO
            // dispatcher and only the setImageBitmap calls switch back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // A single-size override applies to both dimensions, e.g. a 1080-pixel-wide
                    // screen requests a bitmap fitting 1080 by 1080.
                    val bitmap = Glide.with(this@AvatarDigitalPageActivity).asBitmap().load(currentAvatar)
                        .apply(RequestOptions().override(ScreenUtils.getScreenWidth()).error(R.drawable.shape_pic_load_bg))
                        .submit()
                        .get()
                    // Blurs at scale 1, so at full size, with radius 25; the sharp bitmap goes to
                    // imageHeader and the blurred one to the background.
                    val blur = ImageUtils.fastBlur(bitmap, 1f, 25f)
                    withContext(Dispatchers.Main) {
                        mBinding.imageHeader.setImageBitmap(bitmap)
                        mBinding.backgroundBlurImage.setImageBitmap(blur)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            mBinding.itemName.text = it.digitalCollectionInfo?.itemName
            mBinding.issuerName.text = it.digitalId
        }
    }


    private fun initView() {
        //初始化 状态试图 loading
        mBinding.stateview.setViewState(MultiStateView.VIEW_STATE_LOADING)
        //初始化 头部
        val appbarLayoutNoShadow = mBinding.appbarLayoutNoShadow
        // The app bar sits over the blurred image, so its background is transparent and the back
        // arrow is tinted white below.
        appbarLayoutNoShadow.root.setBackgroundColor(Color.TRANSPARENT)
        appbarLayoutNoShadow.backButton.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                onBackPressed()
            }
        }
        appbarLayoutNoShadow.backButton.colorFilter = SimpleColorFilter(Color.WHITE)

        mBinding.goDetail.setOnClickListener {
            showDetail()
        }
    }

    fun showDetail() {
        // A new dialog and binding are built on every tap; nothing is reused between openings.
        var dialog = BottomSheetDialog(this, R.style.BottomSheet_Avatar_detail)
        var bindinBottom = BottomSheetAvatarDetailBinding.inflate(layoutInflater)

        dialog.setContentView(bindinBottom.root)

        // The root gets its sheet-container parent only once setContentView has run, so this
        // lookup must follow that call.
        val behavior = BottomSheetBehavior.from(bindinBottom.root.parent as View)


        // Stretching the sheet container to the screen height lets the sheet expand to full
        // screen, while the peek height below sets how much shows at first.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val layoutParams = bottomSheet?.layoutParams
        layoutParams?.height = ScreenUtils.getScreenHeight()
        bottomSheet?.layoutParams = layoutParams

        // measure(0, 0) passes UNSPECIFIED for both dimensions and yields the content's natural
        // height; a result of 0 falls back to -1, the library's automatic peek height value.
        bindinBottom.root.measure(0, 0)
        val itemHeight = bindinBottom.root.measuredHeight
        behavior.peekHeight = if (itemHeight > 0) itemHeight else -1
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                LogUtils.d(TAG, "onStateChanged() called with: bottomSheet = $bottomSheet, newState = $newState")
                // Dragging the sheet fully down hides it, and dismissing the dialog then keeps it
                // from staying open with nothing visible.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                LogUtils.d(TAG, "onSlide() called with: bottomSheet = $bottomSheet, slideOffset = $slideOffset")
            }

        })
        mData?.let {
            bindinBottom.itemName.text = it.digitalCollectionInfo?.itemName
            bindinBottom.tvDigitalDetailTitle.text = getString(R.string.collect_detail)
            bindinBottom.collectNameText.text = getString(R.string.digital_collector)
            bindinBottom.collectName.text = it.nickname
            bindinBottom.collectAvatar.showAvatarByUrl(it.avatar, it.headerDcSn)
            bindinBottom.issuerTitle.text = getString(R.string.transaction_hash_title)
            bindinBottom.createHashTitle.text = getString(R.string.content_hash_title)
            bindinBottom.issuerNumTitle.text = "藏品编号"
            bindinBottom.numText.text = it.digitalId
            bindinBottom.platformName.text = it.digitalCollectionInfo?.castingPlatform
            // Only non-null fields become text-plus-icon spans; a null blockChain, contentHash or
            // transactionId leaves that view's text null.
            bindinBottom.blockName.text = it.digitalCollectionInfo?.blockChain?.let { str ->
                buildSpannableStringBuilder(str, R.drawable.icon_blockchain_faq1)
            }
            // Opens the same fixed page in WebViewActivity whatever the chain value is.
            bindinBottom.blockName.setOnClickListener {
                gotoWebViewWithUrl("https://app.collectibles.example/mobile/digital-collection/9baas")
            }

            bindinBottom.hashName.text = it.digitalCollectionInfo?.contentHash?.let { str ->
                buildSpannableStringBuilder(str, R.drawable.icon_nft_copy)
            }

            // The parameter is named _ so that it still means the DigitalDetail from mData?.let
            // rather than the clicked view.
            bindinBottom.hashName.setOnClickListener { _ ->
                copyTextToClipBoard(it.digitalCollectionInfo?.contentHash)
            }

            bindinBottom.issuerHash.text = it.transactionId?.let { str ->
                buildSpannableStringBuilder(str, R.drawable.icon_nft_copy)
            }

            bindinBottom.issuerHash.setOnClickListener { _ ->
                copyTextToClipBoard(it.transactionId)
            }

            // Posted so the title views have been laid out first; each underline then takes its
            // title's measured width.
            bindinBottom.lineCollectNameText.post {
                bindinBottom.lineCollectNameText.layoutParams =
                    bindinBottom.lineCollectNameText.layoutParams.apply {
                        width = bindinBottom.collectNameText.width
                    }
                bindinBottom.lineIssuerNumTitle.layoutParams =
                    bindinBottom.lineIssuerNumTitle.layoutParams.apply {
                        width = bindinBottom.issuerNumTitle.width
                    }
                bindinBottom.lineDigitalDetailTitle.layoutParams =
                    bindinBottom.lineDigitalDetailTitle.layoutParams.apply {
                        width = bindinBottom.tvDigitalDetailTitle.width
                    }
            }

            bindinBottom.checkDetail.setOnClickListener {
                // The sheet is dismissed before the full detail page opens with the same mData.
                dialog.dismiss()
                PersonDigitalDetailActivity.launchPersonDetail(
                    this,
                    mData,
                    true
                )
            }
        }

        dialog.show()

    }

    /**
     * Appends two spaces after content and lets an ImageSpan over [length, length + 1) draw the
     * icon in place of the first one. For example, "abc" becomes "abc  " with the icon at index 3.
     * Content longer than 46 characters gets a newline inserted at index 46, so a 64-character
     * hash reads 46 characters, a line break, the other 18, then the icon; the span shifts one
     * place with the insert.
     */
    private fun buildSpannableStringBuilder(content: String, image: Int): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        ssb.append(content).append("  ")
            .setSpan(
                ImageSpan(this, image),
                content.length,
                content.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        if (content.length > 46) ssb.insert(46, "\n")
        return ssb
    }

    fun gotoWebViewWithUrl(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("extra_link_url", url)
        startActivity(intent)
    }

    fun copyTextToClipBoard(text: String?) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is passed on as it is, and the success toast is shown whatever was copied.
        val clipData = ClipData.newPlainText("snapshelf", text)
        clipboardManager.setPrimaryClip(clipData)
        PixbeToastUtils.showShort("复制成功")
    }

    override fun createViewModel(): DigitalDetailViewModel {
        // Scopes the ViewModel to this activity's store, so later calls for this activity get the
        // same instance.
        return ViewModelProviders.of(this).get(DigitalDetailViewModel::class.java)
    }
}
