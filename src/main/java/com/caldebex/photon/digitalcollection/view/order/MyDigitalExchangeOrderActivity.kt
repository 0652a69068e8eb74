/*
 * Shows the details of one exchange record, which launch passes in as a Parcelable extra. onCreate
 * inflates the binding first because every later step touches mBinding. It then wires the back and
 * chain-detail buttons, then reads the extra and fills the fields. The chain-detail button reads
 * mData only when clicked, so wiring it before initData still sees the loaded record. Tapping the
 * cover opens a one-image preview that starts from the cover's on-screen bounds.
 */
package com.caldebex.photon.digitalcollection.view.order

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.databinding.ActivityDigitalExchangeOrderBinding
import com.caldebex.photon.digitalcollection.model.pojo.DigitalExchangeOrder
import com.caldebex.photon.digitalcollection.viewmodel.DigitalMyOrderViewModel
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.ui.BaseMVVMActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity
import java.text.SimpleDateFormat
import java.util.Locale

class MyDigitalExchangeOrderActivity : BaseMVVMActivity<DigitalMyOrderViewModel>() {


    companion object {

        /**
         * Key shared by launch and initData. Both must use it for the record to arrive.
         */
        const val extra_order = "order"

        @JvmStatic
        fun launch(context: Context, data: DigitalExchangeOrder?) {
            val intent = Intent(context, MyDigitalExchangeOrderActivity::class.java)
            intent.putExtra(MyDigitalExchangeOrderActivity.extra_order, data)
            context.startActivity(intent)
        }
    }

    lateinit var mBinding: ActivityDigitalExchangeOrderBinding
    /**
     * Null until initData runs. It stays null when the extra is absent, and then no fields are
     * filled.
     */
    var mData: DigitalExchangeOrder? = null

    override fun createViewModel(): DigitalMyOrderViewModel {
        return ViewModelProviders.of(this).get(DigitalMyOrderViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDigitalExchangeOrderBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        initView()
        initObserver()
        initData()
    }


    private fun initData() {
        mData = intent.getParcelableExtra(extra_order)
        mData?.apply {
            mBinding.itemName.setText(this.itemName)
            mBinding.itemIssuer.setText(this.issuerName)
            mBinding.itemId.setText(this.sn)
            // Same type rule as the exchange list adapter: transfer_nft splits by isReceived(),
            // and anything else is a reward.
            val type = if (transactionType == "transfer_nft") {
                if (isReceived()) getString(R.string.exchange_receiver) else getString(R.string.exchange_sender)
            } else {
                getString(R.string.active_reward)
            }
            mBinding.itemExchangeType.setText(type)
            // Reward records show a fixed sender string instead of fromNickName.
            mBinding.exchangeSender.setText(if (isReward()) getString(R.string.piex_sender) else this.fromNickName)
            mBinding.exchangeReceiver.setText(this.toNickName)
            // A time of 0L is shown as the in-chain message rather than formatted. Other values
            // are formatted with a fixed pattern.
            mBinding.itemExchangeTime.setText(if (transactionTime == 0L) getString(R.string.digital_transfer_in_chain) else TimeUtils.millis2String(transactionTime, SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault())))
            mBinding.itemBlock.setText("查看详情")
            Glide.with(this@MyDigitalExchangeOrderActivity).asBitmap().load(itemInfoCoverImg).into(mBinding.cover)


            mBinding.cover.setOnClickListener {
                val location = Rect()
                // The cover's global visible rect is handed to the preview as the image bounds, so
                // the preview knows where the thumbnail sits on screen.
                mBinding.cover.getGlobalVisibleRect(location)
                val infos = ArrayList<PreViewInfo>().apply {
                    add(PreViewInfo(mData?.itemInfoCoverImg).apply {
                        setBounds(location)
                    })
                }
                // Opens the preview at index 0 of a one-item list. It logs an analytics event when
                // the EXIF control is tapped.
                GPreviewBuilder.from(this@MyDigitalExchangeOrderActivity)
                    .setData(infos)
                    .setCurrentIndex(0).setType(GPreviewBuilder.IndicatorType.Dot)
                    .setShowAsBitmap(true)
                    .setExifShowListener { _ ->
                        AnalyticsUtils.getInstance().logEvent("EXIF_Click")
                    }
                    .setSingleShowType(false)
                    .setSingleFling(true).start()
            }
        }
    }

    private fun initView() {
        mBinding.backBtn.setOnClickListener {
            // Each click acts only when FastClickUtils.safeClick() returns true.
            if (FastClickUtils.safeClick()) {
                onBackPressed()
            }
        }

        mBinding.itemBlock.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                val intent = Intent(this, WebViewActivity::class.java)
                // The URL path ends in the record's transactionId. It goes through
                // PixgramUtils.urlLocalizable before loading in WebViewActivity under a fixed
                // title.
                val url = PixgramUtils.urlLocalizable("https://www.photo-gallery.example/" + "/block_info/digital-collection/${mData?.transactionId}")
                intent.putExtra("extra_default_title", "区块链存证信息")
                intent.putExtra("extra_link_url", url)
                startActivity(intent)
            }
        }
    }

    private fun initObserver() {

    }

}
