/*
 * Novice task for reading the community guide. doAction() opens ProductBrightActivity once a
 * session is confirmed. The task counts as complete when its status is 1, and updateNoviceTask
 * sets that status, so the button label switches to the completed text on the next bind.
 */
package com.caldebex.photon.ui.novicetask;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.bean.NoviceTaskInfo;
import com.caldebex.photon.ui.activity.ProductBrightActivity;

//阅读攻略
class ReadStrategyTask extends IBaseNoviceTask {

    ReadStrategyTask(FragmentActivity activity, NoviceTaskInfo taskInfo) {
        super(activity, taskInfo);
    }

    @Override
    String doActionDes() {
        return taskCompletedStatus() ? mContext.getString(R.string.task_center_completed_status) : mContext.getString(R.string.task_center_read_strategy_progress_status);
    }

    @Override
    boolean taskCompletedStatus() {
        // Any status other than 1 counts as not completed.
        return mTaskInfo.getStatus() == 1;
    }

    @Override
    void doAction() {
        SessionHelper.isSessionOpened(mContext, () -> {
            Intent intent = new Intent(mContext, ProductBrightActivity.class);
            mContext.startActivity(intent);
        }, new LoginHelper.CancelCallback[0]);
        // Logged on every tap, outside the session callback.
        AnalyticsUtils.getInstance().logEvent("TaskCenter_ClickAction", "Read");
    }

    @Override
    void updateNoviceTask() {
        // Marks the task complete only in the local copy of the task info.
        mTaskInfo.setStatus(1);
    }

    @Override
    public String taskTitle() {
        return mContext.getString(R.string.task_center_read_strategy);
    }

    @Override
    int getIconResId() {
        return R.drawable.novice_task_read_community_icon;
    }
}
