/*
 * Shows the detail of one income record. initView reads the type, id and record type from the
 * intent extras, asks the presenter to load the record, and puts the state view into loading. The
 * presenter answers through loadFailed, which shows the error state with a retry button that
 * repeats the same request. It can also answer through getDetailSuccess, which switches to content
 * and fills every view through updateUI, but only when the data is a GalleryIncome. loginOk
 * repeats the request, and genIntent builds an intent carrying the three extras these reads
 * expect.
 */
package com.caldebex.photon.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.glide.UploadImageLoader
import com.caldebex.photon.contract.IncomeDesContract
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.model.doubleParse
import com.caldebex.photon.model.getIncomeStatusStr
import com.caldebex.photon.model.getIncomeTypeStr
import com.caldebex.photon.model.bean.GalleryIncome
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.presenter.IncomDesPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.earning.CommonFaqFragment
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity
import com.caldebex.photon.widget.DynamicHeightImageView
import com.kennyc.view.MultiStateView
import java.text.SimpleDateFormat

class IncomeDetailAct : PBaseActivity<IncomDesPresenter>(), IncomeDesContract.View {
    companion object {
        const val TYPE = "type"

        const val RECORD_TYPE = "record_type"
        const val ID = "id"

        @JvmStatic
        fun genIntent(context: Context, type: Int, id: Long, recordType: Int): Intent {
            return Intent(context, IncomeDetailAct::class.java).apply {
                putExtra(TYPE, type)
                putExtra(RECORD_TYPE, recordType)
                putExtra(ID, id)
            }
        }
    }

    override fun createPresenter(): IncomDesPresenter {
        return IncomDesPresenter(this)
    }

