package com.caldebex.photon.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A token encrypted with a password comes back as Base64 of AES-128-CBC under the password's middle sixteen
 * characters and the client IV, so it decrypts to the token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PixgramUtilsAesTest {

    @Test
    public void tokenEncryptedWithThePasswordDecryptsBack() throws Exception {
        String token = "session-token-42";
        String password = "01234567" + "89abcdefFEDCBA98" + "76543210";

        String encrypted = PixgramUtils.encryptByAes(token, password);

        assertNotEquals(token, encrypted);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec("89abcdefFEDCBA98".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("pixgram4clientiv".getBytes(StandardCharsets.UTF_8)));
        byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        assertEquals(token, new String(plain, StandardCharsets.UTF_8));
    }
}
