/*
 * Renders the detail page for one digital collectible in one of two modes: a product on sale,
 * opened by item id or with a DigitalBean, or a personally owned item, opened by serial id or with
 * a DigitalDetail. onCreate reads the intent into initType and the data fields, builds views,
 * attaches the view model observers and then asks for detail. Each detail result is stored in
 * mData or mMyData and drawn again through setDataToView, which calls setDigitalData and then
 * checkSaleStatus. The sale state is worked out again on each TimerLiveData tick, on EventBus coin
 * and purchase events and on some API error codes, and changed stock counts go out as
 * DigitalNumberEvent. A server clock offset is saved once under "SYSTEM_OFFSET_TIME" and read back
 * for the pre-buy window and the countdown.
 */
package com.caldebex.photon.digitalcollection.view

import android.Manifest
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.kennyc.view.MultiStateView
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.databinding.ActivityDigitalDetailBinding
import com.caldebex.photon.digitalcollection.model.DigitalProtocolLiveData
import com.caldebex.photon.digitalcollection.model.TimerLiveData
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail
import com.caldebex.photon.digitalcollection.model.pojo.ImagesItem
import com.caldebex.photon.digitalcollection.view.coin.DigitalCoinActivity
import com.caldebex.photon.digitalcollection.view.passon.PassOnListActivity
import com.caldebex.photon.digitalcollection.viewmodel.DigitalDetailViewModel
import com.caldebex.photon.event.CoinChangeEvent
import com.caldebex.photon.event.DigitalBuySuccessEvent
import com.caldebex.photon.event.DigitalDetailEvent
import com.caldebex.photon.event.DigitalNumberEvent
import com.caldebex.photon.event.DigitalSaleOutEvent
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.LoginHelper
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.model.bean.DigitalCoinBean
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.ui.account.share.ShareActivity
import com.caldebex.photon.ui.account.share.ShareParamUtils
import com.caldebex.photon.ui.activity.RecordDetailActivity
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.utils.DigitalTagsUtils
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.QFileUtils
import com.caldebex.photon.webview.WebViewActivity
import com.google.android.material.appbar.AppBarLayout
import com.makeramen.roundedimageview.RoundedImageView
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlin.math.absoluteValue
import kotlin.math.max

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Open, and so are several of its lifecycle steps (handlerIntent, setDataToView, initView,
 * initObserver, initData and others), so they can be overridden.
 */
open class DigitalDetailActivity : BaseMVVMActivity<DigitalDetailViewModel>() {
    /**
     * Tag passed to LogUtils by the EventBus subscriber methods.
     */
    private val TAG = "DigitalDetailActivity"
    lateinit var mBinding: ActivityDigitalDetailBinding
    /**
     * Product-mode data. It comes from the intent for type_common or from detailObserver. The
     * timer, purchase events and API error handling all change it in place.
     */
    var mData: DigitalBean? = null
    /**
     * Id passed to loadDetailData; it stays empty when the intent did not supply one.
     */
    var mItemId: String = ""
    /**
     * Set only in the two personal modes, from extra_id or from the passed item's itemSn.
     */
    var mSnId: String = ""
    /**
     * Reused by the app bar offset listener so each scroll callback needs no new Rect.
     */
    val rect: Rect = Rect()
    var buyDialog: ProgressDialog? = null
    /**
     * Latest coin info, from coinInfoObserver or CoinChangeEvent, passed on to the order screen.
     */
    var mCoinInfo: DigitalCoinBean? = null
    /**
     * Personal-mode data, from the intent for type_person or from personDetailObserver.
     */
    var mMyData: DigitalDetail? = null
    var mImagesAdapter: DigitalImagesAdapter? = null
    /**
     * Assigned as the first step of handlerIntent; isDigitalProductDetail reads it, so nothing
     * that calls that may run before handlerIntent.
     */
    lateinit var initType: String
    /**
     * -1 means the coin balance is not known yet, and checkShowCoinCharge then keeps the charge
     * entry hidden.
     */
    var mCoinNumber = -1
    var permissionUtils: RxPermissions? = null
    /**
     * Null until Glide delivers the QR bitmap; the save button writes whatever is held here.
     */
    var qrImageBitmap: Bitmap? = null
    /**
     * Makes the clock offset get written only once per activity instance, from the first non-null
     * detail.
     */
    var timeOffsetSaved = false
    /**
     * Shared by setshowImages and its Glide callbacks, which write back into entries by position.
     */
    val imagesData: MutableList<ImagesItem> = ArrayList()

    /**
     * Intent extra keys plus four entry types: the two *_id types load by id, and the two plain
     * types carry a parcelable bean.
     */
    companion object {
        const val extra_from_avatar = "extra_from_avatar"
        const val extra_id = "extra_id"
        const val extra_type = "extra_type"
        const val extra_data = "extra_data"
        const val type_person_id = "type_person_id"
        const val type_common_id = "type_common_id"
        const val type_person = "type_person"
        const val type_common = "type_common"
        const val extra_digital_coin = "extra_digital_coin"
        const val extra_pay = "extra_pay"

        // Opens product mode with an id only, so the page shows its loading state until the detail
        // arrives.
        fun launch(context: Context, id: String?) {
            val intent = Intent(context, DigitalDetailActivity::class.java)
            intent.putExtra(extra_id, id)
            intent.putExtra(extra_type, type_common_id)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context, data: DigitalBean?) {
            LogUtils.d("藏品跳转，${data?.itemId}")
            val intent = Intent(context, DigitalDetailActivity::class.java)
            intent.putExtra(extra_data, data)
            intent.putExtra(extra_type, type_common)
            context.startActivity(intent)
        }
    }

    override fun createViewModel(): DigitalDetailViewModel {
        return ViewModelProviders.of(this).get(DigitalDetailViewModel::class.java)
    }

    override fun loginCancelNeedClose() = false

