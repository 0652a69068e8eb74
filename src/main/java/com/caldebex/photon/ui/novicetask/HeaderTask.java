package com.caldebex.photon.ui.novicetask;

/**
 * The page header row. It has no title, and the adapter is expected to draw it from its type
 * alone.
 */
class HeaderTask implements ITask {
    @Override
    public int taskType() {
        return 0;
    }

    @Override
    public String taskTitle() {
        return null;
    }
}
