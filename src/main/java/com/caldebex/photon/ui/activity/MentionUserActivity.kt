/*
 * Lets the user pick up to 10 users to mention from a followed-users list and returns them to the
 * caller. The presenter fills the screen through addUserFollowData (full or searched list) and
 * addRecentContracts (a header row of recent contacts), after loadList and findUserByKey.
 * Selection lives in three places that are kept in step: the isSelect flag on each MentionBean,
 * mSelectedList (shown as chips in the horizontal list) and the matching bean in mRecentData.
 * Pressing the next-step button passes the selection to handRecentContract, then returns it under
 * the "data" extra with RESULT_OK.
 */
package com.caldebex.photon.ui.activity

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.contract.MentionUserContract
import com.caldebex.photon.model.bean.MentionBean
import com.caldebex.photon.presenter.MentionUserPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.adapter.MentionUserAdapter
import com.caldebex.photon.ui.adapter.MentionUserSelectedAdapter
import com.caldebex.photon.ui.adapter.provider.SelectionBean
import com.caldebex.photon.utils.PixbeToastUtils
import com.jess.arms.utils.LogUtils

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_mention_user.*

class MentionUserActivity : PBaseActivity<MentionUserPresenter>(), MentionUserContract.View, TextWatcher {

    // Looked up with findViewById on every access instead of being cached, and null when the
    // layout has no such id.
    private val toolbar: Toolbar?
        get() = findViewById(R.id.toolbar)

    private val toolbar_title: TextView?
        get() = findViewById(R.id.toolbar_title)

    private val btn_next_step: TextView?
        get() = findViewById(R.id.btn_next_step)

    private var headerView: View? = null
    private var recentRecycler: RecyclerView? = null
    // True while the follow list shows search results. After a pick in that state the query is
    // cleared and the overlay hidden.
    private var isSearch = false
    // Ordered by selection time, so the delete key removes the most recent pick. It is passed to
    // the chips adapter, which is notified after each change.
    private var mSelectedList = mutableListOf<MentionBean>()
    private var mSelectedAdapter: MentionUserSelectedAdapter? = null
    private var mRecentAdapter: MentionUserAdapter? = null
    // Kept as a field so handleIndexScroll can scroll with an offset on the same manager the
    // follow list uses.
    private val followLm: LinearLayoutManager = LinearLayoutManager(this)
    private var mFollowAdapter: MentionUserAdapter? = null
    // Filled only by the first non-empty list given to addRecentContracts. Its flags are mirrored
    // from the follow list by updateRecent.
    private var mRecentData = mutableListOf<MentionBean>()

    override fun setContentViewId(): Int {
        return R.layout.activity_mention_user
    }

    override fun createPresenter(): MentionUserPresenter? {
        return MentionUserPresenter(this)
    }

