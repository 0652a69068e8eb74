// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the recorder's watermark setting (the app passes none).
package com.qiniu.pili.droid.shortvideo;

/**
 * Holds nothing, unlike the SDK's class, which carries the watermark image, position and alpha.
 */
public class PLWatermarkSetting {
}
