/*
 * Novice task for sharing a work. doAction() posts a DiscoverEvent that selects the hot tab and
 * then closes the current activity, which sends the user back to the discover screen to pick
 * something to share. updateNoviceTask does nothing, so local progress stays at whatever value the
 * task info was built with.
 */
package com.caldebex.photon.ui.novicetask;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.DiscoverEvent;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.bean.NoviceTaskInfo;

import org.simple.eventbus.EventBus;

//分享作品
class SharePicTask extends IBaseNoviceTask {

    SharePicTask(FragmentActivity activity, NoviceTaskInfo taskInfo) {
        super(activity, taskInfo);
    }

    @Override
    public String taskTitle() {
        String current = String.valueOf((int) mTaskInfo.getCurrentTimes());
        String total = String.valueOf((int) mTaskInfo.getTotalTimes());
        // The same format as the publish task: total, current, total, with each count truncated to
        // int.
        return mContext.getString(R.string.task_center_share_picture, total, current, total);
    }

    @Override
    public String doActionDes() {
        return taskCompletedStatus() ? mContext.getString(R.string.task_center_completed_status) : mContext.getString(R.string.task_center_share_picture_progress_status);
    }

    @Override
    void updateNoviceTask() {
    }

    @Override
    public void doAction() {
        SessionHelper.isSessionOpened(mContext, () -> {
            DiscoverEvent event = new DiscoverEvent();
            event.setCurrentTab(DiscoverEvent.TAB_HOT);
            EventBus.getDefault().post(event);
            // The event is posted before the activity finishes. The check skips finish() when the
            // activity is already closing.
            if (mContext != null && !mContext.isFinishing()) mContext.finish();
        }, new LoginHelper.CancelCallback[0]);

        // Logged on every tap, even without a session.
        AnalyticsUtils.getInstance().logEvent("TaskCenter_ClickAction", "Share");
    }

    @Override
    int getIconResId() {
        return R.drawable.novice_task_share_picture_icon;
    }
}
