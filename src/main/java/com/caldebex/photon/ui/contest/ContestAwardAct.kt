/*
 * Shows a contest's award announcement and lets the organizer edit and submit it. The presenter
 * loads the data and calls contestAwardAnnouncementSuccess, which turns it into one flat list of
 * typed rows for AwardAnnouncementAdapter: header, award title, awards, add button and footer or
 * explanation. Adapter callbacks start child activities under the REQUESTCODE_* codes, and
 * onActivityResult writes their results back into the adapter. After each edit, checkSelectedPost
 * rebuilds selectedAwards from the adapter rows, and postAwards sends that list with the
 * explanation. contestProcess is reset on each load and decides which rows, buttons and refresh
 * behaviour appear.
 */
package com.caldebex.photon.ui.contest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.glide.UploadImageLoader
import com.caldebex.photon.contract.MyContestContract
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.presenter.MyContestPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.contest.adapter.AwardAnnouncementAdapter
import com.caldebex.photon.ui.contest.bean.AwardPostBody
import com.caldebex.photon.ui.contest.bean.ContestAwardBean
import com.caldebex.photon.ui.contest.bean.ContestAwardPostResult
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.widget.PixSwipeRefreshLayout
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_contest_award.*
import java.io.Serializable

class ContestAwardAct : PBaseActivity<MyContestPresenter>(), MyContestContract.View,
        AwardAnnouncementAdapter.AddListener {
    var mAdapter: AwardAnnouncementAdapter? = null
    var status: Int = 0
    /**
     * Derived copy of the adapter's award rows, rebuilt by checkSelectedPost, so changes made to
     * it directly are lost on the next rebuild.
     */
    var selectedAwards: MutableList<ContestAwardBean.Award> = mutableListOf()
    var publishTime: Long? = 0
    var explain: String? = ""
    /**
     * Holds one of PROCESS_AWARD, PROCESS_TIMEOUT or PROCESS_END, assigned from the server status
     * in contestAwardAnnouncementSuccess.
     */
    var contestProcess = PROCESS_AWARD
    var id: String? = ""

    companion object {
        //选作品
        const val REQUESTCODE_SELECT = 291

        //说明
        const val REQUESTCODE_EXPLAIN = 292

        //奖项添加
        const val REQUESTCODE_ADD_AWARD = 293

        //奖项修改
        const val REQUESTCODE_MODIFY_AWARD = 294

        val PROCESS_AWARD = 1 //评奖中
        val PROCESS_TIMEOUT = 2 //评奖超时
        val PROCESS_END = 3 //比赛结束

        @JvmStatic
        fun launch(context: Context, id: String) {
            val intent = Intent(context, ContestAwardAct::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): MyContestPresenter {
        return MyContestPresenter(this)
    }

    override fun setContentViewId(): Int {
        return R.layout.activity_contest_award
    }

    override fun initView() {
        title_view.text = getString(R.string.contest_award_title)
        back_button.setOnClickListener {
            if (FastClickUtils.safeClick())
                onBackPressed()
        }
        id = intent.getStringExtra("id")
        initRecyclerView()
        val errorView = stateview.getView(MultiStateView.VIEW_STATE_ERROR)
        // The retry button on the error state repeats the same load as the first request.
        errorView?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
            mPresenter?.contestAwardAnnouncement(id)
        }
        mPresenter?.contestAwardAnnouncement(id)

        btn_right.setOnClickListener {
            // selectEmpty stays true only when every selected award has a null or empty work list.
            var selectEmpty = true
            for (award in selectedAwards) {
                if (!award.list.isNullOrEmpty())
                    selectEmpty = false
            }
            val explainEmpty = explain.isNullOrEmpty()
            // A timed-out contest with any explanation or chosen work asks for confirmation first
            // and then posts with timeOutFinish = true. Every other case posts straight away with
            // the default false.
            if ((!explainEmpty || !selectEmpty) && PROCESS_TIMEOUT == contestProcess) { //发布保存
                MaterialDialog.Builder(this)
                        .positiveText(getString(R.string.string_public))
                        .content(getString(R.string.contest_award_timeout_save))
                        .onPositive { dialog, _ ->
                            dialog.dismiss()
                            postAwards(true) //保存同时发布
                        }
                        .onNegative { dialog, _ -> dialog.dismiss() }
                        .negativeText(R.string.action_cancel)
                        .build().show()
            } else {
                postAwards()
            }
        }

        // Pull-to-refresh stays off until the contest is known to have ended. showLoading and
        // dismissLoading switch their spinner on this flag.
        swipeRefreshLayout.isEnabled = false
        btn_right.text = getString(R.string.string_done_text)
        // The done button stays hidden and disabled until the loaded data shows that the contest
        // can still be edited.
        btn_right.visibility = View.GONE
        checkDoneEnable(false)
        swipeRefreshLayout.setOnRefreshListener {
            mPresenter?.contestAwardAnnouncement(id)
        }
    }

    /**
     * Turns the done button on or off and colours it to match. onBackPressed also reads isEnabled
     * as a sign of unsubmitted changes.
     */
    fun checkDoneEnable(canDo:Boolean = true) {
        btn_right.isEnabled = canDo
        if(canDo){
            btn_right.setTextColor(resources.getColor(R.color.color_ffc627))
        }else  btn_right.setTextColor(resources.getColor(R.color.color_a0a0a0))
    }
    private fun initRecyclerView() {
        recycler_view.layoutManager = LinearLayoutManager(this)
        mAdapter = AwardAnnouncementAdapter()
        mAdapter?.run {
            contestId = id ?: ""
            listener = this@ContestAwardAct
        }
        recycler_view.adapter = mAdapter
    }

    /**
     * Rebuilds the whole row list from scratch. Status 2 with a publish time before now gives
     * PROCESS_TIMEOUT. Status 2 with a later time gives PROCESS_AWARD, and status 0 gives
     * PROCESS_END. Any other status keeps the previous contestProcess.
     */
    override fun contestAwardAnnouncementSuccess(data: ContestAwardBean, serverData: Boolean) {
        stateview.setViewState(MultiStateView.VIEW_STATE_CONTENT)
        var mPublishTime = 0L
        mAdapter?.getData()?.clear()

        data.apply {
            publishTime = data.publicTime
            this@ContestAwardAct.status = data.status
            // A null publish time becomes 0, so status 2 without a time always counts as timed
            // out, because 0 is earlier than the current time.
            mPublishTime = publishTime ?: 0
            explain = data.selectionInstructions

            if (status == 2 && mPublishTime < System.currentTimeMillis()) { //评奖超时
                contestProcess = PROCESS_TIMEOUT
            } else {
                if (status == 2)
                    contestProcess = PROCESS_AWARD //评奖中
                else if (status == 0) {
                    contestProcess = PROCESS_END  //比赛结束
                    mAdapter?.canDelete = false
                    swipeRefreshLayout.isEnabled = true
                }
            }

            // Only editable contests get the header row, which shows a countdown time while
            // judging is open or a timeout flag once it has expired.
            if (contestProcess != PROCESS_END) { //评奖中，评奖超时
                mAdapter?.canDelete = true

                val headBean = ContestAwardBean.Award()
                headBean.type = ContestAwardBean.Award.TYPE_HEADER
                if (contestProcess == PROCESS_AWARD) {
                    headBean.time = publishTime ?: 0
                    headBean.headerText = getString(R.string.award_head_timein)
                } else {
                    headBean.headerText = getString(R.string.award_head_timeout)
                    headBean.timeout = true
                }
                mAdapter?.addData(headBean)
            }

            // The award title row is left out only when the contest has ended and no award has any
            // works.
            if (!checkNoAward(data.awards) || contestProcess != PROCESS_END) {
                val headBean = ContestAwardBean.Award()
                headBean.type = ContestAwardBean.Award.TYPE_AWARD_TITLE
                mAdapter?.addData(headBean)
            }

            if (!data.awards.isNullOrEmpty()) {
                if (contestProcess != PROCESS_END)
                    mAdapter?.addData(data.awards!!)
                else
                    mAdapter?.addData(data.awards!!.filter {
                        !it.list.isNullOrEmpty()
                    })
            }

            // Editable contests end with an add-award row and then the footer. notifyFooter
            // depends on the footer being the last row.
            if (contestProcess != PROCESS_END) { //评奖中，评奖超时
                btn_right.visibility = View.VISIBLE
                val emptyItem = ContestAwardBean.Award()
                emptyItem.type = ContestAwardBean.Award.TYPE_AWARD_ADD
                mAdapter?.addData(emptyItem)

                val footBean = ContestAwardBean.Award()
                footBean.type = ContestAwardBean.Award.TYPE_FOOTER
                footBean.headerText = explain
                mAdapter?.addData(footBean)
            } else {
                btn_right.visibility = View.GONE
                if (!explain.isNullOrEmpty()) {
                    val footBean = ContestAwardBean.Award()
                    footBean.type = ContestAwardBean.Award.TYPE_END_EXPLAIN
                    footBean.headerText = explain
                    // In the ended state the explanation goes at index 0, above the title row, and
                    // has no add or footer rows after it.
                    mAdapter?.addData(0, footBean)
                }
            }

        }
        // Brings selectedAwards back in step with the rows that were just built.
        checkSelectedPost()
    }

    //比赛结束，没评奖是填充视图
    private fun checkNoAward(awards: List<ContestAwardBean.Award>?): Boolean {
        // Returns true for a null or empty list, or when no award has a non-empty work list.
        if (awards.isNullOrEmpty())
            return true
        var rel = true
        for (item in awards) {
            if (!item.list.isNullOrEmpty())
                rel = false
        }
        return rel
    }

    override fun contestAwardAnnouncementFailed() {
        stateview.setViewState(MultiStateView.VIEW_STATE_ERROR)
    }

    override fun loginOk() {
        mPresenter?.contestAwardAnnouncement(id)
    }

    fun postAwards(timeOutFinish: Boolean = false) {
        val postBody = AwardPostBody()
        postBody.selectionInstructions = explain
        for (award in selectedAwards) {
            val awardPost = AwardPostBody.Award()
            awardPost.name = award.name
            awardPost.brief = award.brief
            // Joins the post ids of the works with commas. For example, works with postsId 11 and
            // 12 give "11,12", and a null list gives null.
            awardPost.workIds = award.list?.joinToString(",") { it.postsId.toString() }
            postBody.awards.add(awardPost)
        }
        mPresenter?.contestAwardPost(postBody, id, timeOutFinish)
    }

    override fun postAwardSuccess(timeOutFinish: Boolean) {
        // The screen closes after a successful post whatever timeOutFinish is.
        finish()
    }

    //评奖完成后，点击联系管理员
    override fun getContactClick() {
        MaterialDialog.Builder(this)
                .content(R.string.dialog_send_contact_msg)
                .positiveText(R.string.home_picture_reply_send)
                .negativeText(R.string.action_cancel)
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }.onPositive { dialog, _ ->
                    dialog.dismiss()
                    mPresenter?.remindContactInfo(id)
                }
                .build().show()
    }

    override fun goSetexplain(parentPos: Int) {
        val intent = Intent(this, ContestBriefAct::class.java).apply {
            putExtra("data", explain)
            // The explanation editor is always opened with the PROCESS_AWARD type.
            putExtra("type", PROCESS_AWARD)
        }
        startActivityForResult(intent, REQUESTCODE_EXPLAIN)
    }

    override fun deleteAward(parentPos: Int) {
        mAdapter?.remove(parentPos)
        checkSelectedPost()
        // The done button stays enabled while an explanation exists or any award row remains, even
        // if that award holds no works.
        checkDoneEnable(!TextUtils.isEmpty(explain) || !selectedAwards.isEmpty())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed child activities change nothing.
        if (Activity.RESULT_OK != resultCode)
            return
        when (requestCode) {
            REQUESTCODE_SELECT -> {
                val selected = data?.getSerializableExtra("select")
                // Only Award items from the returned list are kept, and they replace the current
                // selection completely.
                if (selected is List<*>) {
                    selectedAwards.clear()
                    for (item in selected) {
                        if (item is ContestAwardBean.Award) {
                            selectedAwards.add(item)
                        }
                    }
                }
                checkDoneEnable()
                // Redraws every row from the returned selection, reusing the stored publish time,
                // explanation and status. checkSelectedPost then rebuilds selectedAwards from the
                // new rows.
                contestAwardAnnouncementSuccess(ContestAwardBean(selectedAwards, publishTime, explain, status), false)
                checkDoneEnable()
            }
            REQUESTCODE_EXPLAIN -> {
                // The explanation becomes null if the result has no "data" extra.
                explain = data?.getStringExtra("data")
                notifyFooter()
                checkDoneEnable()
            }
            REQUESTCODE_ADD_AWARD -> {
                // -1 is the default when the result carries no position, and in that case the
                // award is not inserted.
                val position = data?.getIntExtra("position", -1)
                val award = data?.getSerializableExtra("data") as ContestAwardBean.Award
                if (position == null || position != -1) {
                    mAdapter?.addData(position!!, award)
                    checkSelectedPost()
                }
                checkDoneEnable()
            }
            REQUESTCODE_MODIFY_AWARD -> {
                val position = data?.getIntExtra("position", -1)
                val award = data?.getSerializableExtra("data") as ContestAwardBean.Award
                if (position == null || position != -1) {
                    // Replaces the row at the position that modifyAwardClick sent out and that
                    // came back in the result.
                    mAdapter?.setData(position!!, award)
                    checkSelectedPost()
                }
                checkDoneEnable()
            }
        }
    }

    private fun notifyFooter() {
        // Assumes the last row is the footer, which only holds in the editable layout. With no
        // adapter, size falls back to 1, so index 0 is notified.
        val footer = mAdapter?.data?.last()
        footer?.headerText = explain
        val size = mAdapter?.data?.size ?: 1
        mAdapter?.notifyItemChanged(size - 1)
    }

    override fun addClick(parentPos: Int, childPos: Int) {
        val awardName = mAdapter?.data?.get(parentPos)?.name
        val intent = Intent(this, ContestAwardSelectAct::class.java).apply {
            putExtra("id", id)
            putExtra("name", awardName)
            // The award name and the current selection are passed on, so the selector can show
            // works that are already chosen.
            putExtra("select", selectedAwards as Serializable)
        }
        startActivityForResult(intent, REQUESTCODE_SELECT)
    }

    /**
     * Copies name and brief from each TYPE_AWARD row into a new Award and keeps only works that
     * have images. For example, an award with three works, one without images, yields two.
     */
    fun checkSelectedPost() {
        selectedAwards.clear()
        mAdapter?.data?.forEach {
            if (it?.type == ContestAwardBean.Award.TYPE_AWARD) {
                val award = ContestAwardBean.Award()
                award.name = it.name
                award.brief = it.brief
                award.list = arrayListOf()
                it.list?.forEach { work ->
                    if (!work.images.isNullOrEmpty())
                        award.list?.add(work)
                }
                selectedAwards.add(award)
            }
        }
        LogUtils.d("select=${selectedAwards}")
    }

    override fun addAwardClick(parentPos: Int) {
        val intent = Intent(this, ContestPrizeAddAct::class.java).apply {
            // The returned position is where the new award row will be inserted.
            putExtra("position", parentPos)
        }
        startActivityForResult(intent, REQUESTCODE_ADD_AWARD)
    }

    override fun modifyAwardClick(parentPos: Int) {
        val intent = Intent(this, ContestPrizeAddAct::class.java)
        val item = mAdapter?.data?.get(parentPos)
        // The row is sent to the editor, and the edited award replaces it at the same position.
        intent.putExtra("data", item as Serializable?)
        intent.putExtra("position", parentPos)
        startActivityForResult(intent, REQUESTCODE_MODIFY_AWARD)
    }

    override fun delete(parentPos: Int, childPos: Int) {
        val data = mAdapter?.data?.get(parentPos)
        // Removes the work at childPos from the award at parentPos, then refreshes every row.
        data?.list?.removeAt(childPos)
        mAdapter?.notifyDataSetChanged()
        checkSelectedPost()
        checkDoneEnable()
    }

    override fun previewClick(parentPos: Int, childPos: Int, bounds: Rect, child: View?) {
        val data = mAdapter?.data?.get(parentPos)
        val item: ContestAwardPostResult? = data?.list?.get(childPos)
        val imageList: MutableList<PreViewInfo> = ArrayList()
        if (item != null) {
            val images = item.images
            if (images != null) {
                // Builds one preview entry per image of the single tapped work. It prefers the
                // loader's cached URL over the middle-size URL, and every entry shares the tapped
                // view's bounds.
                for (path in images) {
                    val photo = PreViewInfo(path.photoMiddlelUrl)
                    photo.author = item.author
                    val url = UploadImageLoader.getUrl(path.photoMiddlelUrl)
                    photo.filePath = if (url.isNullOrEmpty()) path.photoMiddlelUrl else url
                    photo.bounds = bounds
                    photo.exifInfo = path.exifInfo
                    imageList.add(photo)
                }
            }
        }
        // The preview always starts at the first image of the work.
        val builder = GPreviewBuilder.from(this)
                .setData(imageList).setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .setExifShowListener {
                    AnalyticsUtils.getInstance().logEvent("EXIF_Click")
                }.shareAnimation(child).setSingleShowType(false).setSingleFling(true)
        builder.start()
    }

    override fun onBackPressed() {
        // An enabled done button is treated as unsaved edits, so leaving the screen needs
        // confirmation.
        if (btn_right.isEnabled) {
            MaterialDialog.Builder(this)
                    .positiveText(R.string.string_stop)
                    .content(getString(R.string.contest_award_post_back))
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        super.onBackPressed()
                    }
                    .onNegative { dialog, _ -> dialog.dismiss() }
                    .negativeText(R.string.action_cancel)
                    .build().show()
        } else {
            super.onBackPressed()
        }
    }

    override fun showLoading() {
        // Once the contest has ended and pull-to-refresh is on, loading shows the refresh spinner
        // instead of the base activity's indicator.
        if (swipeRefreshLayout.isEnabled) {
            swipeRefreshLayout?.isRefreshing = true
        } else
            super.showLoading()
    }

    override fun dismissLoading() {
        if (swipeRefreshLayout.isEnabled) {
            swipeRefreshLayout?.isRefreshing = false
        } else
            super.dismissLoading()
    }
}
