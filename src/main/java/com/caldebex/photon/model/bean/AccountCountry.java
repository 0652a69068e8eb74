/*
 * Holds a country's name, code and phone prefix; being Serializable, it can be put whole into an
 * Intent or Bundle.
 */
package com.caldebex.photon.model.bean;

import java.io.Serializable;

/**
 * Country with its code and phone prefix.
 */
public class AccountCountry implements Serializable {
    private String countryName;
    private String countryCode;
    /**
     * Kept as a String, so leading symbols or zeros survive unchanged.
     */
    private String phoneCode;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
