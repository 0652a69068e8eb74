// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning, not served here): the image a code was found in.
package com.google.mlkit.vision.common;

/**
 * Empty here, unlike ML Kit's, which has factories such as fromBitmap.
 */
public class InputImage {
}
