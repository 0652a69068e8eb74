/*
 * Lets the user pick contest posts for one award and hands the picks back to the calling screen.
 * The award's name and any earlier picks arrive in the intent. Picks live in selectedAwards, where
 * each award holds its own posts, and this screen edits only the award whose name equals name. The
 * three filters (recommend, time order, interest group) and swipe-to-refresh all reload the first
 * page through the presenter with the current filter fields. Scrolling to the end asks for the
 * next page with refresh false. Presenter callbacks fill the staggered grid and mark posts that
 * are already picked, and the done button returns selectedAwards as the "select" result.
 */
package com.caldebex.photon.ui.contest

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.glide.UploadImageLoader
import com.caldebex.photon.contract.MyContestContract
import com.caldebex.photon.imagepreview.GPreviewBuilder
import com.caldebex.photon.model.bean.BaseResponseListBean
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.model.bean.PreViewInfo
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.presenter.MyContestPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.activity.UserPublishInterestGroupsActivity
import com.caldebex.photon.ui.contest.adapter.AwardSelectAdapter
import com.caldebex.photon.ui.contest.bean.ContestAwardBean
import com.caldebex.photon.ui.contest.bean.ContestAwardPostResult
import com.caldebex.photon.ui.photo.StaggeredItemDecoration
import com.caldebex.photon.utils.FastClickUtils
import com.caldebex.photon.widget.DynamicHeightImageView
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_contest_award_select.*
import java.io.Serializable

/**
 * Implements the presenter's view callbacks and the adapter's SelectListener, which receives item
 * taps and preview requests.
 */
