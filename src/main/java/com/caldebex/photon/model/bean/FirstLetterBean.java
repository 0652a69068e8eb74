/*
 * Country entry for an alphabetically indexed list: name, code and phone prefix, plus the letters
 * it is filed under. Unlike AccountCountry, it is not Serializable.
 */
package com.caldebex.photon.model.bean;

/**
 * Country entry with the first letter it is sorted and indexed by.
 */
public class FirstLetterBean {
    private String name;
    /**
     * Nothing here derives letters from name, so whoever fills the bean must set both.
     */
    private String letters;
    private String countryCode;
    private String phoneCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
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
