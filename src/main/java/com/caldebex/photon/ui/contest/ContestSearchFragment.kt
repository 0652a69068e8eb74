/*
 * Shows contests that match a search word and keeps the loaded rows in step with
 * ContestChangeEvent broadcasts. The presenter loads and refreshes the data. The fragment's
 * subscriber then edits, inserts or removes adapter rows in place. It registers with the event bus
 * in initView and unregisters in onDestroyView. The presenter gets the fragment arguments only on
 * first visibility, just before its first refresh.
 */
package com.caldebex.photon.ui.contest

import android.os.Bundle
import com.caldebex.photon.contract.ContestSearchContract
import com.caldebex.photon.event.ContestChangeEvent
import com.caldebex.photon.presenter.SearchContestPresenter
import com.caldebex.photon.ui.contest.bean.ContestBean
import com.caldebex.photon.ui.fragment.SimpleListFragment
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class ContestSearchFragment : SimpleListFragment<ContestBean, MyContestAdapter, SearchContestPresenter>(), ContestSearchContract.View {

    /**
     * Created once with the fragment, so every getAdapter call returns this same instance. Each
     * call rewrites word from the arguments and falls back to "" when the argument is absent.
     */
    var mAdapter = MyContestAdapter()

    override fun getAdapter(): MyContestAdapter {
        mAdapter.word = arguments?.getString("word") ?: ""
        return mAdapter
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        super.initView()
    }

    override fun createPresenter(): SearchContestPresenter = SearchContestPresenter(this)

    override fun onFirstUserVisible() {
        // initArguments has to run before refresh so that the first load already sees the passed
        // word and type.
        mPresenter?.initArguments(arguments)
        mPresenter?.refresh()
        super.onFirstUserVisible()
    }

    fun refresh() {
        mPresenter?.refresh()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }


    /**
     * Branches on event.type. The first five branches find rows by a non-null id equal to event.id
     * and act only on the first match. Types not listed here are ignored.
     */
    @Subscriber
    fun contestChanged(event: ContestChangeEvent) {
        if (event.type == ContestChangeEvent.TYPE_DELETE) {
            mAdapter?.data?.forEachIndexed { index, any ->
                if (any.id != null && any.id == event.id) {
                    mAdapter?.remove(index)
                    checkEmpty()
                    // the list was modified, so iteration must stop here
                    return
                }
            }
        } else if (event.type == ContestChangeEvent.TYPE_RECREATE) {
            mAdapter.data.forEachIndexed { index, any ->
                if (any.id != null && any.id == event.id) {
                    val contest = mAdapter.data[index]
                    // Recreating resets reviewStatus and cancel to 0. It copies privacy, brief,
                    // image and title only when the event carries a bean.
                    contest?.reviewStatus = 0
                    contest?.cancel = 0
                    if (event.contestBean != null) {
                        contest?.isPrivate = event.contestBean!!.isPrivate
                        contest?.brief = event.contestBean!!.brief
                        contest?.imgUrl = event.contestBean!!.imgUrl
                        contest?.title = event.contestBean!!.title
                    }
                    mAdapter.notifyItemChanged(index)
                    return
                }
            }
        } else if (event.type == ContestChangeEvent.TYPE_CANCEL) {
            mAdapter.data.forEachIndexed { index, any ->
                if (any.id != null && any.id == event.id) {
                    val contest = mAdapter.data[index]
                    // Without a bean in the event, cancel falls back to 0.
                    contest?.cancel = event?.contestBean?.cancel ?: 0
                    mAdapter.notifyItemChanged(index)
                    return
                }
            }
        } else if (event.type == ContestChangeEvent.TYPE_END) {
            mAdapter.data.forEachIndexed { index, any ->
                if (any.id != null && any.id == event.id) {
                    val contest = mAdapter.data[index]
                    contest?.cancel = 0
                    mAdapter.notifyItemChanged(index)
                    return
                }
            }
        } else if (event.type == ContestChangeEvent.TYPE_COLLECT) {
            // A collected contest is put at the top of the list only when the presenter type is 1
            // and the event carries a bean.
            if (mPresenter.type == 1 && event.contestBean != null) {
                mAdapter.addData(0, event.contestBean!!)
                checkEmpty()
            }
        } else if (event.type == ContestChangeEvent.TYPE_CANCELCOLLECT) {
            if (mPresenter.type == 1) {
                mAdapter?.data?.forEachIndexed { index, it ->
                    if (event.id == it.id) {
                        mAdapter?.remove(index)
                        checkEmpty()
                        // the list was modified, so iteration must stop here
                        return
                    }
                }
            }
        }
    }
}
