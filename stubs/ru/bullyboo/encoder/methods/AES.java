// Stand-in for the AES encoder (ru.bullyboo.encoder.methods.AES), written from its caller.
package ru.bullyboo.encoder.methods;

/** The AES cipher transformations and key sizes the encoder offers. */
public final class AES {

    private AES() {
    }

    public enum Method {
        AES_CBC_PKCS7PADDING("AES/CBC/PKCS7Padding");

        private final String transformation;

        Method(String transformation) {
            this.transformation = transformation;
        }

        public String getTransformation() {
            return transformation;
        }
    }

    public enum Key {
        SIZE_128(128);

        private final int bits;

        Key(int bits) {
            this.bits = bits;
        }

        public int getBits() {
            return bits;
        }
    }
}
