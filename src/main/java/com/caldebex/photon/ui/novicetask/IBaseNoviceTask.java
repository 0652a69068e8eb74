package com.caldebex.photon.ui.novicetask;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.model.bean.NoviceTaskInfo;

/**
 * The base for tasks in the novice section. All of them report type 2 and can be updated locally
 * by an event.
 */
abstract class IBaseNoviceTask extends IBaseTask {
    IBaseNoviceTask(FragmentActivity context, NoviceTaskInfo taskInfo) {
        super(context, taskInfo);
    }

    @Override
    public int taskType() {
        return 2;
    }

    /**
     * Called when a NoviceTaskEvent matches this task's id. It changes only the local model.
     */
    abstract void updateNoviceTask();
}
