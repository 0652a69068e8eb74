/*
 * Shows one gallery work with a header (photo, portrait count, review state, failure message) and
 * a paged list of attached portrait protocols, and lets the user delete entries, add entries
 * through a chooser screen and submit the resulting id list. The presenter drives loading: its
 * workData LiveData calls initUi once a work arrives, and refresh and load-more results come back
 * through setNewData, addData, loadMoreState and setRefresh. The flags isEdit and hasError and the
 * list mFailIds are shared state that these callbacks and the click handlers read and update. When
 * the presenter calls exit, the screen returns a result and, in one case, posts a refresh event.
 */
package com.caldebex.photon.ui.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.glide.UploadImageLoader
import com.caldebex.photon.event.GalleryWorkRefreshEvent
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.model.bean.GalleryWork
import com.caldebex.photon.model.bean.PortraitProtocol
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.webview.WebViewActivity
import com.caldebex.photon.widget.DynamicHeightImageView
import com.caldebex.photon.widget.decoration.SBDecoration
import com.jess.arms.http.imageloader.glide.GlideArms
import com.kennyc.view.MultiStateView

import kotlinx.android.synthetic.main.activity_picture_portrait_act.*

import org.simple.eventbus.EventBus

/**
 * Implements PicturePortraitView so the presenter can push list data, load-more state, refresh
 * state, fail messages and exit requests back into this screen.
 */
class PicturePortraitAct : PBaseActivity<PicturePortraitPresenter>(), PicturePortraitView {

    /**
     * These header views come from the header that initUi inflates, so they stay null until work
     * data arrives; every use goes through a safe call.
     */
    private var mHeaderImage: DynamicHeightImageView? = null
    private var mHeaderTitle: TextView? = null
    private var mHeaderState: TextView? = null
    private var mHeaderFailMsg: TextView? = null

    /**
     * Clamping bounds for the header image's height/width ratio in bindHeader; for example, a
     * 4000x1000 photo gives 0.25, which is raised to 0.5.
     */
    private val minRatio = 1.0 / 2
    private val maxRatio = 4.0 / 3;

    /**
     * Request code that onActivityResult matches to recognise a result from the chooser.
     */
    private val requestChoose = 100


    /**
     * Becomes true on the first delete or add and is never reset here; it gates the Done action
     * and the leave-confirmation dialog.
     */
    private var isEdit = false
    /**
     * Set by showNetErrorMsg and cleared by setNewData and addData; setRefresh reads it to force
     * the error view.
     */
    private var hasError = false

    private val editLiveData = MutableLiveData<Boolean>()

    private var mAdapter: PicturePortraitAdapter? = null

    /**
     * Ids whose checkstatus is 3 in the last full load; passed to the chooser and reported as
     * isError on exit.
     */
    private val mFailIds: ArrayList<String> = arrayListOf()

    private var work: GalleryWork? = null

    override fun setContentViewId(): Int {
        return R.layout.activity_picture_portrait_act
    }

    override fun createPresenter(): PicturePortraitPresenter {
        return PicturePortraitPresenter(this)
    }

