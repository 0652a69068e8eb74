/*
 * Carries one page of the ranking together with the page count and the user's own standing. The
 * entries are left unparsed so the reader can decide how to turn them into rows.
 */
package com.caldebex.photon.model.bean;

import com.google.gson.JsonElement;

/**
 * A page of the PIXT ranking: the entries as raw JSON, the update cycle and the signed-in user's own rank.
 */
public class LeaderBoardPageInfo {
    /**
     * This is a Gson JsonElement rather than a typed list. It may be an array, an object or JSON
     * null, and each caller must parse it.
     */
    private JsonElement list;
    private int totalPage;
    private String updateCycle;
    private String myTop;
    private String myEarningsMoney;
    /**
     * totalMoney is a double, while myEarningsMoney and myTop are strings. Nothing here keeps them
     * in step.
     */
    private double totalMoney;

    public JsonElement getList() {
        return list;
    }

    public void setList(JsonElement list) {
        this.list = list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getUpdateCycle() {
        return updateCycle;
    }

    public void setUpdateCycle(String updateCycle) {
        this.updateCycle = updateCycle;
    }

    public String getMyTop() {
        return myTop;
    }

    public void setMyTop(String myTop) {
        this.myTop = myTop;
    }

    public String getMyEarningsMoney() {
        return myEarningsMoney;
    }

    public void setMyEarningsMoney(String myEarningsMoney) {
        this.myEarningsMoney = myEarningsMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
