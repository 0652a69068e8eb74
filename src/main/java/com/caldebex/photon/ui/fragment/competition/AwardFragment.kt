/*
 * Shows a competition's award list under a header built from the fragment arguments, paged through
 * the adapter's load-more footer. initView must run first: it registers for EventBus, creates the
 * adapter, wires load-more to loadData(false) and the retry button to refresh, and builds the
 * header. Results arrive in loadAwardSuccess and loadAwardFailed, which fill the adapter and pick
 * the content, empty or error state. DeletePictureEvent messages drop matching records from the
 * list, and onDestroy unregisters the subscriber.
 */
package com.caldebex.photon.ui.fragment.competition

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldebex.photon.R
import com.caldebex.photon.event.DeletePictureEvent
import com.caldebex.photon.model.bean.ContestAward
import com.caldebex.photon.ui.activity.RecordDetailActivity
import com.caldebex.photon.ui.adapter.AwardAdapter
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.fragment_competition_award.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class AwardFragment : BaseCompetitionFragment() {
    /**
     * Created in initView; until then the null-safe calls below do nothing, and deletePicture
     * returns early.
     */
    var adapter: AwardAdapter? = null
    /**
     * Copied from the official argument in initView; it decides whether an empty refresh shows the
     * empty state.
     */
    var isOfficial = false

    override fun getType() = "award"

    override fun setFragmentView(): Int {
        return R.layout.fragment_competition_award
    }

    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        recycler_view.layoutManager = LinearLayoutManager(activity)
        adapter = AwardAdapter()
        recycler_view.adapter = adapter
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            loadData(false)
        }, recycler_view)

        state_view?.getView(MultiStateView.VIEW_STATE_ERROR)
            ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
                refresh()
            }

        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            LogUtils.dTag("AwardFragment", "item click position = $position")
            // A tap opens the record detail screen with the item's account and permlink as extras.
            adapter?.getItem(position)?.let { item ->
                val intent = Intent(activity, RecordDetailActivity::class.java)
                intent.putExtra("author", item.account)
                intent.putExtra("permlink", item.permlink)
                activity?.startActivity(intent)
            }
        }

        val title = arguments?.getString("title") ?: ""
        val des = arguments?.getString("awardDes") ?: ""
        val official = arguments?.getBoolean("official", false) ?: false
        isOfficial = official
        addHeader(title, des, official)

        state_view.getView(MultiStateView.VIEW_STATE_EMPTY)
            ?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.text = getString(R.string.no_awards)
    }

    private fun addHeader(title: String, des: String, isOfficial: Boolean) {
        // Looks for header views that were already added, so a second call, as from notifyHead,
        // updates them in place. A header is inflated only when none is found, which includes the
        // case where it was removed below.
        var desTv = adapter?.headerLayout?.findViewById<TextView>(R.id.header_competition_award_title)
        var titleTv = adapter?.headerLayout?.findViewById<TextView>(androidx.room.R.id.title)
        if (desTv == null) {
            val view = LayoutInflater.from(viewContext).inflate(R.layout.header_competition_award, recycler_view, false)
            desTv = view.findViewById(R.id.header_competition_award_title)
            titleTv = view.findViewById(androidx.room.R.id.title)
            adapter?.addHeaderView(view)
        }
        desTv?.text = des
        titleTv?.text = title

        // Official headers hide an empty title. Other headers always show a title and fall back to
        // the award explanation text when it is empty.
        if (isOfficial) {
            if (title.isEmpty()) {
                titleTv?.visibility = View.GONE
            } else {
                titleTv?.visibility = View.VISIBLE
            }
        } else {
            titleTv?.visibility = View.VISIBLE
            if (title.isEmpty()) {
                titleTv?.text = getString(R.string.award_explain)
            }
        }
        // With both texts empty there is nothing to show, so the header is dropped.
        if (desTv?.text.isNullOrEmpty() && titleTv?.text.isNullOrEmpty()) {
            adapter?.removeAllHeaderView()
        }
        adapter?.notifyDataSetChanged()
    }

    override fun loadAwardSuccess(refresh: Boolean, data: MutableList<ContestAward>?) {
        super.loadAwardSuccess(refresh, data)
        if (refresh) {
            adapter?.setNewData(data)
            // An empty first page shows the empty state only for official contests. For other
            // contests the content state stays, so the header remains on screen.
            if (data.isNullOrEmpty()) {
                if (isOfficial) {
                    state_view.viewState = MultiStateView.VIEW_STATE_EMPTY
                } else {
                    state_view.viewState = MultiStateView.VIEW_STATE_CONTENT
                }
            } else {
                state_view.viewState = MultiStateView.VIEW_STATE_CONTENT
            }
            // An empty page ends paging, and a non-empty one lets the next load-more run.
            if (data.isNullOrEmpty()) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.loadMoreComplete()
            }
        } else {
            if (!data.isNullOrEmpty()) {
                adapter?.addData(data)
            }
            if (data.isNullOrEmpty()) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.loadMoreComplete()
            }
            // After a load-more, the state follows the whole list rather than the page just
            // loaded.
            if (adapter?.data.isNullOrEmpty()) {
                state_view.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                state_view.viewState = MultiStateView.VIEW_STATE_CONTENT
            }
        }
    }

    override fun loadAwardFailed(errcode: String?) {
        super.loadAwardFailed(errcode)
        // The error state is shown only when no awards are loaded. Otherwise the list stays and
        // the footer shows the load failure.
        if (adapter?.data.isNullOrEmpty()) {
            state_view.viewState = MultiStateView.VIEW_STATE_ERROR
        } else {
            state_view.viewState = MultiStateView.VIEW_STATE_CONTENT
        }
        adapter?.loadMoreFail()
    }

    @Subscriber
    fun deletePicture(event: DeletePictureEvent) {
        if (adapter == null) {
            return
        }
        // Removes the first record whose account and permlink both match the event. The break
        // stops the loop right after the adapter changes the list being walked.
        if (adapter?.data?.size ?: 0 > 0) {
            adapter?.data?.let { list ->
                for (record in list) {
                    if (record.account == event.author && record.permlink == event.permlink) {
                        val index = list.indexOf(record)
                        if (index != -1) {
                            adapter?.remove(index)
                            break
                        }
                    }
                }
            }
        }
        val list = adapter?.data
        // An emptied list shows the empty state, even for non-official contests.
        if (list != null && list.size <= 0) {
            state_view?.viewState = MultiStateView.VIEW_STATE_EMPTY
        } else {
            state_view?.viewState = MultiStateView.VIEW_STATE_CONTENT
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Updates the header texts later; null texts become empty strings.
     */
    fun notifyHead(title: String?, awardDes: String?, isOfficial: Boolean) {
        addHeader(title ?: "", awardDes ?: "", isOfficial)
    }
}