    /**
     * Order matters: the binding must exist before handlerIntent may draw, and handlerIntent sets
     * initType, which initView and initData read. Because initView creates the images adapter, an
     * early draw from handlerIntent finds mImagesAdapter null and skips passing the images to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDigitalDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        permissionUtils = RxPermissions(this)
        handlerIntent()
        initView()
        initObserver()
        initData()
    }

    /**
     * 参数处理：按入口类型读取藏品数据或id。
     */
    open fun handlerIntent() {
        // initType is stored before the branch; a missing type becomes "" and matches no branch,
        // so no id is read and mItemId stays empty.
        when (intent.getStringExtra(extra_type).also { initType = it ?: "" }) {
            type_person_id -> {
                mSnId = intent.getStringExtra(extra_id) ?: ""
            }
            type_common_id -> {
                mItemId = intent.getStringExtra(extra_id) ?: ""
            }
            type_common -> {
                mData = intent.getParcelableExtra<DigitalBean>(extra_data)
                mItemId = mData?.itemId ?: ""
                // isInit true makes the stock text show the "--" placeholder instead of a count
                // that has not been fetched yet.
                setDataToView(true)
            }
            type_person -> {
                mMyData = intent.getParcelableExtra<DigitalDetail>(extra_data)
                mSnId = mMyData?.itemSn ?: ""
                setDataToView(true)
            }
        }
    }

