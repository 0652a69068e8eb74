/*
 * Runs a contest search screen. Each edit in the search field, or the keyboard's search action,
 * sends the text to the presenter's searchComposite, which answers through compositeSearchSuccess
 * or compositeSearchFailed. A successful answer is split into up to three sections of contests and
 * handed to SearchContestAdapter. The activity registers with EventBus in initView and unregisters
 * in onDestroy. While registered, ContestChangeEvent messages edit or remove the rows already on
 * screen, and FinishTaskEvent closes the screen.
 */
package com.caldebex.photon.ui.contest

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.caldebex.photon.R
import com.caldebex.photon.contract.MyContestContract
import com.caldebex.photon.event.ContestChangeEvent
import com.caldebex.photon.event.FinishTaskEvent
import com.caldebex.photon.presenter.MyContestPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.contest.bean.CompositeResult
import com.caldebex.photon.ui.contest.bean.ContestCompositeBean
import com.caldebex.photon.utils.SimpleTextWatcher
import com.caldebex.photon.widget.XEditText
import com.kennyc.view.MultiStateView
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class ContestSearchCompositeAct : PBaseActivity<MyContestPresenter>(), MyContestContract.View {


    /**
     * Created in initrecyclerView, which runs from initView, so it stays null before that and
     * every use goes through a safe call.
     */
    var mAdapter: SearchContestAdapter? = null
    override fun createPresenter(): MyContestPresenter {
        return MyContestPresenter(this)

    }

    override fun initView() {
        EventBus.getDefault().register(this)
        initrecyclerView()
        // A search starts on every text change. Clearing the field does not show the empty state:
        // it switches to content and shows an empty list.
        findViewById<XEditText>(R.id.et_search_input).addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_CONTENT
                    mAdapter?.replaceData(java.util.ArrayList())
                } else {
                    startSearch(s.toString())
                }
            }
        })

        // The empty and error layouts come from the state view, and their inner ids are looked up
        // in com.valvarel.pixbe.R, not the app's own R.
        val viewRisky = findViewById<MultiStateView>(R.id.stateview).getView(MultiStateView.VIEW_STATE_EMPTY)
        val emptyTv = viewRisky?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)
        emptyTv?.text = getString(R.string.contest_search_empty)


        val errorView: View? = findViewById<MultiStateView>(R.id.stateview).getView(MultiStateView.VIEW_STATE_ERROR)
        // The retry button on the error view searches again with whatever text is in the field
        // now. It calls the presenter directly, passing a nullable string, instead of going
        // through startSearch.
        errorView?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {

            mPresenter?.searchComposite(findViewById<XEditText>(R.id.et_search_input).text?.toString())


        }

        findViewById<TextView>(R.id.tv_search_cancel).setOnClickListener {
            finish()
        }


        findViewById<XEditText>(R.id.et_search_input).requestFocus()
        // The lambda ends with false, so the editor action is reported as not handled, even after
        // a search has started.
        findViewById<XEditText>(R.id.et_search_input).setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                KeyboardUtils.hideSoftInput(this)
                startSearch(findViewById<XEditText>(R.id.et_search_input).text.toString());

            }
            false
        }
    }


    fun startSearch(word: String) {
        mPresenter?.searchComposite(word)


    }

    override fun setContentViewId(): Int {
        return R.layout.activity_contest_search_composite
    }


    private fun initrecyclerView() {
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        mAdapter = SearchContestAdapter()
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter

    }

    /**
     * Any FinishTaskEvent closes this screen as if Back were pressed.
     */
    @Subscriber
    fun exitMy(event: FinishTaskEvent) {
        onBackPressed()
    }


    override fun compositeSearchFailed() {
        findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_ERROR
    }

    override fun compositeSearchSuccess(data: ContestCompositeBean?, words: String?) {
        val currentText = findViewById<XEditText>(R.id.et_search_input).text?.toString()
        // Drops stale replies. If the field is now empty, or the reply's words differ from the
        // current text, nothing changes. For example, a reply for "ab" that arrives after the user
        // typed "abc" is ignored. A reply with null words is accepted whenever the field has text.
        if (currentText.isNullOrEmpty() || (words != null && words != currentText)) {
            return
        }


        if (data == null) {
            findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_EMPTY
            return
        }
        // Null and empty lists count the same here. Only when all three are missing does the empty
        // state show.
        if (data.collectContests.isNullOrEmpty() && data.contests.isNullOrEmpty() && data.otherContests.isNullOrEmpty()) {
            findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_EMPTY
            return
        }
        findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_CONTENT

        var compositeList = ArrayList<CompositeResult>()


        // Sections are added in a fixed order: contests (TYPE_CREATE), then collectContests, then
        // otherContests. Empty ones are skipped, so with only collected and other results the
        // adapter gets two items.
        if (!data.contests.isNullOrEmpty()) {
            val notfiyComposite = CompositeResult()
            notfiyComposite.type = notfiyComposite.TYPE_CREATE
            notfiyComposite.list?.addAll(data.contests!!)
            compositeList.add(notfiyComposite)

        }
        if (!data.collectContests.isNullOrEmpty()) {
            val notfiyComposite = CompositeResult()
            notfiyComposite.type = notfiyComposite.TYPE_COLLEC
            notfiyComposite.list?.addAll(data.collectContests!!)
            compositeList.add(notfiyComposite)
        }

        if (!data.otherContests.isNullOrEmpty()) {
            val notfiyComposite = CompositeResult()
            notfiyComposite.type = notfiyComposite.TYPE_OTHER
            notfiyComposite.list?.addAll(data.otherContests!!)
            compositeList.add(notfiyComposite)

        }


        // The search word is set before replaceData so the rows bound by the new data can use it.
        mAdapter?.word = words
        mAdapter?.replaceData(compositeList)


    }

    @Subscriber
    fun contestChanged(event: ContestChangeEvent) {
        // The plain return statements leave contestChanged at the first match, because
        // forEachIndexed is inline. The a@ and b@ labels are never used.
        if (event.type == ContestChangeEvent.TYPE_DELETE) {

            // If the deleted contest is the only item in its section, the whole section row is
            // removed. Otherwise only the contest is taken out of the section's list, and that
            // section row is redrawn.
            mAdapter?.data?.forEachIndexed a@{ currentindex, it ->


                if (it?.list?.size == 1 && it.list?.get(0)?.id == event.id) {

                    mAdapter?.remove(currentindex)
                    return
                }


                //删除的联赛
                it?.list?.forEachIndexed b@{ index, contest ->


                    if (contest.id == event.id) {

                        mAdapter?.data?.get(currentindex)?.list?.removeAt(index)

                        mAdapter?.notifyItemChanged(currentindex)

                        return

                    }


                }

            }


        } else if (event.type == ContestChangeEvent.TYPE_RECREATE) {

            // For a recreated contest, reviewStatus and cancel are reset to 0. Privacy, brief,
            // image and title are copied only when the event carries a contestBean.
            mAdapter?.data?.forEachIndexed a@{ currentindex, it ->

                it.list?.forEachIndexed b@{ index, contest ->


                    if (contest.id == event.id) {
                        val changecontest = mAdapter?.data?.get(currentindex)?.list?.get(index)
                        changecontest?.reviewStatus = 0
                        changecontest?.cancel = 0

                        if (event?.contestBean != null) {
                            changecontest?.isPrivate = event!!.contestBean!!.isPrivate
                            changecontest?.brief = event!!.contestBean!!.brief
                            changecontest?.imgUrl = event!!.contestBean!!.imgUrl
                            changecontest?.title = event!!.contestBean!!.title

                        }



                        // A whole section is one adapter item, so changing a single contest
                        // redraws its section by section index.
                        mAdapter?.notifyItemChanged(currentindex)

                        return

                    }


                }

            }

        } else if (event.type == ContestChangeEvent.TYPE_CANCEL) {

            mAdapter?.data?.forEachIndexed a@{ currentindex, it ->

                it.list?.forEachIndexed b@{ index, contest ->


                    if (contest.id == event.id) {
                        val changecontest = mAdapter?.data?.get(currentindex)?.list?.get(index)
                        // The cancel flag is taken from the event's bean. If the bean or its value
                        // is missing, it falls back to 0.
                        changecontest?.cancel = event?.contestBean?.cancel ?: 0


                        mAdapter?.notifyItemChanged(currentindex)

                        return

                    }


                }

            }

        } else if (event.type == ContestChangeEvent.TYPE_END) {

            mAdapter?.data?.forEachIndexed a@{ currentindex, it ->

                it.list?.forEachIndexed b@{ index, contest ->


                    if (contest.id == event.id) {
                        val changecontest = mAdapter?.data?.get(currentindex)?.list?.get(index)
                        // For an ended contest, only cancel is reset to 0 before the section is
                        // redrawn.
                        changecontest?.cancel = 0


                        mAdapter?.notifyItemChanged(currentindex)

                        return

                    }


                }

            }

        }
    }


    override fun onDestroy() {
        // Unregistering here keeps EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
