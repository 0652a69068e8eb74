package com.caldebex.photon.ui.novicetask;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.bean.NoviceTaskInfo;
import com.caldebex.photon.ui.account.recommend.groups.GroupRankActivity;

/**
 * 加入圈内任务
 *
 */
class JoinCircleTask extends IBaseNoviceTask {

    JoinCircleTask(FragmentActivity context, NoviceTaskInfo taskInfo) {
        super(context, taskInfo);
    }

    @Override
    String doActionDes() {
        return taskCompletedStatus() ?
                mContext.getString(R.string.task_center_completed_status) :
                mContext.getString(R.string.task_center_join_circle_progress_status);
    }

    @Override
    void doAction() {
        // Login is checked first. GroupRankActivity only opens once a session exists.
        SessionHelper.isSessionOpened(mContext, () -> {
            // 进入圈内列表
            Intent intent = new Intent(mContext, GroupRankActivity.class);
            mContext.startActivity(intent);
        });
        String category = "TaskCenter_ClickAction";
        String action = "AddCircle";
        AnalyticsUtils.getInstance().logEvent(category, action);
    }

    @Override
    void updateNoviceTask() {
        // The count stops at the total, so repeated events never show more than, for example, 3/3.
        if (mTaskInfo.getCurrentTimes() >= mTaskInfo.getTotalTimes()) {
            return;
        }
        mTaskInfo.setCurrentTimes(mTaskInfo.getCurrentTimes() + 1);
    }

    @Override
    public String taskTitle() {
        String currentNumber = String.valueOf((int)mTaskInfo.getCurrentTimes());
        String totalNumber = String.valueOf((int)mTaskInfo.getTotalTimes());
        // The total fills both the description and the progress slots of the format string.
        String taskTitle = mContext.getString(R.string.task_center_join_circle, totalNumber, currentNumber, totalNumber);
        return taskTitle;
    }

    @Override
    int getIconResId() {
        return R.drawable.novice_task_join_circle_icon;
    }
}
