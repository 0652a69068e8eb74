/*
 * Shows one gallery work's details and lets the user edit its brief, apply for portrait rights,
 * change its watermark, open its earnings record and switch selling on or off. The work is
 * identified by a GalleryWork, an sn, or an author and permlink taken from the intent, and it is
 * fetched through the presenter. The presenter answers through loadDataSuccess, loadFailed,
 * changeSellStateSuccess and changeSellStateFailed, and each successful answer ends in updateUI,
 * which draws everything from the data field. Child activities send back an updated work through
 * onActivityResult, and most changes are posted as a GalleryWorkRefreshEvent on EventBus for other
 * screens.
 */
package com.caldebex.photon.ui.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.glide.UploadImageLoader
import com.caldebex.photon.event.GalleryWorkRefreshEvent
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.GalleryWork
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.presenter.GalleryWorkDetailPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.jess.arms.integration.lifecycle.ActivityLifecycleable
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.android.synthetic.main.activity_gallery_work_detail.*
import org.simple.eventbus.EventBus

class GalleryWorkDetailActivity : PBaseActivity<GalleryWorkDetailPresenter>(), ActivityLifecycleable {


    companion object {
        @JvmStatic
        fun genIntent(context: Context?, author: String, permlink: String): Intent {
            return Intent(context, GalleryWorkDetailActivity::class.java).apply {
                putExtra(POST_AUTHOR, author)
                putExtra(POST_PERMLINK, permlink)
            }
        }

        @JvmStatic
        fun genIntent(context: Context?, sn: String): Intent {
            return Intent(context, GalleryWorkDetailActivity::class.java).apply {
                putExtra(POST_SN_ID, sn)
            }
        }

        @JvmStatic
        fun genIntent(context: Context?, data: GalleryWork?): Intent {
            return Intent(context, GalleryWorkDetailActivity::class.java).apply {
                putExtra("post_data", data)
            }
        }

        private const val POST_DATA = "post_data"
        val POST_SN_ID = "post_sn_id"
        val POST_AUTHOR = "post_author"
        val POST_PERMLINK = "post_permlink"
        /**
         * These request codes are matched in onActivityResult, and each result path updates or
         * reloads the work in its own way.
         */
        const val REQUEST_BRIEF = 291 // 修改描述
        const val REQUEST_PORTRAIT = 292 //申请人像权
        const val REQUEST_UNDERCARRIAGE = 293 //卖档下架
        const val REQUEST_WATERMARK = 294 //修改水印


    }

    /**
     * updateUI keeps the image's height/width ratio within these bounds: 3000 high by 4000 wide
     * gives 0.75 and is kept as is, while 3000 by 1000 gives 3.0 and is clamped to 1.333.
     */
    private val MIN_RATIO = 0.5
    private val MAX_RATIO = 1.3333333333333333

    /**
     * Holds the work currently on screen and is replaced by each load, each sell-state change and
     * each child result that carries a work.
     */
    var data: GalleryWork? = null
    var snid: String? = ""
    var author: String? = ""
    var permlink: String? = ""
    /**
     * Stays true only while changeSellStateFailed resets the switch, so the listener does not send
     * that reset back as a new request.
     */
    private var restoringSwitch = false

    override fun setContentViewId(): Int {
        return R.layout.activity_gallery_work_detail
    }

    override fun createPresenter(): GalleryWorkDetailPresenter {
        return GalleryWorkDetailPresenter(this)
    }

    /**
     * A BehaviorSubject replays the latest lifecycle event to anyone who subscribes after it was
     * emitted.
     */
    private val lifecycleSubject: BehaviorSubject<ActivityEvent> = BehaviorSubject.create()
    override fun provideLifecycleSubject(): Subject<ActivityEvent> = lifecycleSubject


    override fun initView() {
        title_view.visibility = View.VISIBLE
        title_view.text = getString(R.string.gallery_detail_title)
        // parseIntent ends by calling loadData, so the first fetch starts here, before the
        // listeners are attached.
        parseIntent()
        initListener()
    }

