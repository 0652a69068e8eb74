/*
 * Immutable event pairing a task id with its new status; both are plain ints with no range checks.
 */
package com.caldebex.photon.event;

/**
 * 新手任务状态变化
 */
public class NoviceTaskEvent {

    private int taskId;
    private int taskStatus;

    public NoviceTaskEvent(int taskId, int taskStatus) {
        this.taskId = taskId;
        this.taskStatus = taskStatus;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }
}
