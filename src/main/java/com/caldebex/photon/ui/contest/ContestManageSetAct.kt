/*
 * Activity for one contest, identified by the "id" extra, that shows its manager list and its
 * permission switches and edits both. initView reads the extras, wires the back button and the
 * error-state retry, and asks the presenter for the manager info. The presenter answers through
 * loadManageSetSuccess or loadManageSetFailed, and through manageHeader, which puts the manager
 * list above the switches. Switch taps update the item locally and go to the presenter, and
 * toggleSwitch inverts a switch by position. The accounts gathered in manageHeader are joined for
 * the member picker, and its result comes back through onActivityResult to addManageer.
 */
package com.caldebex.photon.ui.contest

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.contract.MyContestContract
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.model.bean.CommonSwitch
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.presenter.MyContestPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.account.relationship.RelationShipActivity
import com.caldebex.photon.ui.adapter.CommonSettingAdapter
import com.caldebex.photon.ui.contest.bean.ManageSetInfo
import com.caldebex.photon.ui.contest.bean.ManageSetPermissionUtil
import com.caldebex.photon.ui.groups.adapter.GroupManagerAdapter
import com.caldebex.photon.ui.groups.item.GroupManagerItem
import com.caldebex.photon.utils.FastClickUtils
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_contest_manage_set.*
import kotlin.jvm.JvmStatic

class ContestManageSetAct : PBaseActivity<MyContestPresenter>(), MyContestContract.View {

    /**
     * Holds the accounts of type-1 header entries; it is cleared and refilled on each manageHeader
     * call, so it reflects only the latest list.
     */
    private val mManagerNames = mutableListOf<String>()
    var maxCount: Int = 0
    /**
     * Privacy mode from the "private" extra, defaulting to 0; together with the privilege bits it
     * decides which switches ManageSetPermissionUtil yields.
     */
    var `private`: Int = 0
    var mAdapter: CommonSettingAdapter? = null
    var id: String? = ""

    override fun createPresenter(): MyContestPresenter = MyContestPresenter(this)

    override fun setContentViewId(): Int = R.layout.activity_contest_manage_set

