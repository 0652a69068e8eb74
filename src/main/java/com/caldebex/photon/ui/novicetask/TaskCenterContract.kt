package com.caldebex.photon.ui.novicetask

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView

/**
 * Task center: sign-in, banners and the task groups.
 */
interface TaskCenterContract {
    interface View : BaseView {
        fun setRefresh(refresh: Boolean)
        fun setTaskData(data: MutableList<MultiItemEntity>)
        fun updateReceiveState(taskId: String, position: Int)
        fun updateSignStatus(signInBean: SignInBean)
        fun gotoFollowWeChat()
    }

    interface Presenter : BasePresenter {
        fun loadTask(showLoading: Boolean)
        fun handleTaskAction(activity: FragmentActivity, taskBean: TaskBean, pos: Int)
        fun signIn()
    }
}
