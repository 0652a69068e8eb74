/*
 * Plain Parcelable holder of eight camera strings, so the data can ride in the preview intent with
 * its item. All fields are nullable strings with getters and setters. The parcel constructor reads
 * them in exactly the order writeToParcel writes them, and that order is the format shared by the
 * two.
 */
package com.caldebex.photon.imagepreview.enitity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Camera data of a picture as the server sends it (the fields of the contest result's exif).
 */
public class ExifInfo implements Parcelable {
    /**
     * Values are kept as the text received, with no parsing or units added here.
     */
    private String make;
    private String model;
    private String lensModel;
    private String dateTimeOriginal;
    private String exposureTime;
    private String fNumber;
    private String focalLength;
    private String photographicSensitivity;

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLensModel() {
        return lensModel;
    }

    public void setLensModel(String lensModel) {
        this.lensModel = lensModel;
    }

    public String getDateTimeOriginal() {
        return dateTimeOriginal;
    }

    public void setDateTimeOriginal(String dateTimeOriginal) {
        this.dateTimeOriginal = dateTimeOriginal;
    }

    public String getExposureTime() {
        return exposureTime;
    }

    public void setExposureTime(String exposureTime) {
        this.exposureTime = exposureTime;
    }

    public String getFNumber() {
        return fNumber;
    }

    public void setFNumber(String fNumber) {
        this.fNumber = fNumber;
    }

    public String getFocalLength() {
        return focalLength;
    }

    public void setFocalLength(String focalLength) {
        this.focalLength = focalLength;
    }

    public String getPhotographicSensitivity() {
        return photographicSensitivity;
    }

    public void setPhotographicSensitivity(String photographicSensitivity) {
        this.photographicSensitivity = photographicSensitivity;
    }

    public ExifInfo() {
    }

    /**
     * Must read the same eight strings in the same order as writeToParcel; inserting or moving a
     * field on one side only shifts every later value into the wrong field.
     */
    protected ExifInfo(Parcel in) {
        this.make = in.readString();
        this.model = in.readString();
        this.lensModel = in.readString();
        this.dateTimeOriginal = in.readString();
        this.exposureTime = in.readString();
        this.fNumber = in.readString();
        this.focalLength = in.readString();
        this.photographicSensitivity = in.readString();
    }

    /**
     * Required by the Parcelable contract so the platform can rebuild instances, for example when
     * the preview intent is unpacked.
     */
    public static final Creator<ExifInfo> CREATOR = new Creator<ExifInfo>() {
        @Override
        public ExifInfo createFromParcel(Parcel source) {
            return new ExifInfo(source);
        }

        @Override
        public ExifInfo[] newArray(int size) {
            return new ExifInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so missing fields survive the round trip as null rather than
        // as empty text.
        dest.writeString(this.make);
        dest.writeString(this.model);
        dest.writeString(this.lensModel);
        dest.writeString(this.dateTimeOriginal);
        dest.writeString(this.exposureTime);
        dest.writeString(this.fNumber);
        dest.writeString(this.focalLength);
        dest.writeString(this.photographicSensitivity);
    }
}