    override fun initView() {

        toolbar?.setNavigationIcon(R.drawable.back_icon)
        toolbar?.title = ""
        toolbar_title?.text = getString(R.string.string_mention_user)
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener { killMyself() }

        btn_next_step?.visibility = View.VISIBLE
        btn_next_step?.setTextColor(ResourcesCompat.getColorStateList(resources, R.color.design_enable_or_not_text_color, null))
        // Runs before mSelectedAdapter exists, so the count is 0 and the button starts disabled
        // with the plain complete text.
        updateCount()
        btn_next_step?.setOnClickListener {
            // The presenter gets the selection before the result is set. The intent carries an
            // ArrayList built from mSelectedList.
            mPresenter?.handRecentContract(mSelectedList)
            val intent = Intent()
            intent.putParcelableArrayListExtra("data", ArrayList(mSelectedList))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        mention_list_follows?.layoutManager = followLm
        // Starts empty, and addUserFollowData replaces its data.
        mFollowAdapter = MentionUserAdapter(mutableListOf())
        mention_list_follows?.adapter = mFollowAdapter
        mFollowAdapter?.setOnItemClickListener { _, _, position -> handleFollowItemClick(position) }
        mention_index?.setOnLetterChangeListener { letter -> handleIndexScroll(letter) }
        // Any drag or fling hides the keyboard. An idle state does nothing.
        mention_list_follows?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtils.hideSoftInput(mention_list_follows)
                }
            }
        })

        val manager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mention_list_selected?.layoutManager = manager
        mSelectedAdapter = MentionUserSelectedAdapter(mSelectedList)
        mention_list_selected?.adapter = mSelectedAdapter
        mSelectedAdapter?.setOnItemClickListener { _, _, position ->
            handleSelectedItemClick(position)
        }

        //最近联系人数据
        mRecentAdapter = MentionUserAdapter(mutableListOf())
        // Inflated with no parent and attached only when there are recent contacts. The parent
        // check in addRecentContracts relies on this.
        headerView = layoutInflater.inflate(R.layout.head_mention, null, false)
        recentRecycler = headerView?.findViewById(R.id.head_mention_recent_list)
        recentRecycler?.adapter = mRecentAdapter

        mention_search?.addTextChangedListener(this)
        mPresenter?.loadList()
        // Returning false lets the search field still handle the touch normally, while the overlay
        // is shown.
        mention_search?.setOnTouchListener { v, event ->
            mention_search_pop?.visibility = View.VISIBLE
            return@setOnTouchListener false
        }

        mention_click?.setOnClickListener {
            mention_search_pop?.visibility = View.VISIBLE
            mention_search?.requestFocus()
            KeyboardUtils.showSoftInput(this@MentionUserActivity)
        }

        mention_search_pop?.setOnClickListener {
            // Clearing the text fires afterTextChanged, which queries with an empty key and so
            // reloads the unfiltered list.
            mention_search?.setText("")
            hidePop()
        }

    }

    // Search results drop the recent header and the letter index. A normal list clears every
    // header first, so re-adding never duplicates the header, and shows the index only when there
    // is data. The empty view is inflated once, on the first call.
    override fun addUserFollowData(followList: List<MultiItemEntity>, isSearch: Boolean) {
        mFollowAdapter?.setNewData(followList)
        this.isSearch = isSearch
        mention_search_pop?.visibility = View.GONE
        if (isSearch) {
            mFollowAdapter?.removeHeaderView(headerView)
            mention_index?.visibility = View.GONE
        } else {
            mFollowAdapter?.removeAllHeaderView()
            val isHead = !mRecentData.isEmpty()
            if (isHead) {
                mFollowAdapter?.addHeaderView(headerView)
            }
            mention_index?.run { visibility = if (mFollowAdapter?.data?.isEmpty() == true) View.GONE else View.VISIBLE }
        }

        if (mFollowAdapter?.emptyView == null) {
            val emptyView = layoutInflater.inflate(R.layout.empty_user_search, null, false)
            mFollowAdapter?.setEmptyView(emptyView)
        }
    }

    override fun addRecentContracts(recentList: List<MentionBean>) {
        // An empty result leaves the previously shown recents untouched.
        if (recentList.isEmpty()) {
            return
        }
        // Later non-empty lists are ignored, and the adapter is refreshed from the stored first
        // list.
        if (mRecentData.isEmpty()) {
            mRecentData.addAll(recentList)
        }
        mRecentAdapter?.replaceData(mRecentData)
        mRecentAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mRecentData[position]
            // A recent tap is mapped to the equal bean in the follow data and routed through
            // handleFollowItemClick, so the cap and all three selection views apply. Nothing
            // happens if the user is not in the current list.
            val followIndex = mFollowAdapter?.data?.indexOf(bean)
            if (followIndex != null && followIndex > -1 && followIndex < mFollowAdapter?.data?.size ?: 0) {
                handleFollowItemClick(followIndex)
            }
        }
        // A header that already has a parent is already attached, so it is not added a second
        // time.
        if (headerView?.parent == null) mFollowAdapter?.addHeaderView(headerView)
        LogUtils.debugInfo("从数据库查询的最近联系人 size = ${recentList.size}")
    }

    override fun afterTextChanged(s: Editable?) {
        // Every edit queries the presenter, including the programmatic clear to "".
        mPresenter?.findUserByKey(s?.toString() ?: "")
        if (TextUtils.isEmpty(s)) mention_search_pop?.visibility = View.VISIBLE
    }

    private fun handleFollowItemClick(position: Int) {
        val item = mFollowAdapter?.getItem(position)
        // At 10 selections, tapping an unselected entry shows the limit tip and stops. Tapping an
        // already selected entry still toggles it off.
        if (mSelectedList.size >= 10 && item != null && !mSelectedList.contains(item)) {
            val string = getString(R.string.mention_max)
            showTipMessage(string)
            return
        }
        LogUtils.debugInfo("关注列表点击 position = $position")
        if (item is MentionBean) {
            item.isSelect = !item.isSelect
            // The position is a data index, and adapter positions count headers. With the recent
            // header present, data index 3 refreshes adapter row 4.
            mFollowAdapter?.notifyItemChanged(position + (mFollowAdapter?.headerLayoutCount ?: 0))
            if (item.isSelect) {
                mSelectedList.add(item)
            } else {
                mSelectedList.remove(item)
            }
            mSelectedAdapter?.notifyDataSetChanged()

            updateRecent(item)
            // Keeps the newest chip in view after it is added.
            mention_list_selected?.scrollToPosition(mSelectedList.size - 1)
            updateCount()
            if (isSearch) {
                mention_search?.setText("")
                hidePop()
            }
        }
    }

    // A chip tap deselects that user. It removes the bean from mSelectedList, clears the flag on
    // the equal bean in the follow data, and refreshes that row with the header offset.
    private fun handleSelectedItemClick(position: Int) {
        LogUtils.debugInfo("选中列表点击 position = $position")
        val bean = mSelectedAdapter?.getItem(position)
        if (bean != null && bean is MentionBean) {
            mSelectedList.remove(bean)
            val followIndex = mFollowAdapter?.data?.indexOf(bean)
            LogUtils.debugInfo("选中的在 关注列表中的index = $followIndex")
            // The equal bean may be absent, for example while filtered search results are shown.
            // Then only the chip list changes.
            if (followIndex != null && followIndex > -1 && followIndex < mFollowAdapter?.itemCount ?: 0) {
                val item = mFollowAdapter?.getItem(followIndex)
                if (item is MentionBean) {
                    item.isSelect = false
                    mFollowAdapter?.notifyItemChanged(followIndex + (mFollowAdapter?.headerLayoutCount
                            ?: 0))
                    updateRecent(item)
                }
            }
            mSelectedAdapter?.notifyDataSetChanged()
        }
        // Called even when no bean was found, so the button state always reflects the chip
        // adapter.
        updateCount()
    }

    // Copies the flag onto the equal bean in the recents, found with indexOf, and refreshes only
    // that row.
    private fun updateRecent(checkItem: MentionBean) {
        if (!mRecentData.isEmpty() && mRecentAdapter != null) {
            val indexOf = mRecentData.indexOf(checkItem)
            if (indexOf > -1 && indexOf < mRecentData.size) {
                mRecentData[indexOf].isSelect = checkItem.isSelect
                mRecentAdapter?.notifyItemChanged(indexOf)
            }
        }
    }

    // With 0 selections the button is disabled and shows the plain label. With 3 it is enabled and
    // complete_count is formatted with 3 and the cap 10.
    override fun updateCount() {
        if ((mSelectedAdapter?.itemCount ?: 0) == 0) {
            btn_next_step?.isEnabled = false
            btn_next_step?.text = getString(R.string.general_complete)
        } else {
            btn_next_step?.isEnabled = true
            btn_next_step?.text = getString(R.string.complete_count, mSelectedAdapter?.itemCount
                    ?: 0, 10)
        }
    }

    private fun handleIndexScroll(indexChar: String) {
        // Shows the touched letter as a toast, then returns early when there is no data or the
        // letter is blank.
        PixbeToastUtils.showShort(indexChar)
        val list = mFollowAdapter?.data ?: return
        if (indexChar.isBlank()) return
        // Runs the scan on the computation scheduler. It finds the first section entry whose title
        // equals the letter ignoring case, and emits that index plus the header count.
        val observable = Observable.create(ObservableOnSubscribe<Int> {
            var index = -1
            for ((i, entity) in list.withIndex()) {
                val check = entity is SelectionBean
                        && entity.title?.toLowerCase() == indexChar.toLowerCase()
                if (check) {
                    index = i
                    break
                }
            }
            it.onNext(index + (mFollowAdapter?.headerLayoutCount ?: 0))
            it.onComplete()
        }).filter { return@filter it - (mFollowAdapter?.headerLayoutCount ?: 0) >= 0
                && it < list.size}
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mention_list_follows?.scrollToPosition(it)
                    followLm.scrollToPositionWithOffset(it, 0)
                }, {
                    showNetErrorMsg(it)
                })
        // Registered with RxNetLife under this screen's net key.
        RxNetLife.add(getNetKey(), observable)
    }

    private fun killMyself() {
        // Leaving through the toolbar returns no selection.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // With an empty query, delete removes the last chip, as if it were tapped. When there
            // are no chips, it hides the search overlay instead. The key is still passed to super.
            KeyEvent.KEYCODE_DEL -> {
                if (TextUtils.isEmpty(mention_search?.text)) {
                    if (!mSelectedList.isEmpty()) {
                        handleSelectedItemClick(mSelectedList.size - 1)
                    } else {
                        // Hide search view here
                        if (mention_search_pop?.visibility == View.VISIBLE) {
                            hidePop()
                        }
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun hidePop() {
        mention_search_pop?.visibility = View.GONE
        KeyboardUtils.hideSoftInput(this@MentionUserActivity)
    }

    override fun onBackPressed() {
        // Back first hides the keyboard, then closes the overlay, and only then leaves the screen.
        if (KeyboardUtils.isSoftInputVisible(this@MentionUserActivity)) {
            KeyboardUtils.hideSoftInput(this@MentionUserActivity)
        } else {
            if (mention_search_pop?.visibility == View.VISIBLE) {
                mention_search_pop?.visibility = View.GONE
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun showLoading() {
        // Shown and hidden by the presenter around its loads.
        mention_loading?.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        mention_loading?.visibility = View.GONE
    }


}