    /**
     * 设置数据到页面
     */
    open fun setDataToView(isInit: Boolean = false) {
        // The personal branch draws from mMyData; the product branch draws from mData.
        if (!isDigitalProductDetail()) {
            val detail = mMyData
            if (detail != null) {
                // The owned item's inner collection info goes through the same rendering as a
                // product bean.
                setDigitalData(detail.digitalCollectionInfo)
                mBinding.tvDigitalDetailTitle.text = getString(R.string.collect_detail)
                mBinding.collectNameText.text = getString(R.string.digital_collector)
                mBinding.collectName.text = detail.nickname
                mBinding.collectAvatar.showAvatarByUrl(detail.avatar, detail.headerDcSn)
                mBinding.issuerTitle.text = getString(R.string.transaction_hash_title)
                mBinding.createHashTitle.text = getString(R.string.content_hash_title)
                mBinding.issuerNumTitle.text = "藏品编号"
                mBinding.numText.text = detail.digitalId
                // Shows the transaction id followed by a copy icon; tapping anywhere on the text
                // copies the full id.
                mBinding.issuerHash.text = detail.transactionId?.let {
                    buildSpannableStringBuilder(it, R.drawable.icon_nft_copy)
                }
                mBinding.issuerHash.setOnClickListener {
                    copyTextToClipBoard(detail.transactionId)
                }
                // Opens the user's own home page when the owner is the logged-in account,
                // otherwise the guest page of that owner.
                mBinding.layoutInfo.setOnClickListener {
                    if (Session.isOwnerUser(detail.account)) {
                        ActivityHelper.launchHomePage(this)
                    } else {
                        ActivityHelper.launchGuestHomePage(
                            this,
                            detail.account,
                            detail.avatar,
                            detail.headerDcSn,
                            detail.nickname
                        )
                    }
                }
            }
            showTags(mMyData?.digitalCollectionInfo)
        } else {
            // These checks read mData and mCoinNumber directly, so they run before the bean fields
            // are filled in.
            checkShowCoinCharge()
            checkShowOnlyContainer()
            mViewModel?.checkShowDialog(mData, this)
            val bean = mData
            if (bean != null) {
                mBinding.tvDigitalDetailTitle.text = getString(R.string.mint_digital_detail)
                mBinding.createHashTitle.text = getString(R.string.content_hash_title)
                mBinding.collectNameText.text = getString(R.string.digital_issuer)
                mBinding.collectName.text = bean.issuerName
                mBinding.issuerNumTitle.text = "发行数量"
                mBinding.numText.text = "${bean.itemNum}份"
                mBinding.collectAvatar.showAvatarByUrl(bean.issuerAvatar, bean.issuerHeaderDcSn)
                mBinding.bottomLayout.visibility = if (mData != null) View.VISIBLE else View.GONE
                mBinding.buyLayout.setOnClickListener {
                    // Throttles taps to one per 1000 ms so a double tap cannot create two orders.
                    if (FastClickUtils.safeClick(1000)) {
                        buyLayoutClick()
                    }
                }
                mBinding.layoutInfo.setOnClickListener {
                    if (Session.isOwnerUser(bean.author)) {
                        ActivityHelper.launchHomePage(this)
                    } else {
                        ActivityHelper.launchGuestHomePage(
                            this,
                            bean.author,
                            bean.issuerAvatar,
                            bean.issuerHeaderDcSn,
                            bean.issuerName
                        )
                    }
                }
                // On the first draw the count is unknown. Later draws clamp negatives to zero (for
                // example -3 shows as "剩余0份") and broadcast the raw counts so other screens can
                // update.
                if (isInit) {
                    mBinding.number.text = "剩余--份"
                } else {
                    mBinding.number.text =
                        "剩余${if (bean.itemRemainNum < 0) 0 else bean.itemRemainNum}份"
                    EventBus.getDefault()
                        .post(
                            DigitalNumberEvent(
                                mData?.itemId,
                                mData?.itemRemainNum,
                                mData?.limitedAdvancePurchaseRemainNum
                            )
                        )
                }
                // itemAmount is divided by 100 before formatting; for example 1990 becomes 19.9.
                // In coin display mode the coin amount is the main price and the same value in
                // yuan goes in brackets.
                if (ConfigManager.getInstance(this).showNftCoin()) {
                    mBinding.totalMoney.text =
                        "${
                            FormatUtils.formatPIXT(
                                bean.itemAmount * 1.0f / 100
                            )
                        }${getString(R.string.digital_coin_title)}"
                    mBinding.priceDesc.visibility = View.VISIBLE
                    mBinding.priceDesc.text =
                        "(¥${FormatUtils.formatMoney(bean.itemAmount * 1.0f / 100)})"
                } else {
                    mBinding.priceDesc.visibility = View.GONE
                    mBinding.totalMoney.text =
                        "¥ ${FormatUtils.formatMoney(bean.itemAmount * 1.0f / 100)}"
                }
                setDigitalData(bean)
                // Issue voucher text with a copy icon; a null voucher leaves the text null.
                mBinding.issuerHash.text = bean.issueVouchers?.let {
                    buildSpannableStringBuilder(it, R.drawable.icon_nft_copy)
                }
                mBinding.issuerHash.setOnClickListener {
                    copyTextToClipBoard(bean.issueVouchers)
                }
                // Does nothing when the bean has no generalActivity or no url.
                mBinding.digitalActivityEnter.setOnClickListener {
                    bean.generalActivity?.url?.let {
                        JumpUtils.jumpToTarget(this, it)
                    }
                }
            }
            showTags(mData)
        }
        // Posted so it runs after layout, when lineCount is known; a collector name that wraps
        // makes the number text align to the top.
        mBinding.numText.post {
            mBinding.numText.gravity =
                if (mBinding.collectName.lineCount > 1) Gravity.TOP else Gravity.CENTER_VERTICAL
        }
    }

    /**
     * 展示唯一视频-图片
     */
    private fun checkShowOnlyContainer() {
        // A null list leaves the row untouched, while an empty list hides it. The container is
        // cleared first, so drawing again does not duplicate the thumbnails.
        mData?.dcPersonalizationInfos?.let { only ->
            if (only.isNotEmpty()) {
                mBinding.relaOnlyDigital.visibility = View.VISIBLE
                mBinding.onlyImageContainer.removeAllViews()
                only.forEach {
                    val mImageView = RoundedImageView(this)
                    mImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    Glide.with(mImageView).load(it.coverUrl).apply(
                        RequestOptions()
                            .placeholder(R.drawable.shape_pic_load_bg_gray)
                    ).into(mImageView)
                    // Each thumbnail is 32 dp square with 4 dp rounded corners and a 6 dp gap on
                    // its right.
                    mImageView.cornerRadius = SizeUtils.dp2px(4f).toFloat()
                    val params = ViewGroup.MarginLayoutParams(
                        SizeUtils.dp2px(32f),
                        SizeUtils.dp2px(32f)
                    )
                    params.rightMargin = SizeUtils.dp2px(6f)
                    mBinding.onlyImageContainer.addView(mImageView, params)
                    // The whole row is the tap target; it opens the expanded view with the first
                    // comma-separated id, so "a,b" passes "a".
                    mBinding.relaOnlyDigital.setOnClickListener {
                        DigitalGoodsExpandActivity.launch(
                            this,
                            mData?.itemIds?.split(",")?.get(0),
                            mData?.bigItemIntroImg
                        )
                    }
                }
            } else {
                mBinding.relaOnlyDigital.visibility = View.GONE
            }
        }
    }

    /**
     * The charge entry needs product mode, a session, data and a known balance. It then shows only
     * when the price in raw itemAmount units is above the balance, the item is not sold out, coin
     * display is on and stock remains; for example 500 against a balance of 300 shows it.
     */
    private fun checkShowCoinCharge() {
        if (isDigitalProductDetail() && Session.isSessionOpend() && mData != null && mCoinNumber > -1) {
            if (mData!!.itemAmount > mCoinNumber
                && mData!!.itemSaleStatus != mData?.STATE_SALE_OUT
                && ConfigManager.getInstance(this).showNftCoin()
                && mData?.itemRemainNum!! > 0
            ) {
                mBinding.chargeLayout.visibility = View.VISIBLE
                mBinding.chargeLayout.setOnClickListener {
                    DigitalCoinActivity.launch(this)
                }
            } else {
                mBinding.chargeLayout.visibility = View.GONE
            }
        } else {
            mBinding.chargeLayout.visibility = View.GONE
        }
    }

    /**
     * Tags are added first, then a posted pass widens the title block to the wider of the name and
     * the tag row once both are measured.
     */
    private fun showTags(digital: DigitalBean?) {
        //展示tag
        DigitalTagsUtils.showTags(mBinding.llTagContainer, digital?.tagVoList)

        mBinding.llTagContainer.post {
            val tagContainerWidth = mBinding.llTagContainer.width
            val nameWidth = mBinding.digitalName.width
            val layoutParams = mBinding.titleLayout.layoutParams
            layoutParams.width = max(nameWidth, tagContainerWidth)
            mBinding.titleLayout.layoutParams = layoutParams
        }
        setLineWidth()
        setShowTopViewStyle(digital)
    }

    /**
     * Posted so the name's line count and the tag children are final. A wrapped name or any tag
     * selects the large background and 25x58 dp decorations, otherwise the small background and
     * 16x40 dp ones.
     */
    private fun setShowTopViewStyle(digital: DigitalBean?) {
        mBinding.topItem.post {
            if (mBinding.digitalName.lineCount > 1 || mBinding.llTagContainer.childCount > 0) {

                mBinding.leftIcon.setImageResource(R.drawable.decorate_left)
                mBinding.rightIcon.setImageResource(R.drawable.decorate_right)

                mBinding.topItem.setBackgroundResource(R.drawable.shape_digital_detail_top_bg)
                val leftParams = mBinding.leftIcon.layoutParams as ViewGroup.MarginLayoutParams
                leftParams.width = SizeUtils.dp2px(25f)
                leftParams.topMargin = SizeUtils.dp2px(15f)
                leftParams.bottomMargin = SizeUtils.dp2px(15f)
                leftParams.height = SizeUtils.dp2px(58f)
                mBinding.leftIcon.layoutParams = leftParams

                val rightParams = mBinding.rightIcon.layoutParams as ViewGroup.MarginLayoutParams
                rightParams.width = SizeUtils.dp2px(25f)
                rightParams.topMargin = SizeUtils.dp2px(15f)
                rightParams.bottomMargin = SizeUtils.dp2px(15f)
                rightParams.height = SizeUtils.dp2px(58f)
                mBinding.rightIcon.layoutParams = rightParams
            } else {

                mBinding.topItem.setBackgroundResource(R.drawable.shape_digital_detail_top_bg_small)
                mBinding.leftIcon.setImageResource(R.drawable.decorate_left_small)
                mBinding.rightIcon.setImageResource(R.drawable.decorate_right_small)
                val leftParams = mBinding.leftIcon.layoutParams as ViewGroup.MarginLayoutParams
                leftParams.width = SizeUtils.dp2px(16f)
                leftParams.topMargin = SizeUtils.dp2px(10f)
                leftParams.bottomMargin = SizeUtils.dp2px(12f)
                leftParams.height = SizeUtils.dp2px(40f)
                mBinding.leftIcon.layoutParams = leftParams

                val rightParams = mBinding.rightIcon.layoutParams as ViewGroup.MarginLayoutParams
                rightParams.width = SizeUtils.dp2px(16f)
                rightParams.topMargin = SizeUtils.dp2px(10f)
                rightParams.bottomMargin = SizeUtils.dp2px(12f)
                rightParams.height = SizeUtils.dp2px(40f)
                mBinding.rightIcon.layoutParams = rightParams
            }
        }
    }

    /**
     * After layout, each underline view is set to the measured width of the title text above it.
     */
    fun setLineWidth() {
        mBinding.lineCollectNameText.post {
            val params = mBinding.lineCollectNameText.layoutParams
            params.width = mBinding.collectNameText.width
            mBinding.lineCollectNameText.layoutParams = params
            val params2 = mBinding.lineIssuerNumTitle.layoutParams
            params2.width = mBinding.issuerNumTitle.width
            mBinding.lineIssuerNumTitle.layoutParams = params2
            val params3 = mBinding.lineDigitalDetailTitle.layoutParams
            params3.width = mBinding.tvDigitalDetailTitle.width
            mBinding.lineDigitalDetailTitle.layoutParams = params3
            val params4 = mBinding.lineIssuerDetailTitle.layoutParams
            params4.width = mBinding.issuerDetailTitle.width
            mBinding.lineIssuerDetailTitle.layoutParams = params4
            val params5 = mBinding.lineIssuerBuyTitle.layoutParams
            params5.width = mBinding.buyTitleTips.width
            mBinding.lineIssuerBuyTitle.layoutParams = params5
            val params6 = mBinding.linePreemptTitle.layoutParams
            params6.width = mBinding.preemptTitle.width
            mBinding.linePreemptTitle.layoutParams = params6
            val params8 = mBinding.lineOnlyTitle.layoutParams
            params8.width = mBinding.digitalOnlyTitle.width
            mBinding.lineOnlyTitle.layoutParams = params8
            val params9 = mBinding.lineDigitalAttributTitle.layoutParams
            params9.width = mBinding.digitalAttributTitle.width
            mBinding.lineDigitalAttributTitle.layoutParams = params9
        }
    }

    /**
     * checkStatus runs before value is read so the branch acts on a freshly computed status. Login
     * and verify or protocol states send the user to those screens; none, coin charge and any
     * other status go straight to order creation. The analytics event is logged on every tap,
     * whichever branch runs.
     */
    private fun buyLayoutClick() {
        LogUtils.d("buyLayout--->")
        //状态检查
        DigitalProtocolLiveData.get().checkStatus()
        val protocolStatus = DigitalProtocolLiveData.get().value
        if (protocolStatus == DigitalProtocolLiveData.status_none || protocolStatus == DigitalProtocolLiveData.status_coin_charge) {
            LogUtils.d("buyLayout---> status_none")
            mViewModel?.createOrder(Session.tryToGetUserInfo()?.name, mData?.itemId)
        } else if (protocolStatus == DigitalProtocolLiveData.status_need_login) {
            LoginHelper.launchSignIn(this)
        } else if (protocolStatus == DigitalProtocolLiveData.status_need_verify) {
            DigitalProtocolActivity.launch(this)
        } else if (protocolStatus == DigitalProtocolLiveData.status_need_protocol) {
            DigitalProtocolActivity.launch(this)
        } else {
            mViewModel?.createOrder(Session.tryToGetUserInfo()?.name, mData?.itemId)
        }
        AnalyticsUtils.getInstance()
            .logEvent(
                "digital_collection_purchase",
                "detail_click",
                mData?.itemId ?: ""
            )
    }

    /**
     * Acts only in product mode and does nothing for null data. Each sale state sets the price
     * block, the buy button and the stock or countdown text.
     */
    fun checkSaleStatus(data: DigitalBean?) {
        if (isDigitalProductDetail()) {
            data?.let {
                it.apply {
                    when (itemSaleStatus) {
                        // Before the sale the button and its text are enabled only inside the
                        // pre-buy window.
                        STATE_SALE_SOON -> {
                            mBinding.layoutPrice.visibility = View.VISIBLE
                            mBinding.number.visibility = View.VISIBLE
                            mBinding.buyLayout.isEnabled = inPreBuyTime()
                            mBinding.buyText.isEnabled = inPreBuyTime()
                            mBinding.number.isEnabled = inPreBuyTime()
                            //优先购页面摆设
                            //时间
                            val currentLong =
                                SPUtils.getInstance().getLong("SYSTEM_OFFSET_TIME")
                            val showTime = SystemClock.elapsedRealtime() + currentLong
                            // A missing or unparseable start time counts as 0, which hides the
                            // countdown below.
                            val saleStartTime = saleStartTime?.toLongOrNull() ?: 0L
                            LogUtils.d("offsetTime->$currentLong")
                            if (inPreBuyTime()) {
                                val priText =
                                    "(剩余${limitedAdvancePurchaseRemainNum}份)"
                                // Index 4 is the length of "优先购买", so only the bracketed suffix is
                                // drawn at 10 dp; with 5 left the suffix "(剩余5份)" spans indices 4
                                // to 10.
                                val text = SpannableString("优先购买$priText")
                                text.setSpan(
                                    AbsoluteSizeSpan(10, true),
                                    4,
                                    4 + priText.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                mBinding.buyText.text = text
                            } else {
                                mBinding.buyText.text = "即将发售"
                                // More than FormatUtils.DAY before the start the label reads
                                // "敬请期待"; closer to the start it stays "即将发售".
                                if (saleStartTime - showTime > FormatUtils.DAY) {
                                    mBinding.buyText.text = "敬请期待"
                                }
                            }

                            if (saleStartTime <= 0) {
                                mBinding.number.visibility = View.GONE
                            } else {
                                mBinding.number.visibility = View.VISIBLE
                                // Countdown text from server-aligned now to the sale start.
                                mBinding.number.text =
                                    FormatUtils.formatDigitalDetailTimeDistance(
                                        showTime,
                                        saleStartTime
                                    )
                            }
                        }
                        // On sale, the button is always enabled and the raw remaining count is
                        // shown.
                        STATE_SALE_ON -> {//售卖中
                            mBinding.layoutPrice.visibility = View.VISIBLE
                            mBinding.buyText.text = "购买"
                            mBinding.buyLayout.isEnabled = true
                            mBinding.buyText.isEnabled = true
                            mBinding.number.isEnabled = true
                            mBinding.number.visibility = View.VISIBLE
                            mBinding.number.text = "剩余${itemRemainNum}份"
                        }
                        // Sold out disables the button and hides the stock text.
                        STATE_SALE_OUT -> {//售罄
                            mBinding.layoutPrice.visibility = View.VISIBLE
                            mBinding.buyText.text = "已售罄"
                            mBinding.buyLayout.isEnabled = false
                            mBinding.buyText.isEnabled = false
                            mBinding.number.isEnabled = false
                            mBinding.number.visibility = View.GONE
                        }
                        // All three activity states hide price and buy controls and show the
                        // activity entry instead.
                        STATE_ACTIVITY_SOON -> {
                            showActivityView()
                        }
                        STATE_ACTIVITY_ON -> {
                            showActivityView()
                        }
                        STATE_ACTIVITY_OUT -> {
                            showActivityView()
                        }
                    }
                }
            }
        }
    }

    private fun showActivityView() {
        mBinding.layoutPrice.visibility = View.GONE
        mBinding.buyLayout.visibility = View.GONE
        mBinding.digitalActivityEnter.visibility = View.VISIBLE
    }

    /**
     * Loads the detail again when a launched screen returns cancelled.
     */
    override fun onResultCancel() {
        initData()
    }

    /**
     * 填充藏品数据到页面
     */
    open fun setDigitalData(data: DigitalBean?) {
        // Runs before the null check because checkSaleStatus already ignores null data.
        checkSaleStatus(data)
        if (data != null) {
            setshowImages()
            mBinding.digitalName.text = data.itemName
            mBinding.platfromName.text = data.castingPlatform
            // Block chain name with a help icon; tapping it, like the FAQ button, opens the same
            // help page.
            mBinding.blockName.text = data.blockChain?.let {
                buildSpannableStringBuilder(it, R.drawable.icon_blockchain_faq1)
            }
            mBinding.blockName.setOnClickListener {
                gotoWebViewWithUrl("https://app.nftapp.example/mobile/digital-collection/baas")
            }
            mBinding.hashName.text = data.contentHash?.let {
                buildSpannableStringBuilder(it, R.drawable.icon_nft_copy)
            }
            mBinding.hashName.setOnClickListener {
                copyTextToClipBoard(data.contentHash)
            }
            mBinding.detailFaq.setOnClickListener {
                gotoWebViewWithUrl("https://app.nftapp.example/mobile/digital-collection/baas")
            }
            mBinding.shareButton.setOnClickListener {
                onShareBtnClick(data)
            }

            // Music items use the music view. Others use the image view: GIF types decode as
            // animation only when the URL ends in ".gif", and all other types load as a static
            // bitmap.
            if (data.isMusic()) {
                mBinding.musicView.visibility = View.VISIBLE
                mBinding.musicView.initMusicData(
                    data,
                    true,
                    data.itemInfoCoverImg,
                    true
                )
            } else {
                mBinding.imageIcon.visibility = View.VISIBLE
                if (data.isGif()) {
                    if (data.itemInfoCoverImg?.endsWith(".gif") == true) {
                        Glide.with(this).asGif().load(data.itemInfoCoverImg).into(mBinding.imageIcon)
                    } else {
                        Glide.with(this).load(data.itemInfoCoverImg).into(mBinding.imageIcon)
                    }
                } else {
                    Glide.with(this).asBitmap().load(data.itemInfoCoverImg).into(mBinding.imageIcon)
                }
                mBinding.musicView.visibility = View.GONE
            }
            mBinding.imageIcon.setOnClickListener {
                goPostDetail(data)
            }
            mBinding.musicView.setOnClickListener {
                goPostDetail(data)
            }
            // The hint shows for video and multi-image items; for multi-image items its text is
            // swapped for the multi-image tip.
            mBinding.watchVideoTip.visibility =
                if (data.isVideo() || data.isMultiImage()) View.VISIBLE else View.GONE
            if (data.isMultiImage()) mBinding.watchVideoTip.text =
                getString(R.string.muliteimage_all_tips)

            // Blind box items hide the content hash block.
            mBinding.contentHashContainer.visibility = if (!data.isBlinkBox()) View.VISIBLE else View.GONE
            // The QR block appears only in product mode when the config enables it.
            mBinding.qrcodeLayout.visibility = if (isDigitalProductDetail() && ConfigManager.getInstance(this).showDigitalQrLayout()) {
                View.VISIBLE
            } else View.GONE
            if (mBinding.qrcodeLayout.visibility == View.VISIBLE) {
                // The config QR URL is loaded as a 200x200 bitmap, shown and kept for saving.
                Glide.with(this).asBitmap()
                    .load(ConfigManager.getInstance(this).configInfo.appConfigVo.qrUrl).into(
                        object : SimpleTarget<Bitmap>(200, 200) {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                mBinding.qrcodeImg.setImageBitmap(resource)
                                qrImageBitmap = resource
                            }
                        })
                mBinding.qrcodeText.text =
                    ConfigManager.getInstance(this).configInfo.appConfigVo.qrContent
                mBinding.qrSaveImage.setOnClickListener {
                    // Asks for storage write permission on each tap, saves when it is granted and
                    // shows a toast otherwise; the subscription is registered with RxNetLife under
                    // this class's simple name.
                    permissionUtils?.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ?.subscribe {
                            if (it) {
                                QFileUtils.saveBitmap(this, qrImageBitmap)
                            } else {
                                PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission))
                            }
                        }?.let {
                            RxNetLife.add(this.javaClass.simpleName, it)
                        }
                }
            }
        }
    }

    /**
     * Picks the product bean or the owned item's inner info by mode, then rebuilds the intro image
     * list from scratch.
     */
    private fun setshowImages() {
        imagesData.clear()

        //兼容新的字段，如果有则展示，如果没有，用原来的
        val data = if (isDigitalProductDetail()) mData else mMyData?.digitalCollectionInfo
        data?.let {
            it.itemIntroImgs?.forEach {
                imagesData.add(ImagesItem(it.url, it.size, false, null)) }
        }
        // Falls back to the single legacy intro image when the list field is absent or empty; the
        // fallback reads the same item as the list above.
        if (imagesData.isEmpty()) {
            // So the list always holds at least one entry, even when data is null.
            imagesData.add(ImagesItem(data?.itemIntroImg, data?.itemIntroImgSize, false, null))
        }
        mImagesAdapter?.setNewData(imagesData)
        // Each image loads into a target of at most 1080x1080. On success the entry gets its
        // drawable and is marked loaded, then the longest run of loaded entries from index 0 is
        // found: with flags true,false,true maxPosition is 0, and it becomes 2 once index 1 loads.
        imagesData.forEachIndexed { index, s ->
            Glide.with(this).load(s.url).into(object : SimpleTarget<Drawable>(1080, 1080) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    imagesData[index].bitmap = resource
                    imagesData[index].load = true
                    // 最后一个连续加载完成的位置
                    var maxPosition = -1
                    for ((i, imagesItem) in imagesData.withIndex()) {
                        if (!imagesItem.load) break
                        maxPosition = i
                    }
                    mImagesAdapter?.maxPosition = maxPosition
                }

                // A failed image stays unloaded, so maxPosition never moves past it.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }
            })
        }
    }

    /**
     * Opens the post detail screen keyed by the bean's author and permlink; either may be null.
     */
    fun goPostDetail(data: DigitalBean?) {
        val intent = Intent(this, RecordDetailActivity::class.java)
        intent.putExtra("author", data?.author)
        intent.putExtra("permlink", data?.permlink)
        startActivity(intent)
    }

    open fun onShareBtnClick(data: DigitalBean) {
        onShare(data)
    }

    //个人藏品分享时带上藏品编号和交易哈希
    fun onShare(data: DigitalBean) {
        if (ConfigManager.getInstance(this).forbiddenShare()) {
            PixbeToastUtils.showForbiddenShareLong()
            return
        }
        data.id = mMyData?.id ?: 0L
        val type = if (initType == type_person_id || initType == type_person) {
            data.itemSn = mMyData?.itemSn
            data.digitalId = mMyData?.digitalId
            data.transactionId = mMyData?.transactionId
            26
        } else {
            24
        }

        ShareActivity.launchActivity(
            this,
            type,
            ShareParamUtils.genDigitalShare(data, isDigitalProductDetail()),
            "from_course"
        )
    }

    fun gotoWebViewWithUrl(url: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("extra_link_url", url)
        startActivity(intent)
    }

    /**
     * Registers for EventBus here; onDestroy unregisters. Pull to refresh starts disabled and the
     * app bar listener only ever disables it again.
     */
    open fun initView() {
        EventBus.getDefault().register(this)
        mBinding.backButton.setOnClickListener {
            if (FastClickUtils.safeClick())
                onBackPressed()
        }
        mBinding.swipeRefreshLayout.isEnabled = false
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            initData()
        }
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<TextView>(R.id.text_err)
            ?.setTextColor(Color.WHITE)
        // Skipped while the cover image is scrolled fully out of view. The fraction is
        // |verticalOffset| / totalScrollRange, so -150 over a range of 300 gives 0.5 and the
        // toolbar takes on half of the colour's alpha.
        mBinding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            mBinding.imageIcon.getLocalVisibleRect(rect)
            if (rect.height() == 0) return@OnOffsetChangedListener
            val offset = verticalOffset.absoluteValue * 1.0f / appBarLayout.totalScrollRange
            val color = changeAlpha(resources.getColor(R.color.color_1a1a1a), offset)
            mBinding.toolBar.setBackgroundColor(color)
            if (verticalOffset >= 0) {
                mBinding.backButton.setImageResource(R.drawable.back_white_icon)
                mBinding.shareButton.setImageResource(R.drawable.share_white_icon)
            } else {
                mBinding.backButton.setImageResource(R.drawable.back_white_icon)
                mBinding.shareButton.setImageResource(R.drawable.share_white_icon)
            }
            if (verticalOffset >= 0) {
                mBinding.swipeRefreshLayout.isEnabled = false
            } else mBinding.swipeRefreshLayout.apply {
                // While a refresh is running the enabled state is left as it is.
                if (!this.isRefreshing) this.isEnabled = false
            }
        })
        mBinding.rlTransferRecords.setOnClickListener {
            // Repeated fast taps return early.
            if (FastClickUtils.isFastClick()) return@setOnClickListener
            PassOnListActivity.launch(this, mMyData?.itemSn)
        }
        // Balance is fetched only for a logged-in user in product mode; loginOk fetches it after a
        // later login.
        if (Session.isSessionOpend() && isDigitalProductDetail())
            mViewModel?.getCoinInfo()
        mBinding.imagesRecycler.apply {
            layoutManager = LinearLayoutManager(this@DigitalDetailActivity)
            mImagesAdapter = DigitalImagesAdapter()
            adapter = mImagesAdapter
        }
    }

    /**
     * Keeps RGB and scales only alpha; an opaque colour at 0.5 gets alpha (int)(255 * 0.5) = 127.
     */
    private fun changeAlpha(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    open fun initObserver() {
        mViewModel?.apply {
            throwableObserver?.observe(this@DigitalDetailActivity) {
                if (it != null) {
                    handleError(it)
                }
            }
            // Sets the balance, so mCoinNumber leaves -1 and the charge entry can show.
            coinInfoObserver?.observe(this@DigitalDetailActivity) {
                mCoinNumber = it.androidBalance
                mCoinInfo = it
                checkShowCoinCharge()
            }
            showLoadingDialog?.observe(this@DigitalDetailActivity) {
                if (it != null) {
                    if (it) this@DigitalDetailActivity.showLoadingDialog()
                    else hideLoadingDialog()
                }
            }
            showBuyLoadingDialog?.observe(this@DigitalDetailActivity) {
                if (it != null) {
                    if (it) showBuyLoadingDialog()
                    else hideBuyLoadingDialog()
                }
            }
        }
        // On each tick, an upcoming sale whose start time lies between 1 and the device clock is
        // switched to on sale in place and announced. The sale view is drawn again on every tick
        // while it is still upcoming, so the countdown keeps moving. A start time of 0 never
        // switches.
        TimerLiveData.get().observe(this) {
            mData?.apply {
                val current = System.currentTimeMillis()
                val time = saleStartTime?.toLongOrNull() ?: 0L
                if (itemSaleStatus == STATE_SALE_SOON) {
                    if (1 <= time && time <= current) {
                        mData?.itemSaleStatus = STATE_SALE_ON
                        EventBus.getDefault().post(DigitalDetailEvent(this))
                    }
                    checkSaleStatus(mData)
                }
            }
            // Music progress is also driven by this timer.
            mBinding.musicView.updateMusicPlayTime()
        }
        mViewModel?.apply {
            // Each product detail fully redraws the page, is broadcast, and ends any refresh in
            // progress.
            detailObserver?.observe(this@DigitalDetailActivity) {
                mData = it
                setDataToView()
                setPageContent()
                EventBus.getDefault().post(DigitalDetailEvent(it))
                mBinding.swipeRefreshLayout.isRefreshing = false
                // Stores server time minus elapsedRealtime; inPreBuyTime and the countdown add it
                // back to get server time.
                if (!timeOffsetSaved && it != null) {
                    val offset =
                        it.backendSystemTime - SystemClock.elapsedRealtime()
                    LogUtils.d("offsetTime->$offset")
                    SPUtils.getInstance().put("SYSTEM_OFFSET_TIME", offset)
                    timeOffsetSaved = true
                }
            }
            personDetailObserver?.observe(this@DigitalDetailActivity) {
                mMyData = it
                setDataToView()
                setPageContent()
                mBinding.swipeRefreshLayout.isRefreshing = false
            }
            // Order created: opens the order screen with the order, the current bean and the coin
            // info.
            orderCreateObserver?.observe(this@DigitalDetailActivity) {
                CreateDigitalOrderActivity.launch(this@DigitalDetailActivity, it, mData, mCoinInfo)
            }
        }
    }

    /**
     * Modes that came with data keep showing it and only stop the refresh. Id modes have nothing
     * to show, so they switch to the error state, with a retry button that calls initData, a white
     * toolbar and a dark back icon.
     */
    override fun handleError(throwable: Throwable, action: (() -> Unit)?) {
        super.handleError(throwable, action)
        if (initType == type_person || initType == type_common) {
            mBinding.swipeRefreshLayout.isRefreshing = false
        } else {
            mBinding.shareButton.visibility = View.GONE
            mBinding.topItem.visibility = View.GONE
            mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR)
            mBinding.stateView.getView(MultiStateView.VIEW_STATE_ERROR)
                ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
                    initData()
                }
            mBinding.toolBar.setBackgroundColor(Color.WHITE)
            mBinding.backButton.setImageResource(R.drawable.back_icon)
            mBinding.swipeRefreshLayout.isEnabled = false
        }
    }

    /**
     * 294 marks the item sold out locally and on the bus. 290 and 603 zero both stock counts and
     * broadcast them. 602 sets paid to the pre-buy total, so paid < limitedAdvancePurchaseSum
     * fails, inPreBuyTime turns false and the button disables. All other codes go to the base
     * handler.
     */
    override fun handleApiExp(apiException: ApiException) {
        if (apiException.code == "294") {
            EventBus.getDefault().post(DigitalSaleOutEvent(mData?.itemId))
            mData?.itemSaleStatus = mData?.STATE_SALE_OUT
            checkSaleStatus(mData)
            showSaleOutDialog()
        } else if (apiException.code == "304") {
            if (mData?.limitedPurchaseNum ?: 0 > 0) {
                ToastUtils.showShort("当前藏品限购${mData?.limitedPurchaseNum}份")
            }
        } else if (apiException.code == "290" || apiException.code == "603") {
            mBinding.number.text = "剩余0份"
            mData?.limitedAdvancePurchaseRemainNum = 0
            mData?.itemRemainNum = 0
            EventBus.getDefault().post(
                DigitalNumberEvent(
                    mData?.itemId,
                    mData?.itemRemainNum,
                    mData?.limitedAdvancePurchaseRemainNum
                )
            )
            PixbeToastUtils.showToastByCode(this, apiException.code)
        } else if (apiException.code == "602") {
            PixbeToastUtils.showShort("优先购商品已售罄，请等待正式发售后继续购买")
            mData?.paid = mData?.limitedAdvancePurchaseSum ?: 0
            checkSaleStatus(mData)
        } else {
            super.handleApiExp(apiException)
        }
    }

    /**
     * Creates the progress dialog once, reuses it afterwards and keeps the user from dismissing
     * it.
     */
    private fun showBuyLoadingDialog() {
        if (dialog == null) {
            dialog = ProgressDialog(this@DigitalDetailActivity).apply {
                setMessage(getString(R.string.digital_detail_pay_loading))
            }
        }
        dialog?.setCancelable(false)
        dialog?.show()
    }

    private fun hideBuyLoadingDialog() {
        buyDialog?.dismiss()
        dialog?.dismiss()
        buyDialog = null
    }

    private fun showSaleOutDialog() {
        PixbeToastUtils.showShort("当前商品已售罄")
    }

    /**
     * Pairs with the registration in initView so the bus drops this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows the loading state only for id-based modes with no bean yet, so a passed bean stays
     * visible while it reloads. The request always uses mItemId, and the pre-buy block is hidden
     * each time.
     */
    open fun initData() {
        if (initType != type_common && mData == null) setPageLoading()
        mViewModel?.loadDetailData(mItemId)
        hidePreemptiveView()
    }

    open fun setPageLoading() {
        mBinding.bottomLayout.visibility = View.GONE
        mBinding.imageIcon.visibility = View.GONE
        mBinding.topItem.visibility = View.GONE
        mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING)
    }

    open fun setPageContent() {
        mBinding.bottomLayout.visibility = View.VISIBLE
        mBinding.imageIcon.visibility = View.VISIBLE
        mBinding.topItem.visibility = View.VISIBLE
        mBinding.shareButton.visibility = View.VISIBLE
        mBinding.swipeRefreshLayout.isRefreshing = false
        mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT)
    }

    /**
     * Stops music whenever the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        mBinding.musicView.musicStop()
    }

    /**
     * Appends two spaces and places the icon over the first one, right after the text. Text longer
     * than 46 chars gets a line break at index 46, and the icon span moves along with the insert;
     * a 64-char hash breaks after its 46th char.
     */
    private fun buildSpannableStringBuilder(content: String, image: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.apply {
            append(content)
            append("  ")
            val start = content.length
            setSpan(ImageSpan(this@DigitalDetailActivity, image), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (content.length > 46) {
            builder.insert(46, "\n")
        }
        return builder
    }

    /**
     * Always shows the success toast after setting the clip.
     */
    fun copyTextToClipBoard(text: String?) {
        val manager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("nftapp", text))
        PixbeToastUtils.showShort("复制成功")
    }

    /**
     * True for both product entry types and false for the personal ones.
     */
    fun isDigitalProductDetail() = initType == type_common || initType == type_common_id

    /**
     * Balance pushed from elsewhere updates the charge entry without a new request.
     */
    @Subscriber
    fun coinChanged(event: CoinChangeEvent) {
        LogUtils.d(TAG, "coinChanged() called with: event = $event")
        mCoinInfo = event.coinBean
        mCoinNumber = event.coinBean.androidBalance
        checkShowCoinCharge()
    }

    /**
     * A purchase takes one from stock, and one from the pre-buy count only while inside the
     * pre-buy window; remaining 10 becomes 9. The new counts are broadcast and the buttons and
     * charge entry are checked again.
     */
    @Subscriber
    fun buyDoneEvent(event: DigitalBuySuccessEvent) {
        LogUtils.d(TAG, "buyDoneEvent() called with: event = $event")
        mData?.apply {
            if (inPreBuyTime()) limitedAdvancePurchaseRemainNum -= 1
            itemRemainNum -= 1
            EventBus.getDefault().post(
                DigitalNumberEvent(
                    itemId,
                    itemRemainNum,
                    limitedAdvancePurchaseRemainNum
                )
            )
            checkSaleStatus(this)
            checkShowCoinCharge()
        }

    }

    /**
     * initData hides the pre-buy block, and showPreemptiveView is its counterpart.
     */
    protected fun hidePreemptiveView() {
        mBinding.preemptCount.visibility = View.GONE
        mBinding.preemptTitle.visibility = View.GONE
        mBinding.linePreemptTitle.visibility = View.GONE
        mBinding.linePreemptCountBottom.visibility = View.GONE
    }

    protected fun showPreemptiveView() {
        mBinding.preemptCount.visibility = View.VISIBLE
        mBinding.preemptTitle.visibility = View.VISIBLE
        mBinding.linePreemptTitle.visibility = View.VISIBLE
        mBinding.linePreemptCountBottom.visibility = View.VISIBLE
    }

    /**
     * Refreshes the balance after login, but only in product mode.
     */
    override fun loginOk() {
        super.loginOk()
        if (isDigitalProductDetail()) mViewModel?.getCoinInfo()
    }

    /**
     * True only when pre-buy is enabled, the paid count is below the pre-buy total, and
     * server-aligned now lies strictly between advanceTime and the sale start. With advance 1000
     * and start 2000, now 1500 is true while 2000 is false. Null data returns false.
     */
    private fun inPreBuyTime(): Boolean {
        mData?.apply {
            if (mData!!.isEnablePreBuy()) {
                if (mData!!.paid < mData!!.limitedAdvancePurchaseSum) {
                    val offsetTime =
                        SPUtils.getInstance().getLong("SYSTEM_OFFSET_TIME")
                    val showTime = SystemClock.elapsedRealtime() + offsetTime
                    val time = saleStartTime?.toLongOrNull() ?: 0L
                    return showTime > mData!!.advanceTime && showTime < time
                }
            }
        }
        return false
    }


}