    override fun initView() {
        // Done starts hidden and disabled; initUi makes it visible unless portraitStatus is 2, and
        // editLiveData enables it.
        btn_right?.visibility = View.INVISIBLE
        btn_right?.text = getString(R.string.Done)
        btn_right?.isEnabled = false
        btn_right?.setTextColor(ContextCompat.getColor(this, R.color.color_a0a0a0))

        back_button?.setOnClickListener {
            // With no edits the back button leaves at once; after edits it asks for confirmation
            // first.
            exitHandler {
                AlertDialog.Builder(this)
                        .setMessage(R.string.string_picture_portrait_dialog_leave_title)
                        .setPositiveButton(R.string.string_go_away) { dialog, _ ->
                            dialog.dismiss()
                            onBackPressed()
                        }
                        .setNegativeButton(R.string.action_cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
            }
        }

        btn_right?.setOnClickListener {
            if (isEdit) {
                // The failed ids are recomputed from the current adapter rows, so submit is
                // blocked only while a checkstatus-3 row is still listed; deleting those rows
                // allows submit.
                if (getPortraitProtocolFailIds().isNotEmpty()) {
                    showErrorSubmitDialog()
                } else {
                    mPresenter?.updatePicture(getPortraitProtocolIds())
                }
            }
        }

        // Both extras are repacked into a Bundle so the presenter reads its arguments the same way
        // however the screen was started.
        val galleryWork: GalleryWork? = intent.getParcelableExtra("galleryWork")
        val id = intent.getStringExtra("galleryWorkId")

        val bundle = Bundle()
        bundle.putParcelable("galleryWork", galleryWork)
        bundle.putString("galleryWorkId", id)

        mPresenter?.initArguments(bundle)

        // Every non-null work the presenter posts reruns initUi, which builds a new adapter and
        // header.
        mPresenter?.workData?.observe(this, Observer {
            if (it != null) {
                initUi(it)
            }
        })

        // The retry button in the error state reloads through the presenter.
        picture_portrait_msv?.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
            mPresenter?.refresh()
        }


        editLiveData.observe(this, Observer { edit ->
            if (edit == true) {
                btn_right?.isEnabled = true
                btn_right?.setTextColor(ContextCompat.getColor(this, R.color.color_f5a623))
            } else {
                btn_right?.isEnabled = true
                btn_right?.setTextColor(ContextCompat.getColor(this, R.color.color_a0a0a0))
            }
        })

        // The first load starts only after the observers are registered, so its result reaches
        // them.
        mPresenter?.refresh()
    }

    private fun initUi(workIn: GalleryWork) {
        this.work = workIn
        val context: Context = this
        picture_portrait_list.layoutManager = LinearLayoutManager(context)

        // The adapter receives the work's portraitStatus when it is constructed.
        mAdapter = PicturePortraitAdapter(work!!.portraitStatus)
        mAdapter?.bindToRecyclerView(picture_portrait_list)
        // The presenter fetches the next page when the list reaches its end.
        mAdapter?.setOnLoadMoreListener({
            mPresenter?.loadMore()
        }, picture_portrait_list)

        val header: View = layoutInflater.inflate(R.layout.header_picture_portrait, picture_portrait_list, false)

        picture_portrait_list.addItemDecoration(SBDecoration(SizeUtils.dp2px(88f).toFloat()))

        mHeaderImage = header.findViewById(R.id.header_picture_portrait_image)
        mHeaderTitle = header.findViewById(R.id.header_picture_portrait_count)
        mHeaderState = header.findViewById(R.id.header_picture_portrait_state)
        mHeaderFailMsg = header.findViewById(R.id.header_picture_portrait_fail_msg)

        picture_portrait_tip?.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            // Opens the FAQ page in the in-app web view, with the URL passed through the
            // localisation helper.
            intent.putExtra("extra_link_url", PixgramUtils.urlLocalizable("https://www.gallery-app.example/portrait-faq"))
            startActivity(intent)
        }


        mAdapter?.addHeaderView(header)

