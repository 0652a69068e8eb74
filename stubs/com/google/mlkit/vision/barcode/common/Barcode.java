// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning, not served here): a detected code.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    public static final int FORMAT_QR_CODE = 1;
    public static final int FORMAT_AZTEC = 2;

    private String displayValue;

    /**
     * Always null here, as nothing sets displayValue; ML Kit's gives the detected code's readable
     * value.
     */
    public String getDisplayValue() {
        return displayValue;
    }
}
