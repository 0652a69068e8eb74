/*
 * Holds two task lists from a response: novice tasks and accumulate tasks, both of NoviceTaskInfo.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.utils.INonProguard;

import java.util.List;

public class NoviceResp implements INonProguard {
    /**
     * Neither list has an initializer, so both stay null when not set and callers must check
     * before iterating.
     */
    private List<NoviceTaskInfo> noviceTasks;
    private List<NoviceTaskInfo> accumulateTasks;

    public List<NoviceTaskInfo> getNoviceTasks() {
        return noviceTasks;
    }

    public void setNoviceTasks(List<NoviceTaskInfo> noviceTasks) {
        this.noviceTasks = noviceTasks;
    }

    public List<NoviceTaskInfo> getAccumulateTasks() {
        return accumulateTasks;
    }

    public void setAccumulateTasks(List<NoviceTaskInfo> accumulateTasks) {
        this.accumulateTasks = accumulateTasks;
    }
}