        picture_portrait_list?.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.item_picture_portrait_del) {
                showDeleteDialog(position)
            }
        }

        // Tapping the add-icon row opens the chooser; any other row opens that protocol's detail.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val item = mAdapter?.getItem(position)
            if (item != null) {
                if (item.isAddIcon) {
                    testChoose()
                } else {
                    jumpToPortraitDetail(this, item)
                }
            }
        }

        bindHeader(work!!)

        // Status 0 shows review, 1 shows failure, 2 shows complete with Done hidden; any other
        // value shows waiting-to-add and turns off paging.
        when (work!!.portraitStatus) {
            0 -> {
                btn_right?.visibility = View.VISIBLE
                mHeaderState?.setText(R.string.product_portrait_review)
                mHeaderState?.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
            1 -> {
                btn_right?.visibility = View.VISIBLE
                mHeaderState?.setText(R.string.string_add_fail)
                mHeaderState?.setTextColor(ContextCompat.getColor(context, R.color.color_ff4343))
            }
            2 -> {
                btn_right?.visibility = View.INVISIBLE
                mHeaderState?.setText(R.string.string_add_complete)
                mHeaderState?.setTextColor(ContextCompat.getColor(context, R.color.color_1e1e1e))
            }
            else -> {
                btn_right?.visibility = View.VISIBLE
                mHeaderState?.setText(R.string.product_portrait_wait_add)
                mHeaderState?.setTextColor(ContextCompat.getColor(context, R.color.color_a0a0a0))
                mAdapter?.setEnableLoadMore(false)
            }
        }


    }


    private fun bindHeader(work: GalleryWork) {
        var showRatio = 1.0
        // Any exception leaves showRatio at 1.0, which gives a square header.
        try {
            val ratio = work.height.toDouble() / work.width.toDouble()
            showRatio = when {
                ratio < minRatio -> minRatio
                ratio > maxRatio -> maxRatio
                else -> ratio
            }
        } catch (e: Exception) {

        }

        // Plural text for the portrait count; the first occurrence of the number, and the
        // character after it, get the accent colour because the span covers two characters from
        // that start.
        val spannable = SpannableStringBuilder(resources.getQuantityString(R.plurals.string_picture_portrait_count,
                work.portrait, work.portrait))
        val start = spannable.indexOf(work.portrait.toString())
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_f5a623)),
                start,
                start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mHeaderTitle?.text = spannable

        mHeaderImage?.run {
            this.setLimitHeight(false)
            this.setHeightRatio(showRatio)

            GlideArms.with(this@PicturePortraitAct)
                    .load(work.photoSmallUrl)
                    .placeholder(R.drawable.shape_pic_load_bg)
                    .error(R.drawable.shape_pic_load_bg)
                    .into(this)
        }

        // The preview prefers the locally cached upload path when UploadImageLoader has one and
        // falls back to the remote URL; the on-screen bounds of the image are passed with it.
        mHeaderImage?.setOnClickListener {
            val preViewInfo = PreViewInfo(work.photoMiddlelUrl)
            preViewInfo.author = Session.tryToGetAccount()
            val localUrl = UploadImageLoader.getUrl(work.photoMiddlelUrl)
            preViewInfo.filePath = if (localUrl.isNullOrEmpty()) work.photoMiddlelUrl else localUrl
            val bounds = Rect()
            it.getGlobalVisibleRect(bounds)
            preViewInfo.bounds = bounds
            preViewInfo.exifInfo = work.exifInfo

            GPreviewBuilder.from(this)
                    .setData(mutableListOf(preViewInfo))
                    .setCurrentIndex(0)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .setExifShowListener {
                        AnalyticsUtils.getInstance().logEvent("EXIF_Click")
                    }
                    .setSingleShowType(false)
                    .setSingleFling(true)
                    .start()
        }
    }

    override fun setFailMessage(msg: String) {
        // A null or empty msg hides the failure line.
        mHeaderFailMsg?.visibility = if (TextUtils.isEmpty(msg)) View.GONE else View.VISIBLE
        mHeaderFailMsg?.text = msg ?: ""
    }

    /**
     * Opens the protocol chooser if more protocols may be added, otherwise shows the limit tip.
     */
    private fun testChoose() {
        // The number of non-add rows decides whether more may be chosen; the current ids and fail
        // ids go to the chooser.
        val protocolIds = getPortraitProtocolIds()
        if (mPresenter?.canChoose(protocolIds.size) == true) {
            val intent = Intent(this, PortraitChooseActivity::class.java)
            intent.putStringArrayListExtra("protocol_ids", protocolIds)
            intent.putStringArrayListExtra("fail", mFailIds)
            startActivityForResult(intent, requestChoose)
        } else {
            PixbeToastUtils.showShort(getString(R.string.string_picture_portrait_count_max_tip))
        }
    }

    /**
     * Collects modelReleaseId from each non-add row in adapter order; used both for submit and for
     * the chooser.
     */
    override fun getPortraitProtocolIds(): ArrayList<String> {
        val result = ArrayList<String>()
        mAdapter?.data?.forEach {
            if (!it.isAddIcon) {
                result.add(it.modelReleaseId)
            }
        }
        return result
    }

    private fun getPortraitProtocolFailIds(): ArrayList<String> {
        val result = ArrayList<String>()
        mAdapter?.data?.forEach {
            // Rows with checkstatus 3 count as failed.
            if (!it.isAddIcon && it.checkstatus == 3) {
                result.add(it.modelReleaseId)
            }
        }
        return result
    }

    /**
     * A full reload replaces the rows, clears the error flag and rebuilds mFailIds from this page
     * alone.
     */
    override fun setNewData(date: List<PortraitProtocol>) {
        mAdapter?.setNewData(date)
        hasError = false
        mFailIds.clear()
        date.forEach {
            if (it.checkstatus == 3) {
                mFailIds.add(it.modelReleaseId)
            }
        }
    }


    /**
     * Appended pages do not add to mFailIds.
     */
    override fun addData(date: List<PortraitProtocol>) {
        mAdapter?.addData(date)
        hasError = false
    }

    override fun loadMoreState(success: Boolean, hasMore: Boolean) {
        if (success) {
            mAdapter?.loadMoreComplete()
        } else {
            mAdapter?.loadMoreFail()
        }

        // Once no pages remain, paging is switched off and the presenter is told
        // handleAddIcon(false).
        if (!hasMore) {
            mAdapter?.loadMoreEnd()
            mAdapter?.setEnableLoadMore(false)
            mPresenter?.handleAddIcon(false)
        }
    }

    private fun showErrorSubmitDialog() {
        AlertDialog.Builder(this)
                .setMessage(getString(R.string.string_portrait_error_agin))
                .setPositiveButton(R.string.general_OK) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * Removes the row at once and marks the screen edited; if the removal leaves no add icon, one
     * is appended so the user can add again.
     */
    private fun showDeleteDialog(position: Int) {
        isEdit = true
        editLiveData.value = true
        mAdapter?.remove(position)
        if (mAdapter?.hasAddIcon() != true) {
            addOneAddIcon()
        }
    }

    /**
     * Returns whether the count is enough and whether failures were present; when it is enough,
     * the work's status is set to 0 and a refresh event is posted for other screens.
     */
    override fun exit(enough: Boolean) {
        val intent = Intent()
        intent.putExtra("data", enough)
        intent.putExtra("isError", mFailIds.isNotEmpty())
        if (enough) {
            work?.portraitStatus = 0
            EventBus.getDefault().post(GalleryWorkRefreshEvent(work))
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Runs the given action only after edits; otherwise it goes straight back.
     */
    private fun exitHandler(runnable: () -> Unit) {
        if (isEdit) {
            runnable()
        } else {
            onBackPressed()
        }
    }

    override fun showNetErrorMsg(throwable: Throwable) {
        super.showNetErrorMsg(throwable)
        hasError = true
    }

    override fun setRefresh(refresh: Boolean) {
        // The loading or content state is set first, and a pending network error then overrides
        // it.
        picture_portrait_msv?.viewState = if (refresh) {
            MultiStateView.VIEW_STATE_LOADING
        } else {
            MultiStateView.VIEW_STATE_CONTENT
        }

        if (hasError) {
            picture_portrait_msv?.viewState = MultiStateView.VIEW_STATE_ERROR
        }
    }

    override fun addOneAddIcon() {
        mAdapter?.addOneAdd()
    }

    override fun removeAddIcon() {
        mAdapter?.removeAdd()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful chooser result that carries a "protocol" extra is handled.
        if (requestCode == requestChoose && resultCode == Activity.RESULT_OK && data != null) {
            val protocol = data.getParcelableExtra<PortraitProtocol>("protocol") ?: return
            // Inserts before the current last row; for example, rows [A, B, add] have lastIndex 2,
            // so the new C lands at index 2, giving [A, B, C, add].
            mAdapter?.addData(mAdapter?.data?.lastIndex ?: 0, protocol)
            isEdit = true
            editLiveData.value = true
            mPresenter?.handleAddIcon(true)
            val layout: LinearLayoutManager = picture_portrait_list.layoutManager as LinearLayoutManager
            // Scrolls to the position equal to the data size, 100 px below the top.
            layout.scrollToPositionWithOffset(mAdapter?.data?.size ?: 1, 100)
        }

    }
}
