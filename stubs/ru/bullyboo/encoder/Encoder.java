// Stand-in for the AES encoder (ru.bullyboo.encoder.Encoder), written from its caller; the platform's cipher
// provider does the work.
package ru.bullyboo.encoder;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import ru.bullyboo.encoder.methods.AES;

/** Builds an AES encryption of a UTF-8 message, given as Base64 text. */
public final class Encoder {

    private Encoder() {
    }

    public static BuilderAES BuilderAES() {
        return new BuilderAES();
    }

    public static final class BuilderAES {
        private AES.Method method = AES.Method.AES_CBC_PKCS7PADDING;
        private AES.Key keySize = AES.Key.SIZE_128;
        private String message;
        private String key;
        private String iVector;

        public BuilderAES method(AES.Method method) {
            this.method = method;
            return this;
        }

        public BuilderAES message(String message) {
            this.message = message;
            return this;
        }

        public BuilderAES key(String key) {
            this.key = key;
            return this;
        }

        public BuilderAES keySize(AES.Key keySize) {
            this.keySize = keySize;
            return this;
        }

        public BuilderAES iVector(String iVector) {
            this.iVector = iVector;
            return this;
        }

        /** The encrypted message as Base64 (no line breaks). */
        public String encrypt() {
            try {
                byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), keySize.getBits() / 8);
                Cipher cipher = cipher(method.getTransformation());
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                        new IvParameterSpec(iVector.getBytes(StandardCharsets.UTF_8)));
                byte[] out = cipher.doFinal(message.getBytes(StandardCharsets.UTF_8));
                return Base64.encodeToString(out, Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        /** PKCS#7 padding on 16-byte AES blocks is what a provider without that name calls PKCS5Padding. */
        private static Cipher cipher(String transformation) throws GeneralSecurityException {
            try {
                return Cipher.getInstance(transformation);
            } catch (NoSuchAlgorithmException e) {
                if (!transformation.endsWith("/PKCS7Padding")) {
                    throw e;
                }
                return Cipher.getInstance(transformation.replace("/PKCS7Padding", "/PKCS5Padding"));
            }
        }
    }
}
