/*
 * Carries a withdrawal rule (a minimum amount, a payment time, a float proportion and a rule text)
 * across Android components as a Parcel. The Parcel constructor and writeToParcel must keep the
 * same order: int, int, float, String.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawRule implements Parcelable {
    private int minAmount;
    private int paymentTime;
    private float proportion;
    private String withdrawRuleText;

    public WithdrawRule() {
    }

    /**
     * Reads minAmount, paymentTime, proportion and then withdrawRuleText. If this order differs
     * from writeToParcel, the float's bytes are read as an int (or the reverse) and silently yield
     * wrong values.
     */
    protected WithdrawRule(Parcel in) {
        minAmount = in.readInt();
        paymentTime = in.readInt();
        proportion = in.readFloat();
        withdrawRuleText = in.readString();
    }

    public int getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public int getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(int paymentTime) {
        this.paymentTime = paymentTime;
    }

    public float getProportion() {
        return proportion;
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
    }

    public String getWithdrawRuleText() {
        return withdrawRuleText;
    }

    public void setWithdrawRuleText(String withdrawRuleText) {
        this.withdrawRuleText = withdrawRuleText;
    }

    /**
     * Android looks up this public static final CREATOR to rebuild a WithdrawRule from a Parcel or
     * to size a typed array.
     */
    public static final Creator<WithdrawRule> CREATOR = new Creator<WithdrawRule>() {
        @Override
        public WithdrawRule createFromParcel(Parcel in) {
            return new WithdrawRule(in);
        }

        @Override
        public WithdrawRule[] newArray(int size) {
            return new WithdrawRule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor. A null withdrawRuleText is written as null and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minAmount);
        dest.writeInt(paymentTime);
        dest.writeFloat(proportion);
        dest.writeString(withdrawRuleText);
    }
}
