package com.caldebex.photon.ui.novicetask;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.DiscoverEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.bean.NoviceTaskInfo;

import org.simple.eventbus.EventBus;

class ForwardTask extends IBaseNoviceTask {
    ForwardTask(FragmentActivity context, NoviceTaskInfo mTaskInfo) {
        super(context, mTaskInfo);
    }

    @Override
    String doActionDes() {
        return taskCompletedStatus() ?
                mContext.getString(R.string.task_center_completed_status) :
                mContext.getString(R.string.task_center_forward_progress_status);
    }

    @Override
    void doAction() {
        // After login, this posts a discover event and closes the task page so the user can
        // forward from there.
        SessionHelper.isSessionOpened(mContext, () -> {
            EventBus.getDefault().post(new DiscoverEvent());
            // Guards against finishing an activity that is already finishing.
            if (mContext != null && !mContext.isFinishing()) {
                mContext.finish();
            }
        });

        String category = "TaskCenter_ClickAction";
        String action = "Transpond";
        AnalyticsUtils.getInstance().logEvent(category, action);
    }

    @Override
    public String taskTitle() {
        String currentNumber = String.valueOf((int) mTaskInfo.getCurrentTimes());
        String totalNumber = String.valueOf((int) mTaskInfo.getTotalTimes());
        // totalNumber is passed twice, because the format string uses the total both in its text
        // and in the current/total pair.
        String taskTitle = mContext.getString(R.string.task_center_forward, totalNumber, currentNumber, totalNumber);
        return taskTitle;
    }

    @Override
    int getIconResId() {
        return R.drawable.novice_task_forward_icon;
    }

    @Override
    void updateNoviceTask() {

    }
}
