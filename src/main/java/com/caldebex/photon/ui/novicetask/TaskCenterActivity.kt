package com.caldebex.photon.ui.novicetask

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.databinding.ActivityTaskCenterBinding
import com.caldebex.photon.ui.PBaseActivity
import com.caldebex.photon.ui.adapter.provider.SelectionProvider

/**
 * The task center: daily sign-in, banners and the limited-time, daily and new-user tasks, each
 * done or its reward received from its button.
 */
class TaskCenterActivity : PBaseActivity<TaskCenterContract.Presenter>(), TaskCenterContract.View {
    private lateinit var mBinding: ActivityTaskCenterBinding
    private lateinit var mAdapter: TaskCenterAdapter

    override fun createPresenter(): TaskCenterContract.Presenter = TaskCenterPresenter(this)

    override fun setContentViewId(): Int = R.layout.activity_task_center

    override fun initView() {
        mBinding = ActivityTaskCenterBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initSimpleTitleBar(R.string.setting_task)
        mAdapter = TaskCenterAdapter { mPresenter?.signIn() }
        mBinding.taskCenterList.layoutManager = LinearLayoutManager(this)
        mBinding.taskCenterList.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            if (view.id == R.id.item_task_button && item is TaskBean) {
                mPresenter?.handleTaskAction(this, item, position)
            }
        }
        mBinding.taskCenterRefresh.setOnRefreshListener { mPresenter?.loadTask(false) }
        mPresenter?.loadTask(true)
    }

    override fun setRefresh(refresh: Boolean) {
        mBinding.taskCenterRefresh.isRefreshing = refresh
    }

    override fun setTaskData(data: MutableList<MultiItemEntity>) {
        mAdapter.setNewData(data)
    }

    override fun updateReceiveState(taskId: String, position: Int) {
        val item = mAdapter.getItem(position)
        if (item is TaskBean && item.taskId == taskId) {
            item.status = 2
            mAdapter.notifyItemChanged(position + mAdapter.headerLayoutCount)
        }
    }

    override fun updateSignStatus(signInBean: SignInBean) {
        val index = mAdapter.data.indexOfFirst { it is SignInBean }
        if (index >= 0) {
            mAdapter.setData(index, signInBean)
        }
    }

    override fun gotoFollowWeChat() {
        startActivity(Intent(this, FollowWechatActivity::class.java))
    }

    class TaskCenterAdapter(private val onSignIn: () -> Unit) :
            MultipleItemRvAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
        init {
            finishInitialize()
        }

        override fun registerItemProvider() {
            mProviderDelegate.registerProvider(SignInProvider { onSignIn() })
            mProviderDelegate.registerProvider(BannerProvider())
            mProviderDelegate.registerProvider(TaskProvider())
            mProviderDelegate.registerProvider(SelectionProvider())
        }

        override fun getViewType(t: MultiItemEntity?): Int = t?.itemType ?: -1
    }
}
