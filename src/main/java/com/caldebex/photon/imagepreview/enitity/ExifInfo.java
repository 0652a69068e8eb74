package com.caldebex.photon.imagepreview.enitity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Shooting information of a photo (camera, lens, exposure, aperture, focal length, ISO, time), as
 * the server sends it.
 */
public class ExifInfo implements Parcelable, Serializable {

    private String make;
    private String model;
    private String lensModel;
    private String exposureTime;
    private String fNumber;
    private String focalLength;
    private String photographicSensitivity;
    private String dateTimeOriginal;

    public ExifInfo() {
    }

    protected ExifInfo(Parcel in) {
        make = in.readString();
        model = in.readString();
        lensModel = in.readString();
        exposureTime = in.readString();
        fNumber = in.readString();
        focalLength = in.readString();
        photographicSensitivity = in.readString();
        dateTimeOriginal = in.readString();
    }

    public static final Creator<ExifInfo> CREATOR = new Creator<ExifInfo>() {
        @Override
        public ExifInfo createFromParcel(Parcel in) {
            return new ExifInfo(in);
        }

        @Override
        public ExifInfo[] newArray(int size) {
            return new ExifInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(make);
        dest.writeString(model);
        dest.writeString(lensModel);
        dest.writeString(exposureTime);
        dest.writeString(fNumber);
        dest.writeString(focalLength);
        dest.writeString(photographicSensitivity);
        dest.writeString(dateTimeOriginal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getLensModel() {
        return lensModel;
    }

    public String getExposureTime() {
        return exposureTime;
    }

    public String getFNumber() {
        return fNumber;
    }

    public String getFocalLength() {
        return focalLength;
    }

    public String getPhotographicSensitivity() {
        return photographicSensitivity;
    }

    public String getDateTimeOriginal() {
        return dateTimeOriginal;
    }
}