    override fun initView() {
        id = intent.getStringExtra("id")
        title_view.text = getString(R.string.contest_manage_set_title)
        `private` = intent.getIntExtra("private", 0)
        back_button.setOnClickListener {
            if(FastClickUtils.safeClick()) finish()
        }
        initRecyclerView()
        // The error view's button reruns the same load for the same contest id.
        stateview.getView(MultiStateView.VIEW_STATE_ERROR)?.let {
            it.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
                mPresenter?.loadManagerInfo(id)
            }
        }
    mPresenter?.loadManagerInfo(id)
    }

    private fun initRecyclerView() {
        recycler_view.layoutManager = LinearLayoutManager(this)
        mAdapter = CommonSettingAdapter(ArrayList())
        recycler_view.adapter = mAdapter
        // The item's state is set before the request is sent, so the row already shows the new
        // value; position is forwarded so the presenter can refer back to this row.
        mAdapter?.setSwitchListener { _, isChecked, position ->
            val item = mAdapter?.getItem(position)
            if (item is CommonSwitch) {
                item.isOpen = isChecked
                mPresenter?.changeManagePermission(id, item.id, isChecked, position)
            }
        }
    }

    override fun loadManageSetSuccess(it: ManageSetInfo) {
        stateview.viewState = MultiStateView.VIEW_STATE_CONTENT
        // A missing maxCount falls back to 3, and missing privileges to 0, which hasPermissionById
        // then evaluates.
        maxCount = it.maxCount ?: 3
        handlePermission(it.privileges ?: 0)
    }

    private fun handlePermission(permission: Int) {
        val data = mutableListOf<MultiItemEntity>()
        val permissionUtil = ManageSetPermissionUtil(permission, `private`)
        // With no titles the adapter still gets the empty list, so rows from an earlier load are
        // cleared rather than kept.
        if (permissionUtil.getTitleSize() <= 0) {
            mAdapter?.setNewData(data)
            return
        }
        // Builds one CommonSwitch per title index, each switch's starting state coming from
        // hasPermissionById for the id at that index.
        for (index in 0 until permissionUtil.getTitleSize()) {
            val id = permissionUtil.getIdByIndex(index)
            data.add(CommonSwitch(id, permissionUtil.getTitleByIndex(index), permissionUtil.hasPermissionById(id)))
        }
        mAdapter?.setNewData(data)
    }

    override fun manageHeader(accounts: List<GroupManagerItem>) {
        // Removing the old header first keeps repeated calls from stacking several manager lists
        // above the switches.
        mAdapter?.removeAllHeaderView()
        mManagerNames.clear()
        val headView = layoutInflater.inflate(R.layout.header_group_manager,
            findViewById<RecyclerView>(R.id.manage_permission_recycler), false)
        val groupManagerList = headView.findViewById<RecyclerView>(R.id.head_group_manager_list)
        val layoutManager = LinearLayoutManager(this)
        headView.findViewById<TextView>(R.id.permission_title).text = getString(R.string.contest_manager_permission)
        headView.findViewById<TextView>(R.id.head_title).text = getString(R.string.head_title)
        groupManagerList.layoutManager = layoutManager
        val adapter = GroupManagerAdapter()
        groupManagerList.adapter = adapter
        adapter.replaceData(accounts)
        // Only entries of type 1 open a home page; clicks on other rows do nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = accounts[position]
            if (item.type == 1) {
                ActivityHelper.launchGuestHomePage(this, item.account, item.headUrl, null, item.nickName)
            }
        }

        mAdapter?.addHeaderView(headView)
        // The names are rebuilt after the header is attached, with only type-1 accounts kept for
        // jumpToChooseMember.
        mManagerNames.addAll(accounts.filter {
            it.type == 1
        }.map {
            it.account
        })
    }

    override fun loadManageSetFailed() {
        stateview.viewState = MultiStateView.VIEW_STATE_ERROR
    }

    override fun toggleSwitch(position: Int) {
        val item = mAdapter?.getItem(position)
        if (item is CommonSwitch) {
            item.isOpen = !item.isOpen
            mAdapter?.let{
                // Adapter positions count header rows, so with one header, data item 0 is
                // refreshed at adapter position 1.
                it.notifyItemChanged(position + it.headerLayoutCount)
            }
        }
    }


    override fun showConfirmDialog(account: String) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.dialog_contest_cancle_dialog))
            .setNegativeButton(R.string.action_cancel) { dialog, i ->
                dialog.dismiss()
            }.setPositiveButton(R.string.string_dismiss) { dialog, i ->
                dialog.dismiss()
                // Removal runs only from the positive button and uses this screen's contest id.
                mPresenter?.deleteManager(account, id)
            }.show()
    }

    override fun jumpToChooseMember() {
        val linkUserNames = StringBuilder()
        mManagerNames.forEach {
            linkUserNames.append(it).append(",")
        }
        // Drops the trailing comma, so ["a", "b"] becomes "a,b," and then "a,b"; with no names the
        // string stays empty and nothing is deleted.
        if(linkUserNames.isNotEmpty()) {
            linkUserNames.delete(linkUserNames.length - 1, linkUserNames.length)
        }
        RelationShipActivity.startRelationShipContestManageActivity(this, Session.tryToGetAccount(), linkUserNames.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK is handled; a missing "account" extra is sent on as
        // an empty string.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            val account = data?.getStringExtra("account")
            mPresenter?.addManageer(account ?: "", id)
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context, id: String, privateMode: Int) {
            val intent = Intent(context, ContestManageSetAct::class.java)
            intent.putExtra("id", id)
            intent.putExtra("private", privateMode)
            context.startActivity(intent)
        }
    }
}
