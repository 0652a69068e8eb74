/*
 * Mutable header row for the reward list, reported as item type 1. Besides the title text, it
 * carries display flags for an arrow, author state, a bubble hint and a progress scale, plus hot
 * state, compilerMark and a settled flag. The two short constructors leave bonusScale, hotState
 * and compilerMark at 0 and mWorkIsSettled false, so only the eight-argument form sets them at
 * creation. Setters let the row be changed afterwards.
 */
package com.caldebex.photon.ui.account.earning.reward.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RewardTitle implements MultiItemEntity {
    private String title;
    private boolean isArrow;
    private boolean isAuthor;

    private boolean showBubble;
    /**
     * Share of the progress bar to show; Java leaves it at 0 unless the full constructor or
     * setBonusScale sets it.
     */
    private float bonusScale;

    private int hotState;
    private int compilerMark;

    private boolean mWorkIsSettled;

    public RewardTitle(String title) {
        this.title = title;
        isArrow = false;
        isAuthor = false;
        showBubble = false;
    }

    public RewardTitle(String title, boolean isArrow, boolean isAuthor) {
        this.title = title;
        this.isArrow = isArrow;
        this.isAuthor = isAuthor;
        this.showBubble = false;
    }

    public RewardTitle(String title, boolean isArrow, boolean isAuthor, boolean showBubble,
                       float bonusScale, int hotState, int compilerMark, boolean mWorkIsSettled) {
        this.title = title;
        this.isArrow = isArrow;
        this.isAuthor = isAuthor;
        this.showBubble = showBubble;
        this.bonusScale = bonusScale;
        this.hotState = hotState;
        this.compilerMark = compilerMark;
        this.mWorkIsSettled = mWorkIsSettled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isArrow() {
        return isArrow;
    }

    public void setArrow(boolean arrow) {
        isArrow = arrow;
    }

    public boolean isAuthor() {
        return isAuthor;
    }


    /**
     * 是否显示作品亮点的气泡提示
     */
    public boolean isShowBubble() {
        return showBubble;
    }

    /***
     * 进度条显示比例
     */
    public float getBonusScale() {
        return bonusScale;
    }

    public void setBonusScale(float bonusScale) {
        this.bonusScale = bonusScale;
    }

    public void setShowBubble(boolean showBubble) {
        this.showBubble = showBubble;
    }

    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    public int getHotState() {
        return hotState;
    }

    /**
     * The getter and setter names keep the field's m prefix, so ismWorkIsSettled and
     * setmWorkIsSettled are the accessors to call.
     */
    public boolean ismWorkIsSettled() {
        return mWorkIsSettled;
    }

    public void setmWorkIsSettled(boolean mWorkIsSettled) {
        this.mWorkIsSettled = mWorkIsSettled;
    }

    public void setHotState(int hotState) {
        this.hotState = hotState;
    }

    public int getCompilerMark() {
        return compilerMark;
    }

    public void setCompilerMark(int compilerMark) {
        this.compilerMark = compilerMark;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
