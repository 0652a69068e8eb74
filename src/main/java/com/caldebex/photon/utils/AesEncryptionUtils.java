/*
 * Every public method ends in encrypt or decrypt, which catch all exceptions and return null, so
 * callers get null for a bad key, IV, Base64 text or padding. The private-key pair uses the MD5
 * string of the password as key text and the token helper uses the signed-in access token; both
 * pass Constant.AES_VECTOR as IV.
 */
package com.caldebex.photon.utils;

import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;
import com.caldebex.photon.model.bean.token.Session;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128-CBC (PKCS5 padding, Base64 text) with the IV the caller gives. As in
 * {@link PixgramUtils#encryptByAes}, the 16 characters at 8..24 of the key text are the AES key.
 */
public class AesEncryptionUtils {

    public static String encrypt(String content, String key, String iv) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    private static String decrypt(String content, String key, String iv) {
        try {
            // Reverses encrypt: Base64 text back to bytes, then the padded plaintext back to a
            // UTF-8 string; a wrong key most often fails the padding check and so returns null.
            byte[] out = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The private key is kept encrypted under the MD5 text of the account password.
     */
    public static String encrypePrivateKeyByAes(String privateKey, String password) {
        return encrypt(privateKey, EncryptUtils.encryptMD5ToString(password), Constant.AES_VECTOR);
    }

    public static String decryptPrivateKeyByAes(String encryptedPrivateKey, String password) {
        return decrypt(encryptedPrivateKey, EncryptUtils.encryptMD5ToString(password), Constant.AES_VECTOR);
    }

    /**
     * The verification token comes encrypted under the signed-in access token
     * (the counterpart of {@link PixgramUtils#encryptByAes}).
     */
    public static String decryptTokenByKey(String token) {
        String accessToken = Session.tryToGetAccessToken();
        // The key text needs at least 24 characters because cipher cuts characters 8 to 24 from
        // it; a shorter access token returns null here instead of failing in substring.
        if (token == null || accessToken == null || accessToken.length() < 24) {
            return null;
        }
        return decrypt(token, accessToken, Constant.AES_VECTOR);
    }

    private static Cipher cipher(int mode, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keySpec = new SecretKeySpec(key.substring(8, 24).getBytes(StandardCharsets.UTF_8), "AES");
        // The IV string's UTF-8 bytes must be 16 long for AES, or init throws and the caller gets
        // null.
        cipher.init(mode, keySpec, new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
