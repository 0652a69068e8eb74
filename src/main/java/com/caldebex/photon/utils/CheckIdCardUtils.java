/*
 * Checks in three stages and returns false at the first failure: the format, the birth date, then
 * the weighted check character.
 */
package com.caldebex.photon.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks a mainland resident identity card number: 18 characters, a real birth date and the
 * ISO 7064 MOD 11-2 check character.
 */
public class CheckIdCardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean validate_effective(String idCard) {
        // Seventeen digits followed by a digit or an upper-case X; a lower-case x fails.
        if (idCard == null || !idCard.matches("\\d{17}[\\dX]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Non-lenient parsing rejects impossible dates such as a 30th of February instead of
        // rolling them into the next month.
        format.setLenient(false);
        try {
            Date birthday = format.parse(idCard.substring(6, 14));
            if (birthday == null || birthday.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The remainder picks the expected last character: a weighted sum of 189 leaves 2 and so
        // requires 'X'.
        return CHECK_CODES[sum % 11] == idCard.charAt(17);
    }
}
