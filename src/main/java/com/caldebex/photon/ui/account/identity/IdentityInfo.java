/*
 * Carries a user's identity-verification record, name, ID number, verify token, status code,
 * attempt count and audit conclusion text, read from JSON through Gson's annotated names and
 * passed between screens as a Parcelable. writeToParcel and the Parcel constructor must keep the
 * same order, three strings, two ints, then one string, or values land in the wrong fields.
 */
package com.caldebex.photon.ui.account.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdentityInfo implements Parcelable {

    /**
     * The three string fields start as non-null strings, so their getters return a non-null value
     * until a setter, Gson or a Parcel puts something else there; auditConclusions starts null.
     */
    @SerializedName("name")
    @Expose
    private String name = new String();

    @SerializedName("identificationNumber")
    @Expose
    private String identificationNumber = new String();

    @SerializedName("verifyToken")
    @Expose
    private String verifyToken = new String();

    /**
     * IdentityResultActivity reads this code as -1, 0, 1 or 2 to choose which panel to show.
     */
    @SerializedName("statusCode")
    @Expose
    private int statusCode;

    @SerializedName("verifyCount")
    @Expose
    private int verifyCount;

    @SerializedName("auditConclusions")
    @Expose
    private String auditConclusions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getVerifyCount() {
        return verifyCount;
    }

    public void setVerifyCount(int verifyCount) {
        this.verifyCount = verifyCount;
    }

    public String getAuditConclusions() {
        return auditConclusions;
    }

    public void setAuditConclusions(String auditConclusions) {
        this.auditConclusions = auditConclusions;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.identificationNumber);
        dest.writeString(this.verifyToken);
        dest.writeInt(this.statusCode);
        dest.writeInt(this.verifyCount);
        dest.writeString(this.auditConclusions);
    }

    /**
     * Reads in exactly the write order; a new field has to go into both methods at the same
     * position.
     */
    protected IdentityInfo(Parcel in) {
        this.name = in.readString();
        this.identificationNumber = in.readString();
        this.verifyToken = in.readString();
        this.statusCode = in.readInt();
        this.verifyCount = in.readInt();
        this.auditConclusions = in.readString();
    }

    /**
     * Platform hook that rebuilds instances from a Parcel, as when getParcelableExtra reads one
     * from an intent.
     */
    public static final Creator<IdentityInfo> CREATOR = new Creator<IdentityInfo>() {
        @Override
        public IdentityInfo createFromParcel(Parcel source) {
            return new IdentityInfo(source);
        }

        @Override
        public IdentityInfo[] newArray(int size) {
            return new IdentityInfo[size];
        }
    };
}