    private fun initListener() {
        refreshlayout.setOnRefreshListener { loadData() }
        back_button.setOnClickListener { onBackPressed() }
        // The preview prefers the URL that UploadImageLoader returns and falls back to the raw
        // middle-size URL when that result is null or empty; bounds holds the image's visible area
        // on screen.
        image.setOnClickListener {
            val info = PreViewInfo(data?.photoMiddlelUrl).apply {
                author = Session.tryToGetAccount()
                filePath = UploadImageLoader.getUrl(data?.photoMiddlelUrl)
                        .takeUnless { it.isNullOrEmpty() } ?: data?.photoMiddlelUrl

                bounds = Rect().apply {
                    image.getGlobalVisibleRect(this)
                }

                exifInfo = data?.exifInfo


            }
            GPreviewBuilder.from(this)
                    .setData(mutableListOf(info))
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .setExifShowListener { AnalyticsUtils.getInstance().logEvent("EXIF_Click") }
                    .setSingleShowType(false)
                    .setSingleFling(true)
                    .start()

        }
        container_des.setOnClickListener {
            // The editor opens only when FastClickUtils.safeClick() returns true, and its result
            // comes back under REQUEST_BRIEF.
            if (FastClickUtils.safeClick()) {
                startActivityForResult(GalleryEditorActivity.genIntent(this, data), REQUEST_BRIEF)
            }
        }
        container_portrait.setOnClickListener {
            Intent(this, PicturePortraitAct::class.java).apply {
                putExtra("galleryWork", this@GalleryWorkDetailActivity.data)
            }.let {
                startActivityForResult(it, REQUEST_PORTRAIT)
            }
        }

        // Turning the switch on sends a request only when noSale is 1, or when noSale is 0 and
        // sellStatus is 4. Turning it off sends one only when noSale is 0. In every other case
        // nothing is sent and the switch keeps the position the user gave it. A missing work sends
        // sn 0.
        switch_allow.setOnCheckedChangeListener { buttonView, isChecked ->
            if (restoringSwitch) return@setOnCheckedChangeListener
            //卖档逻辑
            if(isChecked){
                if(data?.noSale==1){
                    mPresenter?.changeSellState(data?.sn ?:0L,true)


                }else if(data?.noSale == 0 && data?.sellStatus == 4){
                    mPresenter?.changeSellState(data?.sn ?:0L,true)

                }
            }else{
                //取消卖档
                if(data?.noSale == 0) {
                    mPresenter?.changeSellState(data?.sn ?:0L,false)
                }

            }
        }
        container_watermark?.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                Intent(this, WaterMarkActivity::class.java).apply {
                    putExtra("galleryWork", this@GalleryWorkDetailActivity.data)
                }.let {
                    startActivityForResult(it, REQUEST_WATERMARK)
                }
            }
        }

        container_trade.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                // A missing work passes sn 0 and null exif info.
                GalleryEarningsRecordAct.launch(this, data?.sn ?: 0L, data?.exifInfo)
            }
        }
    }

    /**
     * Takes the work returned by the server as the new data, redraws, and tells other screens
     * about the change.
     */
    fun changeSellStateSuccess(it: GalleryWork) {
        data = it
        updateUI()
        EventBus.getDefault().post(GalleryWorkRefreshEvent(data))
    }


    private fun parseIntent() {
        // If the intent carries a whole work, its sn replaces any sn extra; otherwise the sn,
        // author and permlink extras are used as they are.
        data = intent.getParcelableExtra(POST_DATA)
        snid = intent.getStringExtra(POST_SN_ID)
        author = intent.getStringExtra(POST_AUTHOR)
        permlink = intent.getStringExtra(POST_PERMLINK)
        if (data != null) {
            snid = data?.sn.toString()
        }
        loadData()
    }

    private fun loadData() {
        refreshlayout.isRefreshing = true
        // Any null identifier is sent as an empty string, so the presenter always gets three
        // strings.
        mPresenter?.loadInfoDetail(snid ?: "", author ?: "", permlink ?: "")
    }

    /**
     * An invalid token goes to session expiry, an illegal-work code opens a blocking dialog, and
     * any other code is shown as a toast.
     */
    fun loadFailed(errorCode: String?) {
        refreshlayout.isRefreshing = false
        when {
            ResponseCode.isInValidToken(errorCode) -> SessionHelper.tokenExpired(this, null)

            ResponseCode.isIllegalWork(errorCode) -> {
                showIllegaWork()
            }
            else -> PixbeToastUtils.showToastByCode(this, errorCode)
        }
    }

    private fun showIllegaWork() {
        val view = LayoutInflater.from(this).inflate(R.layout.fragment_violation_picture, null, false)
        view.findViewById<Button>(R.id.close).setOnClickListener {
            if (FastClickUtils.safeClick()) {
                finish()
            }
        }
        view.findViewById<TextView>(R.id.title).setText(R.string.picture_detail_violation_not_work)
        // The dialog cannot be cancelled, and the dismiss listener also calls finish, so closing
        // the dialog in any way ends the activity.
        MaterialDialog.Builder(this)
                .customView(view, false)
                .cancelable(false)
                .dismissListener { finish() }
                .build()
                .show()
    }

    fun loadDataSuccess(data: GalleryWork) {
        this.data = data
        // Keeps snid in step with the loaded work, so a pull-to-refresh fetches it again by sn.
        snid = data.sn.toString()
        refreshlayout.isRefreshing = false
        updateUI()
    }


    private fun updateUI() {
        var ratio = 1.0
        // Returns before drawing anything when no work has been loaded yet; any exception while
        // computing the ratio leaves it at 1.0.
        var data = this.data ?: return
        try {
            ratio = data.height * 1.0 / data.width
            if (ratio < MIN_RATIO) {
                ratio = MIN_RATIO
            } else if (ratio > MAX_RATIO) {
                ratio = MAX_RATIO
            }
        } catch (e: Exception) {
        }



        val nosell = data.noSale
        val sellStatus = data.sellStatus
        // The switch shows selling as on only when noSale is 0 and sellStatus is not 4; for
        // example, noSale 0 with sellStatus 4 shows it as off.
        switch_allow.isChecked = nosell == 0 && data.sellStatus != 4
        sellstatuslayout?.visibility = if (data.sellStatus==3 || data.sellStatus==4) View.VISIBLE else View.GONE
        image.setLimitHeight(false)
        image.setHeightRatio(ratio)
        Glide.with(this).asBitmap().load(data.photoSmallUrl)
                .apply(RequestOptions().centerCrop().dontTransform()
                        .placeholder(R.drawable.staggered_item_image_back)
                        .error(R.drawable.staggered_item_image_back))
                .into(image)

        image_id.text = data.sn.toString()
        image_state.text = getSellStateString(data.sellStatus, data.noSale)
        watermark_brief.text = getWaterMarkTextString(data.imageStatus)
        watermark_brief.setTextColor(if (data.imageStatus == "3") Color.RED else resources.getColor(R.color.color_f5a623))
        // Because && binds tighter than ||, the row is hidden when the watermark text is empty or
        // when sellStatus is none of 0, 2, 3 and 4; for example, a sellStatus of 1 hides it.
        container_watermark?.visibility = if (getWaterMarkTextString(data.imageStatus).isNullOrEmpty()
                || data.sellStatus != 0
                && data.sellStatus != 2
                && data.sellStatus != 3 && data.sellStatus != 4
        ) View.GONE else View.VISIBLE
        // The portrait row appears only for works with a positive portrait value whose sellStatus
        // is 3 or 4.
        if (data.portrait > 0 && (data.sellStatus == 3 || data.sellStatus == 4)) {
            container_portrait.visibility = View.VISIBLE
        } else {
            container_portrait.visibility = View.GONE
        }
        portrait_text.text = getPorTraitStateString(data.portraitStatus)
        portrait_text.setTextColor(if (data.portraitStatus == 1) Color.RED else resources.getColor(R.color.color_f5a623))

        image_time?.text = TimeUtils.millis2String(data.createTime, PixgramUtils.getGalleryDetailFormat())
        brief.text = data.brief

        apply_text.text = getApplyTextString(sellStatus, nosell)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed child screens leave the work unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_BRIEF -> {
                // The returned work replaces the current one when present, and the UI is redrawn.
                val b = data?.getParcelableExtra<GalleryWork>("data")
                if (b != null) {
                    this.data = b
                }
                updateUI()
                EventBus.getDefault().post(GalleryWorkRefreshEvent(this.data))
            }
            REQUEST_PORTRAIT -> {
                // A true "data" flag marks the portrait status as 0 on this screen without asking
                // the server; any other result reloads the work from the server.
                if (data != null && data.getBooleanExtra("data", false)) {
                    this.data?.portraitStatus = 0 //申请后状态审核中
                    updateUI()
                    EventBus.getDefault().post(GalleryWorkRefreshEvent(this.data))
                } else {
                    loadData()
                }
            }
            REQUEST_UNDERCARRIAGE -> {
                // The work is marked as status 4 on this screen without a reload.
                this.data?.sellStatus = 4 //下架状态
                updateUI()
                EventBus.getDefault().post(GalleryWorkRefreshEvent(this.data))
            }
            REQUEST_WATERMARK -> {
                // Redraws only when a work comes back, and no refresh event is posted for this
                // change.
                val b = data?.getParcelableExtra<GalleryWork>("data")
                if (b != null) {
                    this.data = b
                    updateUI()
                }
            }
        }


    }


    override fun loginOk() {
        super.loginOk()
        // Fetches the work again after a login, for example after loadFailed sent the user to log
        // in because the token was invalid.
        loadData()
    }

    override fun loginCancelNeedClose(): Boolean {
        ActivityHelper.launchHomeActivity(this)
        // Opens the home screen and returns false.
        return false
    }

    /**
     * Puts the switch back to its state before the toggle; the checked-change listener ignores
     * this change.
     */
    fun changeSellStateFailed(sell: Boolean) {
        //修改失败，还原开关状态
        restoringSwitch = true
        // A failed attempt to start selling turns the switch off, and a failed attempt to stop
        // selling turns it back on.
        if(sell){
            switch_allow.isChecked = false
        }else{
            switch_allow.isChecked = true
        }
        // CompoundButton calls its listener from inside the isChecked setter, so the flag can be
        // cleared as soon as the switch has been set.
        restoringSwitch = false

    }
}
