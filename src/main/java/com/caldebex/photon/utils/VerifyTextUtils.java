/*
 * Checks form input text and reports the outcome through a VerifyResult. Each void validator takes
 * a result object from the caller and, at the first failed check, sets hintResId to a string
 * resource for the message; when every check passes it sets isValid to true instead. None of them
 * reset either field, so a result should start from VerifyResult's defaults. verifyNickName builds
 * its own result.
 */
package com.caldebex.photon.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.widget.text.NickNameFilter;

import java.util.regex.Pattern;

public class VerifyTextUtils {

    public static void verifyRequiredField(VerifyResult result, String text) {
        if (TextUtils.isEmpty(text)) {
            result.hintResId = R.string.required_field_text;
            return;
        }
        result.isValid = true;
    }

    public static void verifyCnPhone(VerifyResult result, String text) {
        if (TextUtils.isEmpty(text)) {
            result.hintResId = R.string.required_field_text;
            return;
        }
        if (!RegexUtils.isMobileSimple(text)) {
            result.hintResId = R.string.invalid_phone_number;
            return;
        }
        result.isValid = true;
    }

    /**
     * Needs at least 8 characters, all ASCII letters or digits, with no upper bound. The length
     * check runs first, so "ab#" gets the minimum-length hint rather than the invalid-password
     * hint. The text must not be null.
     */
    public static void verifyUserPass(VerifyResult result, String userpassword) {
        if (userpassword.length() < 8) {
            result.hintResId = R.string.password_minimum_length_text;
            return;
        }
        boolean passvalid = Pattern.matches("^[0-9a-zA-Z]{8,}$", userpassword);
        if (!passvalid) {
            result.hintResId = R.string.account_password_invalid_text;
            return;
        }
        result.isValid = true;
    }

    /**
     * Both fields must be non-empty, otherwise the required-field hint is set. The checks run in
     * order: mismatch, then length, then the 8 to 32 letter-or-digit pattern. So "abc" against
     * "abd" reports the mismatch hint, not the length hint. After the equality check only the
     * first field is tested, since both are then equal.
     */
    public static void verifyPassword(VerifyResult result, String pass, String confirmPwd) {
        if (!TextUtils.isEmpty(pass) && !TextUtils.isEmpty(confirmPwd)) {
            if (!TextUtils.equals(pass, confirmPwd)) {
                result.hintResId = R.string.setting_username_password_not_equal;
                return;
            }
            if (pass.length() < 8) {
                result.hintResId = R.string.password_minimum_length_text;
                return;
            }
            boolean passvalid = Pattern.matches("^[0-9a-zA-Z]{8,32}$", pass);
            if (!passvalid) {
                result.hintResId = R.string.account_password_invalid_text;
                return;
            }
            result.isValid = true;
            return;
        }
        result.hintResId = R.string.required_field_text;
    }

    /**
     * Applies the same checks as the two-argument form to the new password and its confirmation.
     * The old password only has to be non-empty and is never compared with anything.
     */
    public static void verifyPassword(VerifyResult result, String oldPass, String userpassword, String confirm) {
        if (!TextUtils.isEmpty(oldPass) && !TextUtils.isEmpty(userpassword) && !TextUtils.isEmpty(confirm)) {
            if (!TextUtils.equals(userpassword, confirm)) {
                result.hintResId = R.string.setting_username_password_not_equal;
                return;
            }
            if (userpassword.length() < 8) {
                result.hintResId = R.string.password_minimum_length_text;
                return;
            }
            boolean passvalid = Pattern.matches("^[0-9a-zA-Z]{8,32}$", userpassword);
            if (!passvalid) {
                result.hintResId = R.string.account_password_invalid_text;
                return;
            }
            result.isValid = true;
            return;
        }
        result.hintResId = R.string.required_field_text;
    }

    /**
     * The pattern accepts 3 to 16 characters: a letter first, then 1 to 14 letters, digits or
     * hyphens, ending with a letter or digit. Inputs under 3 characters get their own hint first.
     * "ab-" passes the length check but fails the pattern because it ends in a hyphen.
     */
    public static void verifyUserAccount(VerifyResult result, String text) {
        if (TextUtils.isEmpty(text)) {
            result.hintResId = R.string.required_field_text;
            return;
        }
        if ((text.length() < 3)) {
            result.hintResId = R.string.account_name_minimum_length_text;
            return;
        }
        boolean accountvalid = Pattern.matches("^[a-zA-Z]{1}[a-zA-Z0-9-]{1,14}[a-zA-Z0-9]{1}$", text);
        if (!accountvalid) {
            result.hintResId = R.string.account_name_invalid_text;
            return;
        }
        result.isValid = true;
    }

    public static void verifyEmail(VerifyResult result, String text) {
        if (TextUtils.isEmpty(text)) {
            result.hintResId = R.string.required_field_text;
            return;
        }
        if (!RegexUtils.isEmail(text)) {
            result.hintResId = R.string.invalid_email;
            return;
        }
        result.isValid = true;
    }

    /**
     * Unlike the other validators, this one allocates and returns its result. A pageType of 0 or 1
     * picks the hint text; any other value gives an invalid result with hintResId still 0.
     */
    public static VerifyResult verifyNickName(String text, int pageType) {
        VerifyResult result = new VerifyResult();
        if (NickNameFilter.isMatchName(text)) {
            result.isValid = true;
        } else {
            result.isValid = false;
            if (pageType == 0) {
                result.hintResId = R.string.invalid_nick_name;
            } else if (pageType == 1) {
                result.hintResId = R.string.invalid_nick_name_group;
            }
        }
        return result;
    }

    /**
     * Accepts any non-empty text of 6 or more characters without checking its content. Empty and
     * too-short input share one hint.
     */
    public static void verifyAlipayAccount(VerifyResult result, String accountNo) {
        if (!TextUtils.isEmpty(accountNo) && accountNo.length() >= 6) {
            result.isValid = true;
        } else {
            result.hintResId = R.string.photon_withdraw_alipay_error;
        }
    }

    /**
     * The defaults mean not valid with no hint, so a hintResId of 0 means no message was chosen.
     */
    public static class VerifyResult {
        public boolean isValid = false;
        public int hintResId = 0;
    }
}
