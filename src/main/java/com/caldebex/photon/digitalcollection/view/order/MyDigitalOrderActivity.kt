/*
 * Shows the details of one digital-collection order passed in through the launching intent,
 * filling a view-bound layout once in onCreate. launch packs the order and an index into extras,
 * and initData reads them back. initData then takes either the blind-box fields or the collection
 * entry at that index, and sets the texts, the cover image and a cover-tap preview. A separate
 * click handler on the block row uses the same index to open a web page for that entry's
 * transaction id.
 */
package com.caldebex.photon.digitalcollection.view.order

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.databinding.ActivityDigitalOrderBinding
import com.caldebex.photon.digitalcollection.model.pojo.DigitalOrder
import com.caldebex.photon.digitalcollection.viewmodel.DigitalMyOrderViewModel
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity
import java.text.SimpleDateFormat
import java.util.Locale

class MyDigitalOrderActivity : BaseMVVMActivity<DigitalMyOrderViewModel>() {
    override fun createViewModel(): DigitalMyOrderViewModel = ViewModelProviders.of(this)[DigitalMyOrderViewModel::class.java]

    /**
     * Assigned in onCreate before any init method runs, since every init method and click listener
     * reads views through it.
     */
    lateinit var mBinding: ActivityDigitalOrderBinding

    /**
     * Order read from the intent in initData; if the extra is missing it stays null, and the views
     * keep the layout's defaults.
     */
    var mData: DigitalOrder? = null
    /**
     * Index into the order's collection list, read in initData and reused by the block-row click
     * handler, so both refer to the same entry; 0 when the extra is absent.
     */
    var position = 0

    companion object {
        const val extra_order = "order"
        const val extra_position = "position"

        @JvmStatic
        fun launch(context: Context, data: DigitalOrder?, position: Int = 0) {
            val intent = Intent(context, MyDigitalOrderActivity::class.java)
            intent.putExtra(extra_order, data)
            intent.putExtra(extra_position, position)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDigitalOrderBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // initView attaches the listeners first; initData then fills in the contents.
        initView()
        initObserver()
        initData()
    }

    private fun initData() {
        mData = intent.getParcelableExtra(extra_order)
        position = intent.getIntExtra(extra_position, 0)
        mData?.let {
            val isBlindBox = it.isBlindBox
            // A blind box has no single collection entry, so digitalCollection is null and the
            // fields that depend on it (digital id, cover URL, cover preview) are left empty or
            // skipped.
            val digitalCollection = if (isBlindBox) {
                null
            } else {
                it.accountDigitalCollectionVos?.get(position)
            }

            mBinding.itemName.text = if (isBlindBox) it.digitalCollectionBlindBox?.blindBoxName else digitalCollection?.digitalCollection?.itemName
            mBinding.itemIssuer.text = if (isBlindBox) it.digitalCollectionBlindBox?.issuerName else digitalCollection?.digitalCollection?.issuerName
            mBinding.itemId.text = digitalCollection?.digitalId
            // amount is held in hundredths of the currency unit, so for example 1999 becomes
            // 19.99f before formatMoney is applied.
            mBinding.itemAmmont.text = "¥${FormatUtils.formatMoney(it.amount * 1.0f / 100)}"
            mBinding.itemNumber.text = it.orderId
            // createTime is treated as epoch milliseconds and shown with a year.month.day
            // hour:minute:second pattern in the device locale.
            mBinding.createTime.text = TimeUtils.millis2String(it.createTime, SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()))
            // Labels are chosen by substring match, and weixin is checked first; a null or
            // unmatched channel falls through to the last label.
            val payType = when {
                it.paymentChannel?.contains("weixin") == true -> {
                    "微信支付"
                }
                it.paymentChannel?.contains("alipay") == true -> {
                    "支付宝支付"
                }
                else -> {
                    "藏品币支付"
                }
            }
            mBinding.payType.text = payType
            mBinding.itemPayTime.text = TimeUtils.millis2String(it.paymentTime, SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()))

            // Fixed link text; what a tap on this row does is set in initView.
            mBinding.itemBlock.text = "查看详情"
            if (isBlindBox) {
                mBinding.relaBlock.visibility = View.GONE
                mBinding.relaDigitalId.visibility = View.GONE
            } else {
                // The type row is only made visible for an entry that reports an opened blind box;
                // otherwise it keeps the visibility set in the layout.
                it.accountDigitalCollectionVos?.get(position)?.let { order ->
                    if (order.isOpenBlindBox()) mBinding.relaType.visibility = View.VISIBLE
                }
            }

            // Blind boxes always show a bundled cover drawable; otherwise the entry's cover URL is
            // loaded, with a gray placeholder shown while it loads.
            Glide.with(this).asBitmap()
                    .load(if (isBlindBox) R.drawable.blind_box_cover else digitalCollection?.digitalCollection?.itemInfoCoverImg)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.shape_pic_load_bg_gray))
                    .into(mBinding.cover)
            mBinding.cover.setOnClickListener {
                if (isBlindBox) {
                    return@setOnClickListener
                }
                digitalCollection?.let { itemInfo ->
                    val itemRect = Rect()
                    mBinding.cover.getGlobalVisibleRect(itemRect)
                    val info = PreViewInfo(itemInfo.digitalCollection?.itemInfoCoverImg)
                    info.setBounds(itemRect)
                    // Opens a single-image preview at index 0, shown as a bitmap; the EXIF
                    // listener logs an analytics event each time it fires.
                    GPreviewBuilder.from(this@MyDigitalOrderActivity)
                            .setData(arrayListOf(info))
                            .setCurrentIndex(0)
                            .setShowAsBitmap(true)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .setExifShowListener { AnalyticsUtils.getInstance().logEvent("EXIF_Click") }
                            .setSingleShowType(false)
                            .setSingleFling(true)
                            .start()
                }
            }
        }
    }

    private fun initView() {
        mBinding.backBtn.setOnClickListener {
            // safeClick gates rapid repeated taps; when it returns false, the tap is ignored.
            if (!FastClickUtils.safeClick()) return@setOnClickListener
            onBackPressed()
        }
        mBinding.itemBlock.setOnClickListener {
            if (!FastClickUtils.safeClick()) return@setOnClickListener
            // Nothing opens when the order or its collection list is null or empty.
            if (mData?.accountDigitalCollectionVos.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val intent = Intent(this, WebViewActivity::class.java)
            // The URL is built from the transaction id of the entry at position and passed through
            // urlLocalizable. It is then handed to WebViewActivity under string extra keys,
            // together with a fixed title.
            val url: String = PixgramUtils.urlLocalizable(
                "https://www.photo-site.example//block_info/digital-collection/${mData?.accountDigitalCollectionVos?.get(position)?.transactionId}")
            intent.putExtra("extra_default_title", "区块链存证信息")
            intent.putExtra("extra_link_url", url)
            startActivity(intent)
        }
    }

    private fun initObserver() {

    }
}
