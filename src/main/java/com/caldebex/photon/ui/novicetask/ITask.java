package com.caldebex.photon.ui.novicetask;

/**
 * A row in the task list. The adapter picks its layout from taskType.
 */
interface ITask {
    int taskType();

    String taskTitle();

}
