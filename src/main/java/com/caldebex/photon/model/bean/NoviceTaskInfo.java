/*
 * Holds one novice task: its id, its title, the reward money as text, progress counts, a status
 * and a hot flag.
 */
package com.caldebex.photon.model.bean;

/**
 * A novice task and its progress; status 1 done, 2 reward received.
 */
public class NoviceTaskInfo {
    private int taskId;
    private String title;
    private String money;
    /**
     * currentTimes and totalTimes are floats, so dividing them gives a fraction: 2 of 5 gives 0.4,
     * where int division would give 0. A totalTimes of 0 gives Infinity or NaN.
     */
    private float currentTimes;
    private float totalTimes;
    private int status;
    private boolean hot;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public float getCurrentTimes() {
        return currentTimes;
    }

    public void setCurrentTimes(float currentTimes) {
        this.currentTimes = currentTimes;
    }

    public float getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(float totalTimes) {
        this.totalTimes = totalTimes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }
}
