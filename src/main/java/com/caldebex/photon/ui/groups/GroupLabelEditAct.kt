/*
 * Lets the user view, reorder or remove, and add custom labels for an interest group received as
 * an Intent extra. The toolbar button toggles edit mode. Entering it snapshots the list into
 * mCacheData. Leaving it with Done compares the list to the snapshot and submits label ids only if
 * something differs. Cancelling with back, or a failed submit, restores the snapshot. Labels added
 * through ModifyUserInfoActivity are appended right away. Each successful change sets RESULT_OK
 * with the updated group under "data" without finishing the activity.
 */
package com.caldebex.photon.ui.groups

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.model.InterestGroupsBuildModel
import com.caldebex.photon.model.bean.GroupLabelBean
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.groups.adapter.GroupLabelEditAdapter
import com.caldebex.photon.ui.settings.ModifyUserInfoActivity
import com.caldebex.photon.utils.PixbeToastUtils
import com.caldebex.photon.utils.itemtouch.GroupLabelTouchHelperCallBack

import kotlinx.android.synthetic.main.activity_group_label_edit.*
import kotlinx.android.synthetic.main.toolbar_layout.*

class GroupLabelEditAct : PBaseActivity<BasePresenter>() {

    companion object {
        /**
         * The group travels under "info", which initView() reads back.
         */
        fun getIntent(context: Context, groups: InterestGroups): Intent {
            return Intent(context, GroupLabelEditAct::class.java).apply {
                putExtra("info", groups)
            }
        }

        /**
         * Compares element by element in order, so a reorder counts as a change. For example, [A,
         * B] against [B, A] differs at index 0 and returns false, which makes Done submit.
         */
        fun equalList(alist: List<GroupLabelBean>, blist: List<GroupLabelBean>): Boolean {
            if (alist == blist) {
                return true
            }
            val size = alist.size
            if (size != blist.size) {
                return false
            }
            for (i in 0 until size) {
                if (alist[i] != blist[i]) {
                    return false
                }
            }
            return true
        }
    }

    // Snapshot of the labels taken when edit mode starts. It is restored on cancel or a failed
    // submit, and compared on Done.
    private val mCacheData = mutableListOf<GroupLabelBean>()

    private var mGroupInfo: InterestGroups? = null
    // The model is built straight from the application's repository manager because this screen
    // creates no presenter.
    private var models = InterestGroupsBuildModel(PhotonApplication.mInstance.appComponent.repositoryManager(), null, null)

    private var mAdapter: GroupLabelEditAdapter? = null

    override fun setContentViewId(): Int {
        return R.layout.activity_group_label_edit
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    override fun initView() {
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { back() }
        toolbar_title.text = getString(R.string.set_group_label)

        btn_next_step.text = getString(R.string.string_edit)
        btn_next_step.visibility = View.VISIBLE

        mGroupInfo = intent.getParcelableExtra<InterestGroups>("info")
        // Without the extra, setup stops here with no adapter. Every later mAdapter?. call then
        // does nothing.
        val info = mGroupInfo ?: return

        mAdapter = GroupLabelEditAdapter(this, info.customLabels ?: arrayListOf())
        val layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.item_decoration)
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        }
        group_label_edit_list.layoutManager = layoutManager
        group_label_edit_list.itemAnimator = DefaultItemAnimator()
        group_label_edit_list.addItemDecoration(dividerItemDecoration)
        group_label_edit_list.adapter = mAdapter
        mAdapter?.bindToRecyclerView(group_label_edit_list)
        mAdapter?.isEditModel = false

        mAdapter?.let { adapter ->
            val itemTouchHelper = ItemTouchHelper(GroupLabelTouchHelperCallBack(adapter))
            itemTouchHelper.attachToRecyclerView(group_label_edit_list)
        }

        btn_next_step.setOnClickListener {
            // The same button acts as Edit in view mode and Done in edit mode.
            if (mAdapter?.isEditModel == false) {
                editModel()
            } else {
                exitEditModel(true)
            }
        }

        mAdapter?.setOnItemChildClickListener { _, view, position ->
            mAdapter?.remove(position)
        }

        mAdapter?.setFooterClickListener {
            val name = mGroupInfo?.groupName ?: ""
            // Request code 100 is the one onActivityResult() matches.
            startActivityForResult(ModifyUserInfoActivity.getGroupLabelIntent(this, name), 100)
        }
    }

    private fun editModel() {
        mAdapter?.isEditModel = true
        btn_next_step.text = getString(R.string.string_done_text)
        mCacheData.clear()
        // Copies the current items into a separate list, so later removals or reordering in the
        // adapter leave the snapshot unchanged.
        mCacheData.addAll(mAdapter?.data ?: arrayListOf())
    }

    private fun exitEditModel(submit: Boolean = false) {
        btn_next_step.text = getString(R.string.string_edit)

        // With no change, edit mode ends without a request. With a change, edit mode ends only
        // when submitLabel()'s request finishes, although the button already reads Edit.
        if (submit) {
            mAdapter?.data?.let {
                if (!equalList(mCacheData, it))
                    submitLabel()
                else
                    mAdapter?.isEditModel = false
            }
        } else {
            // Cancel path: restores the snapshot, which discards removals and reordering made
            // during this edit session.
            mAdapter?.replaceData(mCacheData)
            mAdapter?.isEditModel = false
        }
    }

    private fun submitLabel() {
        val groupBean = mGroupInfo
        val adapter = mAdapter
        // Nothing is sent if the group extra or the adapter is missing. In that case the screen
        // stays in edit mode.
        if (groupBean != null && adapter != null) {
            showLoading()
            val disposable = models.updateGroupLabel(groupBean.groupName, adapter.getLabelIds()).subscribe({
                dismissLoading()

                mAdapter?.isEditModel = false
                PixbeToastUtils.showShort(R.string.stirng_group_label_edit_success)
                // The group takes the label list returned by the server, while the adapter keeps
                // showing its own list.
                mGroupInfo?.customLabels = it
                setResultToUpdate()
            }, {
                dismissLoading()
                // On failure the edit is reverted to the snapshot, and the error is routed by type
                // to API, token or network handling.
                mAdapter?.replaceData(mCacheData)
                mAdapter?.isEditModel = false

                it.printStackTrace()

                when (it) {
                    is ApiException -> handleApiExp(it)
                    is TokenException -> handleTokenExp(it)
                    else -> showNetErrorMsg(it)
                }
            })

            // Registered under the activity's network key.
            RxNetLife.add(getNetKey(), disposable)
        }
    }

    private fun setResultToUpdate() {
        // The caller receives the whole updated InterestGroups, including customLabels.
        val intent = Intent()
        intent.putExtra("data", mGroupInfo)
        setResult(Activity.RESULT_OK, intent)
    }

    private fun back() {
        // Back while editing cancels the edit instead of closing the screen.
        if (mAdapter?.isEditModel == true) {
            exitEditModel()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        back()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A new label is appended at once, outside edit mode and without a submit. customLabels is
        // then set to the adapter's current list.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val bean = data.getParcelableExtra<GroupLabelBean>("data")
            if (bean != null) {
                mAdapter?.addData(bean)
                mGroupInfo?.customLabels = mAdapter?.data
                PixbeToastUtils.showShort(R.string.stirng_group_label_add_success)
                setResultToUpdate()
            }
        }
    }

}
