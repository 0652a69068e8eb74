// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: a built-in filter of the editor (this stand-in has none).
package com.qiniu.pili.droid.shortvideo;

/**
 * Never filled here, so both getters give null.
 */
public class PLBuiltinFilter {
    private String name;
    private String assetFilePath;

    public String getName() {
        return name;
    }

    public String getAssetFilePath() {
        return assetFilePath;
    }
}
