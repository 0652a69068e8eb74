package com.caldebex.libcge;

public class CGEVersion {

    /**
     * 获取所编译引用的 cge library 库的版本号
     * @return cge library 库的版本号
     */
    public static int getCGEEngineVersion() {
        // Reading the version loads the native libraries through the CGEEngine static initializer.
        return CGEEngine.nativeGetVersionCode();
    }
}
