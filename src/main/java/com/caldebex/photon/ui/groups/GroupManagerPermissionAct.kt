/*
 * Shows a group's manager-permission settings as a list of switches, with a header that lists the
 * group's current managers. initView reads the group name from the intent, sets up the list and
 * its switch listener, then asks the presenter to load data. setPermissionList, addManagerData and
 * toggleSwitch are the view callbacks that fill and adjust the list. mManagerNames is filled from
 * the header data and handed to the member chooser, and an OK result from that screen reloads
 * everything for mGroupName.
 */
package com.caldebex.photon.ui.groups

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.GroupManagePermissionContract
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.model.bean.CommonSwitch
import com.caldebex.photon.presenter.GroupManagePermissionPresenter
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.adapter.CommonSettingAdapter
import com.caldebex.photon.ui.groups.adapter.GroupManagerAdapter
import com.caldebex.photon.ui.groups.item.GroupManagerItem
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.activity_group_manager_permission.*
import kotlinx.android.synthetic.main.toolbar_layout.*

class GroupManagerPermissionAct : PBaseActivity<GroupManagePermissionContract.Presenter>(),
        GroupManagePermissionContract.View {

    // Stays empty until initView reads the extra; it is reused later to open the chooser and to
    // reload after it returns.
    private var mGroupName: String = ""

    private lateinit var mAdapter: CommonSettingAdapter

    // Accounts of the type 1 entries from the latest addManagerData call, which jumpToChooseMember
    // sends as DEFAULT_MANAGERS.
    private val mManagerNames = mutableListOf<String>()

    override fun createPresenter(): GroupManagePermissionContract.Presenter = GroupManagePermissionPresenter(this)

    override fun setContentViewId(): Int = R.layout.activity_group_manager_permission

    override fun initView() {
        toolbar.setNavigationIcon(R.drawable.back_icon)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        toolbar_title.text = getString(R.string.group_setting_set_manager_permission)


        // Without the group name extra, setup stops here, so no list is built and no data is
        // requested.
        val groupName = intent.getStringExtra(EXTRA_GROUP_NAME)?:return
        val analyFrom = intent.getStringExtra("from")
        mGroupName = groupName

        mAdapter = CommonSettingAdapter(mutableListOf<MultiItemEntity>())

        manage_permission_recycler.layoutManager = LinearLayoutManager(this)
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(this, R.drawable.item_decoration)?.let {
            decoration.setDrawable(it)
        }
        manage_permission_recycler.addItemDecoration(decoration)
        manage_permission_recycler.adapter = mAdapter
        // The item's isOpen is updated locally before the presenter is asked to apply the change.
        // pos goes along with the request, and toggleSwitch inverts isOpen at such a position.
        mAdapter.setSwitchListener { _, isOpen, pos ->
            val data = mAdapter.getItem(pos)
            if (data is CommonSwitch) {
                data.isOpen = isOpen
                mPresenter?.changePermission(groupName, data.id, isOpen, pos)
            }
        }
        // analyFrom is whatever getIntent stored under "from", which is an empty string by
        // default.
        AnalyticsUtils.getInstance().logEvent("CircleAdministratorList_Action", "Show", analyFrom)
        mPresenter?.initData(groupName)
    }

    override fun setPermissionList(data: List<MultiItemEntity>?) {
        mAdapter.setNewData(data)
        manage_permission_msv?.viewState = MultiStateView.VIEW_STATE_CONTENT
    }

    override fun toggleSwitch(position: Int) {
        val data = mAdapter.getItem(position)
        if (data is CommonSwitch) {
            data.isOpen = !data.isOpen
            // getItem indexes the data only, while adapter positions also count headers. With the
            // single manager header, data item 2 is redrawn at adapter position 3.
            mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
        }
    }

    override fun addManagerData(data: List<GroupManagerItem>?) {
        // Old headers are cleared first so that repeated loads, such as the one after
        // onActivityResult, do not stack several manager headers.
        mAdapter.removeAllHeaderView()
        val vHead = layoutInflater.inflate(R.layout.header_group_manager, manage_permission_recycler, false)
        val recycler = vHead.findViewById<RecyclerView>(R.id.head_group_manager_list)
        recycler.layoutManager = LinearLayoutManager(this)
        val adapter = GroupManagerAdapter()
        adapter.setNewData(data!!)
        adapter.setOnItemClickListener { _, _, position ->
            val managerItem = data[position]
            // Only type 1 entries open a guest home page, and clicks on other entries do nothing.
            if (managerItem.type == 1) {
                ActivityHelper.launchGuestHomePage(
                        this,
                        managerItem.account,
                        managerItem.headUrl,
                        null,
                        managerItem.nickName)
            }
        }
        recycler.adapter = adapter
        mAdapter.addHeaderView(vHead)

        // get managers account list
        mManagerNames.clear()
        // For entries of types 1, 1 and 2 with accounts a, b and c, names becomes [a, b].
        val names = data.filter {
            it.type == 1
        }.map {
            it.account
        }
        mManagerNames.addAll(names)
    }

    override fun jumpToChooseMember() {
        val intent = Intent(this, GroupChooseManageAct::class.java)
        intent.putExtra(EXTRA_GROUP_NAME, mGroupName)
        // The accounts are sent as a String array, not a list.
        intent.putExtra(DEFAULT_MANAGERS, mManagerNames.toTypedArray())
        startActivityForResult(intent, REQUEST_MANAGER_PERMISSION)
    }

    override fun showConfirmDialog(account: String?, groupName: String?) {
        AlertDialog.Builder(this)
                .setMessage(R.string.string_dismiss_manager_title)
                .setNegativeButton(R.string.action_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.setPositiveButton(R.string.string_dismiss) { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed before the removal is requested, using the account
                    // and group passed to showConfirmDialog.
                    mPresenter?.deleteManager(account, groupName)
                }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the chooser triggers a reload, so cancelling leaves the current
        // list as it is.
        if (requestCode == REQUEST_MANAGER_PERMISSION && resultCode == Activity.RESULT_OK) {
            // reload data
            mPresenter?.initData(mGroupName)
        }
    }

    companion object {

        private const val EXTRA_GROUP_NAME = "groupName"

        private const val DEFAULT_MANAGERS = "manager"

        private const val REQUEST_MANAGER_PERMISSION = 100

        @JvmStatic
        fun getIntent(context: Context, groupName: String, analyFrom: String = ""): Intent {
            val intent = Intent(context, GroupManagerPermissionAct::class.java)
            intent.putExtra(EXTRA_GROUP_NAME, groupName)
            intent.putExtra("from", analyFrom)
            return intent
        }
    }
}
