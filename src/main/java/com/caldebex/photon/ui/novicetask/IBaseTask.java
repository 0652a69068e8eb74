package com.caldebex.photon.ui.novicetask;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.NoviceTaskInfo;

/**
 * Holds the activity and the server task data shared by every actionable task row.
 */
abstract class IBaseTask implements ITask {
    FragmentActivity mContext;
    NoviceTaskInfo mTaskInfo;

    public IBaseTask(FragmentActivity context, NoviceTaskInfo taskInfo) {
        this.mContext = context;
        this.mTaskInfo = taskInfo;
    }

    int taskId() {
        return mTaskInfo.getTaskId();
    }

    /**
     * A task counts as done when its status is 1 or when its count reaches the total, for example
     * 3 of 3.
     */
    boolean taskCompletedStatus() {
        return mTaskInfo.getStatus() == 1
                || mTaskInfo.getCurrentTimes() >= mTaskInfo.getTotalTimes();

    }

    abstract String doActionDes();

    abstract void doAction();

    @DrawableRes
    abstract int getIconResId();

    String getPixtNumber() {
        String pixtNumber = String.valueOf(mTaskInfo.getMoney());
        String unit = mContext.getString(R.string.pixbe_pixt_unit);
        // For example, a money value of 10 renders as "10 " plus the unit string.
        return pixtNumber + " " + unit;
    }

}
