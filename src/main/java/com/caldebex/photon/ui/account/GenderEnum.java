/*
 * Maps the numeric gender codes 1, 2 and 3 to string and drawable resources and back. The lookups
 * by code recognise only male and female. Any other code gives an empty string, -1 or null.
 */
package com.caldebex.photon.ui.account;

import android.content.Context;

import com.caldebex.photon.R;

public enum GenderEnum {

    MALE(1, R.string.account_gender_male, R.drawable.user_gender_male),
    FEMALE(2, R.string.account_gender_female, R.drawable.user_gender_female),
    /**
     * OTHER has drawable 0, but getGenderDrawableResId never returns it, because it returns -1 for
     * any code other than 1 or 2.
     */
    OTHER(3, R.string.account_gender_other, 0);

    private int gender;
    private int genderResId;
    private int drawableResId;

    GenderEnum(int gender, int resId, int drawableResId) {
        this.gender = gender;
        this.genderResId = resId;
        this.drawableResId = drawableResId;
    }

    public int getGender() {
        return gender;
    }

    public int getGenderResId() {
        return genderResId;
    }

    /**
     * True for any value whose code is neither 1 nor 2, so OTHER gives true.
     */
    public static boolean isOther(GenderEnum genderEnum) {
        return MALE.gender != genderEnum.gender && FEMALE.gender != genderEnum.gender;
    }

    public static boolean isMale(GenderEnum genderEnum) {
        if (genderEnum == null) {
            return false;
        }
        return MALE.gender == genderEnum.getGender() ? true : false;
    }

    public static boolean isFeMale(GenderEnum genderEnum) {
        if (genderEnum == null) {
            return false;
        }
        return FEMALE.gender == genderEnum.getGender() ? true : false;
    }

    /**
     * Returns the localized label for codes 1 and 2 and an empty string otherwise, e.g. code 3
     * gives "".
     */
    public static String getGenderResId(Context context, int gender) {
        if (MALE.gender == gender) {
            return context.getString(MALE.genderResId);
        } else if (FEMALE.gender == gender) {
            return context.getString(FEMALE.genderResId);
        }
        return "";
    }

    public static int getGenderDrawableResId(int gender) {
        if (MALE.gender == gender) {
            return MALE.drawableResId;
        } else if (FEMALE.gender == gender) {
            return FEMALE.drawableResId;
        }
        return -1;
    }

    /**
     * Reverse lookup by code, where code 3 returns null rather than OTHER.
     */
    public static GenderEnum genderEnum(int gender) {
        if (MALE.gender == gender) {
            return MALE;
        } else if (FEMALE.gender == gender) {
            return FEMALE;
        }
        return null;
    }

}
