/*
 * Holds wallet and reward figures read by Gson, each bound to its JSON key with @Expose and
 * @SerializedName. Some amounts arrive as floats and others as strings, so callers must parse the
 * string ones before doing arithmetic. Power values are plain ints, and status selects among the
 * three states described in its comment.
 */
package com.caldebex.photon.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Money {

    /**
     * Numeric amount; it defaults to 0 when the key is missing.
     */
    @Expose
    @SerializedName("pocketMoney")
    private float pocketMoney;
    @Expose
    @SerializedName("authorMoney")
    private float authorMoney;
    /**
     * Kept as a String, so formatting from the JSON is preserved as received and the default is ""
     * rather than 0.
     */
    @Expose
    @SerializedName("totalMoney")
    private String totalMoney = new String();
    @Expose
    @SerializedName("estimatedMoney")
    private String estimatedMoney = new String();
    @Expose
    @SerializedName("curatorMoney")
    private float curatorMoney;
    @Expose
    @SerializedName("yesterdayEarnings")
    private String yesterdayEarnings = new String();
    @Expose
    @SerializedName("money")
    private String money = new String();
    @Expose
    @SerializedName("expectedReward")
    private String expectedReward = new String();
    /**
     * Integer power value, paired with max_power and power_recover_time below.
     */
    @Expose
    @SerializedName("power")
    private int power;
    /**
     * Snake-case JSON key matching the field name; the accessors keep the same underscore
     * spelling.
     */
    @Expose
    @SerializedName("power_recover_time")
    private int power_recover_time;
    /**
     * Upper bound paired with power; the class does not enforce power <= max_power.
     */
    @Expose
    @SerializedName("max_power")
    private int max_power;
    /**
     * A string amount like totalMoney, with "" as its default.
     */
    @Expose
    @SerializedName("moneyPower")
    private String moneyPower = new String();

    /**
     * 0 - 可正常领取
     * 1 - 资产未激活, 如弹窗: 因为您的账号48小时没有任何Post, 系统已为您回收所有积累资产
     * 2 - 封号 或者没有新注册的0号,  如弹窗:自动取消领取
     */
    @Expose
    @SerializedName("status")
    private int status;//自动取消领取资产


    public float getPocketMoney() {
        return pocketMoney;
    }

    public void setPocketMoney(float pocketMoney) {
        this.pocketMoney = pocketMoney;
    }

    public float getAuthorMoney() {
        return authorMoney;
    }

    public void setAuthorMoney(float authorMoney) {
        this.authorMoney = authorMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getEstimatedMoney() {
        return estimatedMoney;
    }

    public void setEstimatedMoney(String estimatedMoney) {
        this.estimatedMoney = estimatedMoney;
    }

    public float getCuratorMoney() {
        return curatorMoney;
    }

    public void setCuratorMoney(float curatorMoney) {
        this.curatorMoney = curatorMoney;
    }

    public String getYesterdayEarnings() {
        return yesterdayEarnings;
    }

    public void setYesterdayEarnings(String yesterdayEarnings) {
        this.yesterdayEarnings = yesterdayEarnings;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getExpectedReward() {
        return expectedReward;
    }

    public void setExpectedReward(String expectedReward) {
        this.expectedReward = expectedReward;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    /**
     * Accessor keeps the underscore from the field and JSON key.
     */
    public int getPower_recover_time() {
        return power_recover_time;
    }

    public void setPower_recover_time(int power_recover_time) {
        this.power_recover_time = power_recover_time;
    }

    public String getMoneyPower() {
        return moneyPower;
    }

    public void setMoneyPower(String moneyPower) {
        this.moneyPower = moneyPower;
    }

    /**
     * Returns one of the status codes documented on the field; 0 is also the value when the key is
     * absent.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Accessor pair for max_power, spelled with an underscore to match the field.
     */
    public int getMax_power() {
        return max_power;
    }

    public void setMax_power(int max_power) {
        this.max_power = max_power;
    }
}
