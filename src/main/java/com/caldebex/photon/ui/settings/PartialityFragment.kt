/*
 * Runs a multi-step interest picker: a grid of tags, then recommended users, then recommended
 * groups, plus a SETTING mode that shows only the tag grid. The current step is held in
 * stateObserver, whose observer calls switchState to show and hide views and set the texts; the
 * next, back and close buttons move between steps by assigning to it. The presenter loads tags
 * through getAllInterest and recommendations through getRecommendUserAndGroup, then calls back
 * getAllInterestSuccess, recommendUserAndGroup or getDataFailed, which switch the MultiStateView.
 * Selections are read from the three adapters as comma-joined strings and handed to the
 * presenter's submitAllInfo, with arguments chosen by the step being left.
 */
package com.caldebex.photon.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.PartialityContract
import com.caldebex.photon.model.bean.PartialityBean
import com.caldebex.photon.model.bean.RecommendUserAndGroup
import com.caldebex.photon.presenter.PartialityPresenter
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.utils.PixbeToastUtils
import com.kennyc.view.MultiStateView

class PartialityFragment : PBaseFragment<PartialityPresenter>(), PartialityContract.View {
    companion object {
        /**
         * Bundle key under which newInstance stores the starting step and initView reads it back.
         */
        const val STATE = "state"
        @JvmStatic
        fun newInstance(state: PartialityState): PartialityFragment {
            val fragment = PartialityFragment()
            val bundle = Bundle()
            bundle.putSerializable(STATE, state)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lets a host learn whether the user's tag selection now differs from the selection the server
     * returned.
     */
    interface SelectChangeListener {
        fun changed(changed: Boolean)
    }

    var changeListener: SelectChangeListener? = null
    /**
     * Holds the current step. Each assignment reaches switchState through the observer set in
     * initView, and every click handler branches on this value.
     */
    var stateObserver = MutableLiveData<PartialityState>()
    /**
     * The three adapters are created in initRecyclerView and stay null before it runs, so
     * formatIds, formatUsers and formatGroups return "" until then.
     */
    var partialityAdapter: PartialityAdapter? = null
    var recomendUserAdapter: PartialiRecommendUserAdapter? = null
    var recomendGroupAdapter: PartialiRecommendGroupAdapter? = null
    // Tag ids that were already selected when the server data arrived
    var serverSelected: String = ""
    /**
     * Becomes true once a non-empty tag list has been shown and is not reset by later failures.
     */
    var loadDataSuccess = false

    override fun createPresenter(): PartialityPresenter {
        return PartialityPresenter(this)
    }

    override fun initView() {
        // The observer is registered before the starting value is assigned, so that first
        // assignment already lays out the views.
        stateObserver.observe(this, { state -> switchState(state) })
        val state = arguments?.getSerializable(STATE)
        // If the argument is missing or of another type, the state stays null: switchState returns
        // early and the click handlers fall into their empty else branches.
        if (state is PartialityState) {
            stateObserver.value = state
        }
        // Next stays disabled until a tag load or a tag tap finds at least one selected id.
        view!!.findViewById<TextView>(R.id.next_btn).isEnabled = false
        initRecyclerView()
        // Tags are requested whatever the starting state is, SETTING included.
        mPresenter.getAllInterest()
        // The retry button inside the error view repeats whichever request the current step
        // depends on.
        view?.findViewById<MultiStateView>(R.id.stateview)?.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener{
            this.refresh()
        }
        // Next advances one step. ONLY_TAG submits the tags at once. TAG moves to USER and
        // requests recommendations for the chosen ids. USER moves to GROUP with no request,
        // reusing the groups that came with the users. GROUP submits everything. SETTING or null
        // does nothing.
        view!!.findViewById<TextView>(R.id.next_btn).setOnClickListener { when (stateObserver.value) {
            PartialityState.ONLY_TAG -> {
                submitAllInfo()
                AnalyticsUtils.getInstance().logEvent("Register_Flow", "Theme_Select", "theme_select")
            }
            PartialityState.TAG -> {
                // The TAG step needs at least one tag. With none selected it shows a short toast
                // and stays put.
                if (formatIds().isEmpty()) {
                    PixbeToastUtils.showShort("\u8bf7\u9009\u62e9\u6807\u7b7e")
                } else {
                    // setValue dispatches synchronously, so switchState runs while the view still
                    // shows the tag content and therefore shows the bottom layout. The loading
                    // state is applied only after that.
                    stateObserver.value = PartialityState.USER
                    view!!.findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_LOADING
                    mPresenter.getRecommendUserAndGroup(formatIds())
                }
                AnalyticsUtils.getInstance().logEvent("Register_Flow", "Theme_Select", "theme_select")
            }
            PartialityState.USER -> {
                stateObserver.value = PartialityState.GROUP
                AnalyticsUtils.getInstance().logEvent("Register_Flow", "Theme_Select", "user_select")
            }
            PartialityState.GROUP -> {
                submitAllInfo()
                AnalyticsUtils.getInstance().logEvent("Register_Flow", "Theme_Select", "group_select")
            }
            else -> {
            }
        } }
        // Back goes one step back: GROUP to USER, USER to TAG, and from TAG or ONLY_TAG it closes
        // with an empty submit.
        view!!.findViewById<ImageView>(R.id.backicon).setOnClickListener { when (stateObserver.value) {
            PartialityState.TAG, PartialityState.ONLY_TAG -> closeAndSubmit()
            PartialityState.USER -> {
                stateObserver.value = PartialityState.TAG
                // The tag data is already loaded, so the view is set back to content. This clears
                // any loading or error screen left by the recommendation request.
                view!!.findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_CONTENT
            }
            PartialityState.GROUP -> stateObserver.value = PartialityState.USER
            else -> {
            }
        } }
        // Close submits whatever was confirmed up to the current step, as decided in
        // closeAndSubmit.
        view!!.findViewById<ImageView>(R.id.closeicon).setOnClickListener { closeAndSubmit() }
    }

    /**
     * Shows loading and repeats the request the current step needs. The tag states and SETTING
     * reload the tags. USER, GROUP or a null state reload recommendations for the currently
     * selected tag ids.
     */
    fun refresh(){
        this.view!!.findViewById<MultiStateView>(R.id.stateview).viewState = MultiStateView.VIEW_STATE_LOADING
        if (stateObserver.value == PartialityState.ONLY_TAG || stateObserver.value == PartialityState.TAG || stateObserver.value == PartialityState.SETTING) {
            mPresenter.getAllInterest()
        } else {
            mPresenter.getRecommendUserAndGroup(formatIds())
        }
    }

    /**
     * Sends only what earlier steps confirmed. Closing on USER sends the tag ids, on GROUP it
     * sends the tag ids and the selected user names, and on a tag step it sends three empty
     * strings. The group argument is "" in every branch here. SETTING and null send nothing.
     */
    fun closeAndSubmit() {
        when (stateObserver.value) {
            PartialityState.USER -> {
                mPresenter.submitAllInfo(formatIds(), "", "")
                AnalyticsUtils.getInstance().logEvent("Register_Flow", "Theme_Select", "user_cancel")
            }
            PartialityState.GROUP -> {
                mPresenter.submitAllInfo(formatIds(), formatUsers(), "")
                AnalyticsUtils.getInstance().logEvent("Register_Flow", "Theme_Select", "group_cancel")
            }
            PartialityState.TAG, PartialityState.ONLY_TAG -> {
                mPresenter.submitAllInfo("", "", "")
                AnalyticsUtils.getInstance().logEvent("Register_Flow", "Theme_Select", "theme_cancel")
            }
            else -> {
            }
        }
    }

    private fun initRecyclerView() {
        // Tags are laid out in a three-column grid.
        view!!.findViewById<RecyclerView>(R.id.recyclerview_theme).layoutManager = GridLayoutManager(activity, 3)
        // The adapter gets the state as it is at creation. initView sets the starting state before
        // calling this, and later state changes are not passed on.
        partialityAdapter = PartialityAdapter(stateObserver.value)
        view!!.findViewById<RecyclerView>(R.id.recyclerview_theme).adapter = partialityAdapter
        partialityAdapter?.setOnItemClickListener { adapter, _, position ->
            val tempdata = adapter!!.data[position]
            if (tempdata is PartialityBean) {
                // Flips selected between 1 and 0. Any value other than 1 counts as unselected and
                // becomes 1.
                tempdata.selected = if (tempdata.selected == 1) 0 else 1
            }
            // Report whether the selection now differs from the server's
            changeListener?.changed(serverSelected != formatIds())
            // A string comparison is enough because formatIds lists ids in adapter order. If the
            // server had "3,7" and the user taps id 5 twice, the string is "3,7" again and false
            // is reported.
            adapter.notifyDataSetChanged()
            // Next tracks whether any tag is selected, so clearing every tag disables it again.
            view!!.findViewById<TextView>(R.id.next_btn).isEnabled = formatIds().isNotEmpty()
        }

        view!!.findViewById<RecyclerView>(R.id.recyclerview_recommenduser).layoutManager = LinearLayoutManager(activity)
        recomendUserAdapter = PartialiRecommendUserAdapter()
        view!!.findViewById<RecyclerView>(R.id.recyclerview_recommenduser).adapter =
                recomendUserAdapter
        // Tapping a recommended user toggles its isSelected flag, which formatUsers later reads.
        recomendUserAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = recomendUserAdapter!!.data[position]
            bean.isSelected = !bean.isSelected
            adapter.notifyDataSetChanged()
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerview_recommendroup).layoutManager = LinearLayoutManager(activity)
        recomendGroupAdapter = PartialiRecommendGroupAdapter()
        view!!.findViewById<RecyclerView>(R.id.recyclerview_recommendroup).adapter =
                recomendGroupAdapter
        // Tapping a recommended group toggles its isSelected flag, which formatGroups later reads.
        recomendGroupAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = recomendGroupAdapter!!.data[position]
            bean.isSelected = !bean.isSelected
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Joins the ids of beans whose selected is 1, in list order, with commas, then trims the
     * trailing comma. For example, selected ids 4 and 9 give "4,9", and no selection gives "".
     */
    fun formatIds(): String {
        val builder = StringBuilder()
        val data = partialityAdapter?.data
        if (data != null) {
            for (bean in data) {
                if (bean.selected == 1) {
                    builder.append(bean.id).append(",")
                }
            }
        }
        if (builder.isNotEmpty()) {
            builder.deleteCharAt(builder.length - 1)
        }
        return builder.toString()
    }

    /**
     * An empty list shows the error view. Otherwise the grid is filled, the ids already selected
     * by the server are snapshotted for later comparison, and Next is enabled only if that
     * snapshot is non-empty.
     */
    override fun getAllInterestSuccess(data: ArrayList<PartialityBean>) {
        if (data == null || data.isEmpty()) {
            view!!.findViewById<MultiStateView>(R.id.stateview).viewState =
                    MultiStateView.VIEW_STATE_ERROR
        } else {
            loadDataSuccess = true
            view!!.findViewById<MultiStateView>(R.id.stateview).viewState =
                    MultiStateView.VIEW_STATE_CONTENT
            view!!.findViewById<TextView>(R.id.next_btn).isEnabled = true
            partialityAdapter?.replaceData(data)
            // This must follow replaceData, because formatIds reads the adapter's data and would
            // otherwise return the old selection.
            serverSelected = formatIds()
            view!!.findViewById<TextView>(R.id.next_btn).isEnabled = formatIds().isNotEmpty()
        }

    }

    /**
     * A failed tag or recommendation request shows the error view, whose retry button calls
     * refresh.
     */
    override fun getDataFailed() {
        view!!.findViewById<MultiStateView>(R.id.stateview).viewState =
                MultiStateView.VIEW_STATE_ERROR
    }

    /**
     * Nothing in this fragment reacts to a finished submission.
     */
    override fun submitSuccess() {}
    /**
     * Fills the user and group lists from a single response. Both accounts and groups are
     * dereferenced with !!. switchState is not called here, so the bottom layout keeps the
     * visibility chosen when the step was entered.
     */
    override fun recommendUserAndGroup(recommend: RecommendUserAndGroup) {
        if (recommend == null) {
            view!!.findViewById<MultiStateView>(R.id.stateview).viewState =
                    MultiStateView.VIEW_STATE_ERROR
        } else {
            view!!.findViewById<MultiStateView>(R.id.stateview).viewState =
                    MultiStateView.VIEW_STATE_CONTENT
            recomendUserAdapter?.replaceData(recommend.accounts!!)
            recomendGroupAdapter?.replaceData(recommend.groups!!)
        }
    }

    /**
     * Sets visibility, title, subtitle and the Next label for each step. A null state changes
     * nothing. TAG and ONLY_TAG look the same except that Next reads Done for ONLY_TAG.
     */
    fun switchState(state: PartialityState?) {
        if (state == null) {
            return
        }
        when (state) {
            PartialityState.TAG, PartialityState.ONLY_TAG -> {
                view?.findViewById<View>(R.id.backicon)?.let { hideView(it) }
                view?.findViewById<View>(R.id.user_group_recommend_bottom_layout)?.let { hideView(it) }
                view?.findViewById<View>(R.id.closeicon)?.let { showView(it) }
                view?.findViewById<View>(R.id.brief_recommend)?.let { showView(it) }
                view?.findViewById<View>(R.id.next_btn)?.let { showView(it) }
                view?.findViewById<View>(R.id.recyclerview_recommendroup)?.let { hideView(it) }
                view?.findViewById<View>(R.id.recyclerview_recommenduser)?.let { hideView(it) }
                view?.findViewById<View>(R.id.recyclerview_theme)?.let { showView(it) }
                if (PartialityState.ONLY_TAG == state) {
                    view!!.findViewById<TextView>(R.id.next_btn).text = getString(R.string.Done)
                } else {
                    view!!.findViewById<TextView>(R.id.next_btn).text = getString(R.string.string_next_step)
                }
                view!!.findViewById<TextView>(R.id.title).text = getString(R.string.interest_title_tag)
                view!!.findViewById<TextView>(R.id.subtitle).text =
                        getString(R.string.interest_subtitle_tag)
            }
            PartialityState.USER -> {
                view?.findViewById<View>(R.id.backicon)?.let { showView(it) }
                view?.findViewById<View>(R.id.closeicon)?.let { showView(it) }
                view?.findViewById<View>(R.id.brief_recommend)?.let { hideView(it) }
                view?.findViewById<View>(R.id.next_btn)?.let { showView(it) }
                view?.findViewById<View>(R.id.recyclerview_recommendroup)?.let { hideView(it) }
                view?.findViewById<View>(R.id.recyclerview_recommenduser)?.let { showView(it) }
                // The bottom layout is shown only while the MultiStateView is in content state at
                // the moment the step is entered.
                if (view!!.findViewById<MultiStateView>(R.id.stateview).viewState == MultiStateView.VIEW_STATE_CONTENT) {
                    view?.findViewById<View>(R.id.user_group_recommend_bottom_layout)?.let { showView(it) }
                } else {
                    view?.findViewById<View>(R.id.user_group_recommend_bottom_layout)?.let { hideView(it) }
                }
                view?.findViewById<View>(R.id.recyclerview_theme)?.let { hideView(it) }
                view!!.findViewById<TextView>(R.id.next_btn).text = getString(R.string.string_next_step)
                view!!.findViewById<TextView>(R.id.title).text = getString(R.string.interest_title_user)
                view!!.findViewById<TextView>(R.id.subtitle).text = getString(R.string.interest_subtitle_user)
            }
            PartialityState.GROUP -> {
                view?.findViewById<View>(R.id.backicon)?.let { showView(it) }
                view?.findViewById<View>(R.id.closeicon)?.let { showView(it) }
                view?.findViewById<View>(R.id.brief_recommend)?.let { hideView(it) }
                view?.findViewById<View>(R.id.next_btn)?.let { showView(it) }
                view?.findViewById<View>(R.id.recyclerview_recommendroup)?.let { showView(it) }
                if (view!!.findViewById<MultiStateView>(R.id.stateview).viewState == MultiStateView.VIEW_STATE_CONTENT) {
                    view?.findViewById<View>(R.id.user_group_recommend_bottom_layout)?.let { showView(it) }
                } else {
                    view?.findViewById<View>(R.id.user_group_recommend_bottom_layout)?.let { hideView(it) }
                }
                view?.findViewById<View>(R.id.recyclerview_recommenduser)?.let { hideView(it) }
                view?.findViewById<View>(R.id.recyclerview_theme)?.let { hideView(it) }
                // GROUP is the last step, so Next reads Done here, matching the submit that Next
                // triggers in this state.
                view!!.findViewById<TextView>(R.id.next_btn).text = getString(R.string.Done)
                view!!.findViewById<TextView>(R.id.title).text = getString(R.string.interest_title_group)
                view!!.findViewById<TextView>(R.id.subtitle).text =
                    getString(R.string.interest_subtitle_group)
            }
            // Settings mode shows only the tag grid, with no back, close or next buttons, and
            // reuses the tag-step titles.
            PartialityState.SETTING -> {
                view?.findViewById<View>(R.id.backicon)?.let { hideView(it) }
                view?.findViewById<View>(R.id.closeicon)?.let { hideView(it) }
                view?.findViewById<View>(R.id.brief_recommend)?.let { hideView(it) }
                view?.findViewById<View>(R.id.next_btn)?.let { hideView(it) }
                view?.findViewById<View>(R.id.user_group_recommend_bottom_layout)?.let { hideView(it) }
                view?.findViewById<View>(R.id.recyclerview_recommendroup)?.let { hideView(it) }
                view?.findViewById<View>(R.id.recyclerview_recommenduser)?.let { hideView(it) }
                view?.findViewById<View>(R.id.recyclerview_theme)?.let { showView(it) }
                view!!.findViewById<TextView>(R.id.title).text = getString(R.string.interest_title_tag)
                view!!.findViewById<TextView>(R.id.subtitle).text =
                    getString(R.string.interest_subtitle_tag)
            }
            else -> {
            }
        }
    }

    fun hideView(view: View?) {
        // GONE also frees the view's layout space, so the visible list takes the room.
        view?.visibility = View.GONE
    }

    fun showView(view: View?) {
        view?.visibility = View.VISIBLE
    }

    /**
     * Called by Next in ONLY_TAG and GROUP. GROUP sends the tag ids with the selected user and
     * group names, ONLY_TAG sends only the tag ids, and any other state sends nothing. All three
     * strings are built before the state is checked.
     */
    fun submitAllInfo() {
        val ids = formatIds()
        val users = formatUsers()
        val groups = formatGroups()
        if (stateObserver.value == PartialityState.GROUP) {
            mPresenter.submitAllInfo(ids, users, groups)
        } else if (stateObserver.value == PartialityState.ONLY_TAG) {
            mPresenter.submitAllInfo(ids, "", "")
        }
    }

    /**
     * Comma-joins the names, not the ids, of the selected groups, with the same trailing-comma
     * trim as formatIds.
     */
    private fun formatGroups(): String {
        val builder = StringBuilder()
        val data = recomendGroupAdapter?.data
        if (data != null) {
            for (bean in data) {
                if (bean.isSelected) {
                    builder.append(bean.name).append(",")
                }
            }
        }
        if (builder.isNotEmpty()) {
            builder.deleteCharAt(builder.length - 1)
        }
        return builder.toString()
    }

    /**
     * Comma-joins the names of the selected users in list order, trimming the trailing comma, and
     * returns "" when none are selected.
     */
    private fun formatUsers(): String {
        val builder = StringBuilder()
        val data = recomendUserAdapter?.data
        if (data != null) {
            for (bean in data) {
                if (bean.isSelected) {
                    builder.append(bean.name).append(",")
                }
            }
        }
        if (builder.isNotEmpty()) {
            builder.deleteCharAt(builder.length - 1)
        }
        return builder.toString()
    }

    /**
     * Lets a host send system back through the back icon's handler, so it follows the same
     * step-by-step logic.
     */
    fun backPress(){
        view!!.findViewById<ImageView>(R.id.backicon).performClick()
    }

    /**
     * Layout inflated for this fragment; it must contain every view id looked up above.
     */
    override fun setFragmentView(): Int {
        return R.layout.fragment_partiality
    }

}
