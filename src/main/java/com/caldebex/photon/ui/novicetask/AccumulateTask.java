package com.caldebex.photon.ui.novicetask;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.NoviceTaskInfo;

/*
* 累积性得pix类任务，
*
* */
class AccumulateTask extends IBaseTask {

    /**
     * Accumulating tasks take their title from the server text instead of a string resource.
     */
    public AccumulateTask(FragmentActivity context, NoviceTaskInfo taskInfo) {
        super(context, taskInfo);
    }

    @Override
    public int taskType() {
        // Type 4 marks the accumulating rows. The novice rows use 2, the header 0 and the category
        // 1.
        return 4;
    }

    @Override
    public String taskTitle() {
        // The counts are cast to int, so 3.0 of 5.0 renders as "(3/5)" instead of "(3.0/5.0)".
        String currentNumber = String.valueOf((int) mTaskInfo.getCurrentTimes());
        String totalNumber = String.valueOf((int) mTaskInfo.getTotalTimes());
        String taskContent = mTaskInfo.getTitle();
        return (taskContent + " (" + currentNumber + "/" + totalNumber + ")");
    }

    @Override
    int getIconResId() {
        return R.drawable.novice_task_common_icon;
    }

    @Override
    void doAction() {

    }

    @Override
    String doActionDes() {
        return mContext.getString(R.string.task_center_completed_status);
    }
}