class ContestAwardSelectAct : PBaseActivity<MyContestPresenter>(), MyContestContract.View,
    AwardSelectAdapter.SelectListener {

    /**
     * Contest id from the intent, passed to every post request.
     */
    var id: String? = null
    /**
     * Award name from the intent; awards in selectedAwards are compared with it to decide which
     * one this screen edits.
     */
    var name: String? = null
    var mAdapter: AwardSelectAdapter? = null
    /**
     * Awards with their picked posts, copied from the intent's "select" extra. The whole list is
     * returned, including awards this screen does not edit.
     */
    var selectedAwards: MutableList<ContestAwardBean.Award> = mutableListOf()
    /**
     * Recommend filter sent as is: null means all posts, and 0 and 1 are the other two popup
     * options.
     */
    var recommend: Int? = null
    /**
     * Time order: 1 is the ll_time_order option and the default; 0 is ll_time_hot.
     */
    var timesort: Int = 1
    /**
     * Group filter; it starts as an empty string and becomes null when the group picker returns no
     * group.
     */
    var group: String? = ""
    override fun setContentViewId(): Int {
        return R.layout.activity_contest_award_select
    }

    override fun createPresenter(): MyContestPresenter? {
        return MyContestPresenter(this)
    }

    override fun initView() {
        // Must run before the first request, because the request needs id and the marking of
        // loaded posts needs name and selectedAwards.
        handlerIntent()
        title_view.text = getString(R.string.contest_award_select_title)
        back_button.setOnClickListener {
            if (FastClickUtils.safeClick()) {
                finish()
            }
        }
        // First-page load; loadContestPostSuccess or loadContestPostFailed reports the outcome.
        mPresenter?.getContestPost(true, id, group, recommend, timesort)
        swipeRefreshLayout.setOnRefreshListener {
            onrefresh()
        }
        // The retry button on the error view repeats the first-page load with the current filters.
        stateview.getView(MultiStateView.VIEW_STATE_ERROR)
            ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            ?.setOnClickListener {
                mPresenter?.getContestPost(true, id, group, recommend, timesort)
            }
        initrecyclerView()

        btn_right.setOnClickListener {
            val intent = Intent()
            // selectedAwards is created by mutableListOf, which is an ArrayList on the JVM, so the
            // cast to Serializable holds.
            intent.putExtra("select", selectedAwards as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        tv_filter_recommend.setOnClickListener {
            showRecommendPop()
        }
        tv_filter_timesort.setOnClickListener {
            showTimeSortPop()
        }

        // Result comes back in onActivityResult with request code 256
        tv_filter_group.setOnClickListener {
                this.startActivityForResult(UserPublishInterestGroupsActivity.genContestSelect(this, Session.tryToGetAccount(), group), 256)
        }
        stateview.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.run {
            text = getString(R.string.contest_select_no_post);
        }
    }

    /**
     * Reloads from the first page using whatever the filter fields hold now, so callers set the
     * fields before calling it.
     */
    private fun onrefresh() {
        mPresenter?.getContestPost(true, id, group, recommend, timesort)
    }

    private fun showTimeSortPop() {
        val popView = View.inflate(this, R.layout.pop_contest_selsct_time_order, null)
        val popupWindow = PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        // Marks the current order in the popup before it is shown.
        setTimePopVisible(timesort, popView)
        popView.findViewById<LinearLayout>(R.id.ll_time_order)?.apply {
            setOnClickListener {
                setTimePopVisible(1, popView)
                popupWindow.dismiss()
                onrefresh()
            }
        }
        popView.findViewById<LinearLayout>(R.id.ll_time_hot)?.apply {
            setOnClickListener {
                setTimePopVisible(0, popView)
                popupWindow.dismiss()
                onrefresh()
            }
        }
        popupWindow.setBackgroundDrawable(null)
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // Dismissing the popup by either option or an outside tap restores full window opacity.
        popupWindow.setOnDismissListener {
            val attributes = window.attributes
            attributes.alpha = 1f
            window.attributes = attributes
        }
        // Places the popup under the label: top gravity, x 0, and y at the label's on-screen
        // bottom edge plus 9dp.
        val rect = Rect()
        tv_filter_timesort.getGlobalVisibleRect(rect)
        popupWindow.showAtLocation(tv_filter_timesort,
            Gravity.TOP, 0, rect.bottom + SizeUtils.dp2px(9f))
        // Dims the activity window to 80% opacity while the popup is open.
        val attributes = window.attributes
        attributes.alpha = 0.8f
        window.attributes = attributes
    }

    /**
     * Shows the check mark for sort, stores it in timesort and relabels the filter. Any value
     * other than 1 gets the contest_select_order_time label.
     */
    private fun setTimePopVisible(sort: Int, popView: View) {
        val iv_order_time = popView.findViewById<ImageView>(R.id.order_time_check)
        val iv_order_hot = popView.findViewById<ImageView>(R.id.order_hot_check)
        iv_order_time.visibility = if (sort == 1) View.VISIBLE else View.GONE
        iv_order_hot.visibility = if (sort == 0) View.VISIBLE else View.GONE
        timesort = sort
        tv_filter_timesort.text =
            getString(if (sort == 1) R.string.contest_select_reverse else R.string.contest_select_order_time)
    }


    /**
     * Same popup pattern as the time popup, but anchored 9dp below the label with showAsDropDown.
     */
    private fun showRecommendPop() {
        val popView = View.inflate(this, R.layout.pop_contest_selsct_recommend_order, null)
        val popupWindow = PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        setPopRecommendVisible(recommend, popView)
        popView.findViewById<View>(R.id.ll_all)?.apply {
            setOnClickListener {
                setPopRecommendVisible(null, popView)
                popupWindow.dismiss()
                onrefresh()
            }
        }
        popView.findViewById<View>(R.id.ll_recommend_hot)?.apply {
            setOnClickListener {
                setPopRecommendVisible(0, popView)
                popupWindow.dismiss()
                onrefresh()
            }
        }
        popView.findViewById<View>(R.id.ll_group)?.apply {
            setOnClickListener {
                setPopRecommendVisible(1, popView)
                popupWindow.dismiss()
                onrefresh()
            }
        }
        popupWindow.setBackgroundDrawable(null)
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setOnDismissListener {
            val attributes = window.attributes
            attributes.alpha = 1f
            window.attributes = attributes
        }
        popupWindow.showAsDropDown(tv_filter_recommend, 0, SizeUtils.dp2px(9f))
        val attributes = window.attributes
        attributes.alpha = 0.8f
        window.attributes = attributes
    }

    /**
     * Stores recommend and updates the marks and label. null shows the ll_all mark with
     * contest_all_post, 0 shows the recommend mark and 1 shows the group mark. Any other value
     * hides all three marks and falls back to contest_all_post.
     */
    fun setPopRecommendVisible(recommend: Int?, popView: View) {
        val iv_order_all = popView.findViewById<ImageView>(R.id.order_all_check)
        val iv_order_recommend = popView.findViewById<ImageView>(R.id.order_recommend_check)
        val iv_order_grooup = popView.findViewById<ImageView>(R.id.order_group_check)
        iv_order_all.visibility = if (recommend == null) View.VISIBLE else View.GONE
        iv_order_recommend.visibility =
            if (recommend == null) View.GONE else if (recommend == 0) View.VISIBLE else View.GONE
        iv_order_grooup.visibility =
            if (recommend == null) View.GONE else if (recommend == 1) View.VISIBLE else View.GONE
        this.recommend = recommend

        tv_filter_recommend.text =
            if (recommend == null) getString(R.string.contest_all_post) else if (recommend == 0) getString(
                R.string.contest_select_recommend) else if (recommend == 1) getString(
                R.string.contest_select_sort_group) else getString(R.string.contest_all_post)
    }

    /**
     * Copies only Award elements from the "select" extra, so a missing or non-list extra leaves
     * selectedAwards empty. This runs before initrecyclerView, so here checkDoneEnable updates
     * only the button while mAdapter is still null.
     */
    private fun handlerIntent() {
        id = intent.getStringExtra("id")
        name = intent.getStringExtra("name")
        val select = intent.getSerializableExtra("select")
        LogUtils.d("id=$id name=$name select=$select")
        if (select is List<*>) {
            select.forEach {
                if (it is ContestAwardBean.Award) {
                    selectedAwards.add(it)
                }
            }
        }
        checkDoneEnable()
    }

    /**
     * Two-column vertical staggered grid with 11dp spacing; reaching the end appends the next page
     * through the presenter.
     */
    private fun initrecyclerView() {
        mAdapter = AwardSelectAdapter()
        mAdapter?.listener = this
        recycler_view.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recycler_view.adapter = mAdapter
        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                mPresenter?.getContestPost(false, id, group, recommend, timesort)
            }
        })
        val itemDecoration = StaggeredItemDecoration(SizeUtils.dp2px(11f).toFloat(), SizeUtils.dp2px(11f).toFloat())
        itemDecoration.needCheckType(false)
        recycler_view.addItemDecoration(itemDecoration)
    }

    override fun loadContestPostSuccess(it: BaseResponseListBean<ContestAwardPostResult>,
                                        refresh: Boolean) {
        stateview.viewState = MultiStateView.VIEW_STATE_CONTENT
        it.list?.forEach { result ->
            result.isPrize = 0
            result.currentCheck = true
            // Posts already chosen for another award are marked and locked
            selectedAwards.forEach {
                if (it.name == this.name) {
                    if ((it.list?.indexOf(result) ?: -1) > -1) {
                        result.isPrize = 1
                    }
                } else {
                    if ((it.list?.indexOf(result) ?: -1) > -1) {
                        result.currentCheck = false
                        result.isPrize = 1
                    }
                }
            }
        }
        // A refresh replaces the grid; otherwise the page is appended.
        if (refresh) {
            mAdapter?.setNewData(it.list)
        } else {
            mAdapter?.addData(it.list)
        }
        // An empty or null page ends load-more; otherwise the adapter may request another page.
        if (it.list.isNullOrEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }

        // Checked after adding, so an empty later page alone does not show the empty state, only
        // an empty grid overall.
        if (mAdapter?.data.isNullOrEmpty()) {
            stateview.viewState = MultiStateView.VIEW_STATE_EMPTY
        }

    }

    /**
     * The error view carries the retry button wired in initView.
     */
    override fun loadContestPostFailed() {
        stateview.viewState = MultiStateView.VIEW_STATE_ERROR
    }

    /**
     * The swipe-refresh spinner doubles as the loading indicator for every request.
     */
    override fun showLoading() {
        swipeRefreshLayout.isRefreshing = true
    }

    override fun dismissLoading() {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * check is the item's state before the tap, so the new state is its inverse. Example: tapping
     * an unpicked post (check false) adds it to the award whose name equals name, creating that
     * award's list if it is null. Tapping a picked post removes every entry with the same postsId.
     * The item then redraws and the button recounts.
     */
    override fun checked(check: Boolean, position: Int) {
        val isSelected = !check
        val result = mAdapter?.data?.get(position) ?: return
        selectedAwards.forEach {
            if (it.name == this.name) {
                if (isSelected) {
                    if (it.list == null) {
                        it.list = mutableListOf()
                    }
                    it.list?.add(result)
                } else {
                    it.list?.removeAll { contestAwardPost ->
                        contestAwardPost.postsId == result.postsId
                    }
                }
            }
        }
        result.isPrize = if (isSelected) 1 else 0
        mAdapter?.notifyItemChanged(position)
        checkDoneEnable()
    }

    /**
     * The label shows how many posts this screen's award holds, and the button is enabled only
     * when that count is above zero. Example: 3 posts give complete_count with 3, yellow text and
     * an enabled button. The same count goes to the adapter as currentSelectCount. If no award
     * matches name, the button keeps its previous state.
     */
    private fun checkDoneEnable() {
        if (selectedAwards.isEmpty()) {
            btn_right.text = getString(R.string.complete_count, 0)
            btn_right.isEnabled = false
            btn_right.setTextColor(resources.getColor(R.color.color_a0a0a0))
        } else {
            selectedAwards.forEach {
                if (it.name == this.name) {
                    mAdapter?.currentSelectCount = it.list?.size ?: 0
                    btn_right.text = getString(R.string.complete_count, it.list?.size ?: 0)
                    if (it.list.isNullOrEmpty()) {
                        btn_right.isEnabled = false
                        btn_right.setTextColor(resources.getColor(R.color.color_a0a0a0))
                    } else {
                        btn_right.isEnabled = true
                        btn_right.setTextColor(resources.getColor(R.color.color_ffc627))
                    }
                }
            }
        }
    }

    /**
     * Opens a preview of the tapped post's images, starting at the first image. Each image uses
     * UploadImageLoader.getUrl on the middle URL, or the middle URL itself when that result is
     * null or empty. All images share the tapped view's bounds for the entry animation.
     */
    override fun privView(position: Int, rect: Rect, imageView: DynamicHeightImageView) {
        val data = mAdapter?.data?.get(position)
        val previewInfoList = mutableListOf<PreViewInfo>()
        data?.images?.forEach {
            val preViewInfo = PreViewInfo(it.photoMiddlelUrl)
            preViewInfo.author = data.author
            var photoAllUrl: String? =
                    UploadImageLoader.getUrl(it.photoMiddlelUrl)
            if (photoAllUrl.isNullOrEmpty()) {
                photoAllUrl = it.photoMiddlelUrl
            }
            preViewInfo.filePath = photoAllUrl
            preViewInfo.setBounds(rect)
            preViewInfo.exifInfo = it.exifInfo
            previewInfoList.add(preViewInfo)
        }

        GPreviewBuilder.from(this).setData(previewInfoList).setCurrentIndex(0)
            .setType(GPreviewBuilder.IndicatorType.Dot).setExifShowListener {
                // Logs EXIF_Click each time the preview's EXIF listener fires.
                AnalyticsUtils.getInstance().logEvent("EXIF_Click")
            }.shareAnimation(imageView).setSingleShowType(false).setSingleFling(true)
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the group filter stays as it was.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // The first returned group's groupName becomes the filter and its groupNickname
            // becomes the label. An empty or missing list sets the filter to null and restores the
            // default label. Both paths reload the first page.
            256 -> {
                val results: ArrayList<InterestGroups>? =
                    data?.getParcelableArrayListExtra("selectGroups")
                if (results != null && results.isNotEmpty()) {
                    group = results[0].groupName
                    onrefresh()
                    tv_filter_group.text = results[0].groupNickname
                } else {
                    group = null
                    onrefresh()
                    tv_filter_group.text = getString(R.string.contest_select_filter_group)
                }
            }

        }
    }
}