    override fun initView() {
        findViewById<TextView>(R.id.title_view).text = getString(R.string.Income_detail_title)
        findViewById<ImageView>(R.id.back_button).setOnClickListener {
            if (FastClickUtils.safeClick()) {
                onBackPressed()
            }
        }

        // Missing extras fall back to -1 for all three arguments.
        mPresenter?.loadRecordDetail(intent.getIntExtra(TYPE, -1), intent.getLongExtra(ID, -1), intent.getIntExtra(RECORD_TYPE, -1))
        findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_LOADING
        // The retry button is found through another package's R class. The safe calls mean no
        // listener is set if the error view or the button is absent. A retry repeats the original
        // request and returns the screen to loading.
        findViewById<MultiStateView>(R.id.stateview).getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
            mPresenter?.loadRecordDetail(intent.getIntExtra(TYPE, -1), intent.getLongExtra(ID, -1), intent.getIntExtra(RECORD_TYPE, -1))
            findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_LOADING
        }
        // Both FAQ icons open the same dialog fragment with the same drawable and differ only in
        // title and content strings.
        findViewById<ImageView>(R.id.iv_faq).setOnClickListener {
            CommonFaqFragment.show(supportFragmentManager,
                    resources.getString(R.string.income_faq_title),
                    resources.getString(R.string.income_faq_content),
                    resources.getDrawable(R.drawable.faq_income))
        }
        findViewById<ImageView>(R.id.iv_third_party_faq).setOnClickListener {
            CommonFaqFragment.show(supportFragmentManager,
                    getString(R.string.common_dialog_title_third_party),
                    getString(R.string.common_dialog_title_third_party_content),
                    resources.getDrawable(R.drawable.faq_income))
        }
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_income_detail
    }

    override fun loadFailed() {
        findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_ERROR
    }

    override fun getDetailSuccess(data: MultiItemEntity) {
        // Any other item type leaves the state view in loading.
        if (data is GalleryIncome) {
            findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_CONTENT
            updateUI(data)
        }
    }

    private fun updateUI(galleryIncome: GalleryIncome?) {
        // Builds a one-item preview list. The file path prefers the UploadImageLoader URL and
        // falls back to the raw photoUrl when that URL is null or empty. It also passes the
        // thumbnail's on-screen rectangle as the bounds.
        findViewById<DynamicHeightImageView>(R.id.image).setOnClickListener {
            val info = PreViewInfo(galleryIncome?.photoUrl)
            info.author = Session.tryToGetAccount()
            val url = UploadImageLoader.getUrl(galleryIncome?.photoUrl)
            info.filePath = if (url.isNullOrEmpty()) galleryIncome?.photoUrl else url
            val rect = Rect()
            findViewById<DynamicHeightImageView>(R.id.image).getGlobalVisibleRect(rect)
            info.bounds = rect
            val list = mutableListOf<PreViewInfo>()
            list.add(info)
            GPreviewBuilder.from(this).setData(list).setCurrentIndex(0).setType(GPreviewBuilder.IndicatorType.Dot)
                    .setExifShowListener {
                        AnalyticsUtils.getInstance().logEvent("EXIF_Click")
                    }
                    .setSingleShowType(false)
                    .setSingleFling(true).start()
        }
        // The same drawable serves as placeholder and error image, so the thumbnail slot is never
        // blank while loading or on failure.
        Glide.with(this).asBitmap().load(galleryIncome?.photoUrl).apply(RequestOptions().placeholder(R.drawable.staggered_item_image_back)
                .error(R.drawable.staggered_item_image_back)).into(findViewById<ImageView>(R.id.image))
        galleryIncome?.also {
            findViewById<TextView>(R.id.divide_money).text = "¥ ${doubleParse(this, it.originalEarnMoney)}"
            findViewById<TextView>(R.id.tax_money).text = "-¥ ${doubleParse(this, it.taxMoney)}"
            findViewById<TextView>(R.id.service_money).text = "-¥ ${doubleParse(this, it.paymentPlatformDeduct)}"
            // The net amount is masked only for record type 5 with status 0. For example,
            // recordType 5 and status 1 shows the formatted earnMoney.
            findViewById<TextView>(R.id.money).text = if (it.recordType == 5 && it.status == 0) "***" else "¥ ${doubleParse(this, it.earnMoney)}"
            findViewById<TextView>(R.id.status).text = getIncomeStatusStr(this, it.status, it.recordType)
            findViewById<TextView>(R.id.protocol_type).text = getIncomeTypeStr(this, it.recordType, it.agreementType)

            // The spec value appears in the spec row for record type 1 and in the package row for
            // record type 2. Every other type hides both rows.
            if (it.recordType == 1) {
                findViewById<ConstraintLayout>(R.id.spec_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.norms).text = it.spec
            } else {
                findViewById<ConstraintLayout>(R.id.spec_layout).visibility = View.GONE
            }

            if (it.recordType == 2) {
                findViewById<ConstraintLayout>(R.id.packagelayouy).visibility = View.VISIBLE
                findViewById<TextView>(R.id.packagetype).text = it.spec
            } else {
                findViewById<ConstraintLayout>(R.id.packagelayouy).visibility = View.GONE
            }

            findViewById<TextView>(R.id.order_num).text = it.sn

            // createTime is in seconds and is scaled to milliseconds before formatting, so a value
            // of 1 becomes 1000 ms.
            findViewById<TextView>(R.id.create_time).text = TimeUtils.millis2String(it.createTime * 1000, SimpleDateFormat("yyyy.MM.dd HH:mm"))

            // Status 1 shows the block-detail text and the settlement time, which is also scaled
            // from seconds. Any other status shows the cannot-check text, strips the row's
            // compound drawables and hides the end-time row.
            if (it.status == 1) {
                findViewById<TextView>(R.id.block_detail).text = getString(R.string.income_block_detail)
                findViewById<TextView>(R.id.endtime).text = TimeUtils.millis2String(it.settlementTime * 1000, SimpleDateFormat("yyyy.MM.dd HH:mm"))
                findViewById<ConstraintLayout>(R.id.endtime_layout).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.block_detail).text = getString(R.string.income_block_cant_check)
                findViewById<TextView>(R.id.block_detail).compoundDrawables.apply {
                    findViewById<TextView>(R.id.block_detail).setCompoundDrawables(null, null, null, null)
                }
                findViewById<ConstraintLayout>(R.id.endtime_layout).visibility = View.GONE
            }
        }
        // The block row and FAQ icons depend on the TYPE extra. With TYPE 1 and record type 5,
        // only the third-party FAQ icon is shown and the block row keeps its current visibility.
        // With TYPE 1 and any other record type, the block row shows unless the status is 1 and
        // transactionId is empty. For example, status 1 with a null transactionId hides the row,
        // and status 0 shows it.
        if (intent.getIntExtra(TYPE, -1) == 1) {
            if (galleryIncome != null && galleryIncome.recordType == 5) {
                findViewById<ImageView>(R.id.iv_faq).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_third_party_faq).visibility = View.VISIBLE
            } else {
                findViewById<ConstraintLayout>(R.id.block_layout).visibility = View.VISIBLE
                if (galleryIncome != null && galleryIncome.status == 1 && TextUtils.isEmpty(galleryIncome.transactionId)) {
                    findViewById<ConstraintLayout>(R.id.block_layout).visibility = View.GONE
                }
                findViewById<ImageView>(R.id.iv_faq).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_third_party_faq).visibility = View.GONE
            }
        } else {
            findViewById<ConstraintLayout>(R.id.block_layout).visibility = View.GONE
        }

        // The click is throttled by FastClickUtils, and it opens a localised transfer page for the
        // record's transactionId only when the status is 1.
        findViewById<ConstraintLayout>(R.id.block_layout).setOnClickListener {
            if (FastClickUtils.safeClick()) {
                if (galleryIncome != null && galleryIncome?.status == 1) {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("extra_link_url", PixgramUtils.urlLocalizable("https://www.photoapp.example/block_info/transfer/${galleryIncome?.transactionId}"))
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * After login, the same record is requested again with the same intent extras that initView
     * uses.
     */
    override fun loginOk() {
        mPresenter?.loadRecordDetail(intent.getIntExtra(TYPE, -1), intent.getLongExtra(ID, -1), intent.getIntExtra(RECORD_TYPE, -1))
    }
}
