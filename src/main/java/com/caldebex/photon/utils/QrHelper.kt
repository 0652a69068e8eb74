/*
 * Snaps a requested image width to a whole multiple of the module count of the QR code ZXing
 * builds for the content at error correction level H. Each module then spans the same number of
 * pixels. If encoding throws, the requested width comes back unchanged.
 */
package com.caldebex.photon.utils

import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder

import java.util.HashMap

object QrHelper {
    fun getQrVersion(preWidth: Int, content: String?): Int {
        try {
            val hints = HashMap<EncodeHintType, String>()
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            hints[EncodeHintType.ERROR_CORRECTION] = "H"
            hints[EncodeHintType.MARGIN] = "0"
            val qrVersion = Encoder.encode(content, ErrorCorrectionLevel.H, hints).version
            // Modules per side are 17 plus four per version, so version 2 gives 25.
            val widthBlockNum = qrVersion.dimensionForVersion
            val widthRemainder = preWidth % widthBlockNum
            // Rounds to the nearest multiple, never below one block: for 25
            // modules, 110 gives 125 while 105 gives 100.
            return if (widthRemainder >= widthBlockNum / 2) {
                (preWidth / widthBlockNum) * widthBlockNum + widthBlockNum
            } else {
                maxOf((preWidth / widthBlockNum) * widthBlockNum, widthBlockNum)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return preWidth
    }
}
